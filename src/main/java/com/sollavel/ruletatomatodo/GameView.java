/*
 * Draws and runs a tap-and-drag roulette game on a SurfaceView from its own render thread. The
 * thread calls customOnDraw in a loop; each frame paints the wheel, the arrows, the coin count, a
 * level change once coins reach zero, and the animated GIF and caption for the current result.
 * Touch events on the UI thread spend coins, measure the drag angle and start a CountDownTimer
 * whose end stops the wheel, turns its final angle into the result index tipoBeso through
 * Levels.level1, and plays that result's sound. The UI thread and the render thread share running,
 * rotation, Coins, tipoBeso and the drawing flags. resume() must be called to start the render
 * thread, and pause() stops it and waits for it to end.
 */
package com.sollavel.ruletatomatodo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

/**
 * Implements Runnable so the same object serves as the body of gameViewThread, which resume()
 * creates and pause() joins.
 */
public class GameView extends SurfaceView implements Runnable {

    String second;
    /**
     * Uptime in milliseconds captured by startTienpo; updateTimerThread subtracts it from the
     * current uptime to get the elapsed time.
     */
    long startTime;
    /**
     * bmp is the wheel image and is replaced by the first resource of cocina whenever a level
     * loads; flecha is drawn at the top edge and Coins_Img beside the coin count.
     */
    private Bitmap bmp, flecha, Coins_Img;
    private SurfaceHolder holder;
    Matrix matrix;
    /**
     * Written every frame by customOnDraw on the render thread and read by onTouch as the pivot
     * for drag angles, so they stay 0 until the first frame has been drawn.
     */
    int _canvasCenterX;
    int _canvasCenterY;
    /**
     * Touch-down position, kept as the fixed end of the drag angle while the finger moves.
     */
    float _refX;
    float _refY;
    /**
     * Every movie assigned in the constructor is decoded once from a raw resource; customOnDraw
     * picks its frame from the time elapsed since moviestart.
     */
    private Movie suelo,       // save the gif
    flecha_der,
                  abrazo,
                  acostarse,
                  ajo,
                  bailar,
                  barba,
                  bebe,
                  besarsuelo,
                  bigote,
                  botana,
                  caballito,
                  cabeza,
                  cantar,
                  cebolla,
                  chile,
                  chino,
                  despeinar,
                  estatua,
                  gallina,
                  jabon,
                  jugo,
                  labios,
                  lagartijas,
                  lentes,
                  libre,
                  manos,
                  mimo,
                  mocos,
                  moneda,
                  monedas,
                  pantalon,
                  pellisco,
                  perro,
                  regalo,
                  saludo,
                  unpelo,
                  escurridizo;
    /**
     * x,y hold the last touch point; px,py are the top-left corner where the result GIF is drawn,
     * 100 px left of and above the canvas center.
     */
    float x,y, px,py;
    /**
     * Caption drawn by drawTextOnCanvas; the GIF branch of customOnDraw replaces it through
     * setText on every frame.
     */
    String mText= "solo yo";
    /**
     * Wheel angle in degrees. It starts at 0 and only customOnDraw changes it, adding 20 and
     * wrapping at 360, so it is always one of 0, 20, ..., 340 when handed to seleccionBeso.
     */
    int rotation = 0;
    boolean gifpaint= false;
    /**
     * Drawable resource ids supplied by the level object; only element 0 is read, as the wheel
     * bitmap.
     */
    ArrayList<Integer> cocina;
    /**
     * mp is started on release and paused when the spin ends; win is started at the end of each
     * spin.
     */
    MediaPlayer mp, win;
    SoundPool soundPool;
    int mSoundId;
    /**
     * While true, each frame advances rotation by 20 degrees; reiniciarGiro sets it, and the
     * timer's onFinish and paraGiro clear it.
     */
    boolean running = false;
    /**
     * Filled at load time by Sounds constants and read at play time with
     * Integer.parseInt(tipoBeso), so a result index is also a sound slot; both must be below 38.
     */
    private int[] sounds= new int[38];
    /**
     * Start time for looping GIF frames, set on the first frame that draws a result GIF. Until
     * then it is 0 and the flecha_der frame comes from the full uptime, which the modulo still
     * keeps within the animation.
     */
    private long moviestart;
    /**
     * _activeRotation is the angle of the drag in progress; _persistentRotation accumulates those
     * angles, is brought into 0..360 on release and sets how long the spin lasts.
     */
    float _activeRotation = 0, _persistentRotation = 0;
    /**
     * Stream id checked by dubstep1; 0 means there is no stream to stop.
     */
    int mStreamId = 0;

    //delclaro o instancio cada control de nivel
    boolean Siguente_Nivel = false;
    /**
     * Selects the level configuration; seleccionBeso only maps angles to results while this is 1.
     */
    int Nivel=1;
    /**
     * Value of getNTIROS from the current level object, stored on every level load.
     */
    int Tiro_Autorizado=0;
    /**
     * Value of getTIEMPO from the current level object, also read by updateTimerThread.
     */
    float tmpTiempo;
    /**
     * reiniciarGiro clears reiniciar_estado; the level change clears guardar_objeto.
     */
    boolean guardar_objeto = false;
    boolean reiniciar_estado = false;

    //Contenedor de monedas
    int Coins = 7;

    /**
     * Both are set when the second level loads.
     */
    boolean segundos_Texto = false, Terceris_textos = false;

    /**
     * Result index as a decimal string, "0" to "35" for the cases the GIF switch draws. It picks
     * the movie, the caption and, after parseInt, the sound slot.
     */
    String tipoBeso="0";
    // Paint that defines drawing text params
    boolean descripcion = false;
    /**
     * Used when drawTextOnCanvas draws the TextView bitmap; customOnDraw declares its own local
     * Paint that hides this one.
     */
    Paint paint = new Paint();
    /**
     * Holds the canvas of the last frame in which the caption was drawn.
     */
    Canvas canvasTmp;

    // Textos
    String
    abrazo_txt = "Everyone puts",
    acostarse_txt = "Put 3" ,
    ajo_txt = "Takes all" ,
    bailar_txt = "put 1" ,
    barba_txt = "Put 1" ,
    bebe_txt = "Take 1 " ,
    besarsuelo_txt = "put 2" ,
    bigote_txt = "Take 1" ,
    botana_txt = "Take 3" ,
    caballito_txt = "Takes all" ,
    cabeza_txt = "Take 2" ,
    cantar_txt = "Takes all" ,
    cebolla_txt = "Take 2" ,
    chile_txt = "Put 2" ,
    chino_txt = "Put 1" ,
    despeinar_txt = "Takes all" ,
    estatua_txt = "Take 2" ,
    gallina_txt = "Put 3" ,
    jabon_txt = "Take 2" ,
    jugo_txt = "Take 3" ,
    labios_txt = "Takes 3" ,
    lagartijas_txt = "Take 1" ,
    lentes_txt = "Put 2" ,
    libre_txt = "Take 3" ,
    manos_txt = "nothing" ,
    mimo_txt = "Put 3" ,
    mocos_txt = "Put 2" ,
    moneda_txt = "Takes 1",
    monedas_txt = "Take 2 ",
    pantalon_txt = "Everyone puts",
    pellizco_txt = "Put 1",
    perro_txt = "Put 3",
    regalo_txt = "Put 3",
    saludo_txt = "Everyone puts",
    unpelo_txt = "Put 2",
    escurridizo_txt = "Takes all";


    //Temporizador de juego

    long timeInMilliseconds = 0L;
    /**
     * Bound to the looper of the thread that builds the view; runs updateTimerThread once a second
     * after startTienpo.
     */
    Handler customHandler = new Handler();

    //Generador de hilo de juego principal

    Thread gameViewThread = null;
    /**
     * volatile so the render loop in run() sees the false written by pause() from another thread
     * and leaves its loop.
     */
    volatile boolean okToRun = true;
    Context mContext;
    SurfaceHolder surfaceHolder;

    /**
     * Self-reposting one-second tick that stopTiempo cancels by removing its pending posts.
     */
    private Runnable updateTimerThread = new Runnable()
    {
        public void run()
        {
            // Elapsed time since startTienpo; for example 75,000 ms formats as "15" below and
            // parses to 15, since only the seconds field is kept.
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            int Entero = Integer.parseInt(getDateFromMillis(timeInMilliseconds));
            float tmpTiempo2 = tmpTiempo - Entero;
            // Posting itself again keeps the tick going until stopTiempo removes it.
            customHandler.postDelayed(this, 1000);

        }
    };



    /**
     * Loads every movie, sound and bitmap eagerly, registers touch handling and applies level 1;
     * it does not start the render thread, which waits for resume().
     */
    public GameView(Context context)
    {
        super(context);
        mContext = context; //Inicia el contexto del controlador

        //Registra a Surface View
        surfaceHolder = getHolder();

        //Inicia la lista de imagenes
        cocina = new ArrayList<>();

        // Each resource is decoded into a Movie whose duration() the frame loop uses to loop its
        // animation.
        flecha_der = Movie.decodeStream(context.getResources().openRawResource(R.raw.flecha_der));
        abrazo = Movie.decodeStream(context.getResources().openRawResource(R.raw.abrazo));
        acostarse = Movie.decodeStream(context.getResources().openRawResource(R.raw.acostarse));
        ajo = Movie.decodeStream(context.getResources().openRawResource(R.raw.ajo));
        bailar = Movie.decodeStream(context.getResources().openRawResource(R.raw.bailar));
        barba = Movie.decodeStream(context.getResources().openRawResource(R.raw.barba));
        bebe = Movie.decodeStream(context.getResources().openRawResource(R.raw.bebe));
        besarsuelo = Movie.decodeStream(context.getResources().openRawResource(R.raw.besarsuelo));
        bigote = Movie.decodeStream(context.getResources().openRawResource(R.raw.bigote));
        botana = Movie.decodeStream(context.getResources().openRawResource(R.raw.botana));
        caballito = Movie.decodeStream(context.getResources().openRawResource(R.raw.caballito));
        cabeza = Movie.decodeStream(context.getResources().openRawResource(R.raw.cabeza));
        cantar = Movie.decodeStream(context.getResources().openRawResource(R.raw.cantar));
        cebolla = Movie.decodeStream(context.getResources().openRawResource(R.raw.cebolla));
        chile = Movie.decodeStream(context.getResources().openRawResource(R.raw.chile));
        chino = Movie.decodeStream(context.getResources().openRawResource(R.raw.chino));
        despeinar = Movie.decodeStream(context.getResources().openRawResource(R.raw.despeinar));
        estatua = Movie.decodeStream(context.getResources().openRawResource(R.raw.estatua));
        gallina = Movie.decodeStream(context.getResources().openRawResource(R.raw.gallina));
        jabon = Movie.decodeStream(context.getResources().openRawResource(R.raw.jabon));
        jugo = Movie.decodeStream(context.getResources().openRawResource(R.raw.jugo));
        labios = Movie.decodeStream(context.getResources().openRawResource(R.raw.labios));
        lagartijas = Movie.decodeStream(context.getResources().openRawResource(R.raw.lagartijas));
        lentes = Movie.decodeStream(context.getResources().openRawResource(R.raw.lentes));
        libre = Movie.decodeStream(context.getResources().openRawResource(R.raw.libre));
        manos = Movie.decodeStream(context.getResources().openRawResource(R.raw.manos));
        mimo = Movie.decodeStream(context.getResources().openRawResource(R.raw.mimo));
        mocos = Movie.decodeStream(context.getResources().openRawResource(R.raw.mocos));
        moneda = Movie.decodeStream(context.getResources().openRawResource(R.raw.moneda));
        monedas = Movie.decodeStream(context.getResources().openRawResource(R.raw.monedas));
        pantalon = Movie.decodeStream(context.getResources().openRawResource(R.raw.pantalon));
        pellisco = Movie.decodeStream(context.getResources().openRawResource(R.raw.pellisco));
        perro = Movie.decodeStream(context.getResources().openRawResource(R.raw.perro));
        regalo = Movie.decodeStream(context.getResources().openRawResource(R.raw.regalo));
        saludo = Movie.decodeStream(context.getResources().openRawResource(R.raw.saludo));
        unpelo = Movie.decodeStream(context.getResources().openRawResource(R.raw.unpelo));
        escurridizo = Movie.decodeStream(context.getResources().openRawResource(R.raw.escurridizo));



        //Inicia el sonido
        mp = MediaPlayer.create(context, R.raw.rulet);
        // Played from the start of each spin end, in onFinish and paraGiro.
        win = MediaPlayer.create(context, R.raw.win);


        // Starting wheel image, replaced at the end of this constructor by the level's first
        // resource.
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.rueda); //cargo la imagen con la que comienza
        flecha =  BitmapFactory.decodeResource(getResources(), R.mipmap.flecha);
        Coins_Img =  BitmapFactory.decodeResource(getResources(), R.mipmap.coins);

        holder = getHolder();
        matrix = new Matrix(); //para manejar las imagenes



        //Informacion de los audios durante el juego
        soundPool  = new SoundPool (2, AudioManager.STREAM_MUSIC, 100);
        // Each load returns a sound id stored in the slot named by the Sounds constant; loading is
        // asynchronous, so a play call made before loading finishes may stay silent.
        sounds[Sounds.ABEJA] = soundPool.load(context,R.raw.abeja_son,1);
        sounds[Sounds.APLAUDIENDO] = soundPool.load(context, R.raw.aplaudiendo_son,1);


        sounds[Sounds.ABRAZO] = soundPool.load(context,R.raw.abrazo_son,1);
        sounds[Sounds.AGUILA] = soundPool.load(context,R.raw.aguila_son,1);
        sounds[Sounds.BAILAR] = soundPool.load(context,R.raw.bailar_son,1);
        sounds[Sounds.BESO] = soundPool.load(context,R.raw.beso_son,1);
        sounds[Sounds.BORREGO] = soundPool.load(context,R.raw.borrego_son,1);
        sounds[Sounds.BUHO] = soundPool.load(context,R.raw.buho_son,1);
        sounds[Sounds.BURRO] = soundPool.load(context,R.raw.burro_son,1);
        sounds[Sounds.CABALLO] = soundPool.load(context,R.raw.caballo_son,1);
        sounds[Sounds.CANTAR] = soundPool.load(context,R.raw.cantar_son,1);
        sounds[Sounds.CERDO] = soundPool.load(context,R.raw.cerdo_son,1);
        sounds[Sounds.COTORROO] = soundPool.load(context,R.raw.cotorro_son,1);
        sounds[Sounds.DELFIN] = soundPool.load(context,R.raw.delfin_son,1);
        sounds[Sounds.DORMIR] = soundPool.load(context,R.raw.dormir_son,1);
        sounds[Sounds.ELEFANTE] = soundPool.load(context,R.raw.elefante_son,1);
        sounds[Sounds.ENOJADO] = soundPool.load(context,R.raw.enojado_son,1);
        sounds[Sounds.FOCA] = soundPool.load(context,R.raw.foca_son,1);
        sounds[Sounds.GALLINA] = soundPool.load(context,R.raw.gallina_son,1);
        sounds[Sounds.GALLO] = soundPool.load(context,R.raw.gallo_son,1);
        sounds[Sounds.GATO] = soundPool.load(context,R.raw.gato_son,1);
        sounds[Sounds.GIRANDOO] = soundPool.load(context,R.raw.girando_son,1);
        sounds[Sounds.GRILLO] = soundPool.load(context,R.raw.grillo_son,1);
        sounds[Sounds.LEON] = soundPool.load(context,R.raw.leon_son,1);
        sounds[Sounds.LOBO] = soundPool.load(context,R.raw.lobo_son,1);
        sounds[Sounds.OJOS] = soundPool.load(context,R.raw.ojos_son,1);
        sounds[Sounds.MONO] = soundPool.load(context,R.raw.mono_son,1);
        sounds[Sounds.PATO] = soundPool.load(context,R.raw.pato_son,1);
        sounds[Sounds.PAVO] = soundPool.load(context,R.raw.pavo_son,1);
        sounds[Sounds.PERRO] = soundPool.load(context,R.raw.perro_son,1);
        sounds[Sounds.PINGUINO] = soundPool.load(context,R.raw.pinguino_son,1);
        sounds[Sounds.RANA] = soundPool.load(context,R.raw.rana_son,1);
        sounds[Sounds.RATON] = soundPool.load(context,R.raw.raton_son,1);
        sounds[Sounds.RISA] = soundPool.load(context,R.raw.risa_son,1);
        sounds[Sounds.SERPIENTE] = soundPool.load(context,R.raw.serpiente_son,1);
        sounds[Sounds.VACA] = soundPool.load(context,R.raw.vaca_son,1);



        // Sends every touch on the view to onTouch below; its true return consumes the event.
        setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {

                return GameView.this.onTouch(event);
            }
        });

        // Configura el Listener del Holder
        holder.addCallback(new SurfaceHolder.Callback()
        {
            // All three callbacks are empty; drawing only depends on run() checking that the
            // surface is valid.
            @Override
            public void surfaceCreated(SurfaceHolder holder) {


            }
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
            {

            }
            @Override
            public void surfaceDestroyed(SurfaceHolder holder)
            {

            }
        });


        // Nivel inicial
        if (Nivel == 1)
        {
            // Nivel is still at its initial 1 here, so the first level's configuration is always
            // applied at construction.
            Levels.level1 uno =  new Levels.level1("");
            cocina = uno.getCocina();
            tmpTiempo = uno.getTIEMPO();

            Tiro_Autorizado = uno.getNTIROS();
            gifpaint= true;
            descripcion= true;

        }


        // Throws IndexOutOfBoundsException if the level returns an empty list.
        bmp = BitmapFactory.decodeResource(getResources(), cocina.get(0));

    }


    /**
     * Called once per loop pass of run() on the render thread. The background fill comes first
     * because it erases the previous frame; the wheel and overlays follow, then the level check,
     * the caption and the result GIF.
     */
    protected void customOnDraw(Canvas canvas)
    {
        // Color de Fondo.
        int alfa = 255, R = 255, G = 236, B =179;
        canvas.drawColor(Color.argb(alfa, R, G, B));



        Matrix matrix = new Matrix();
        // The step is per frame and run() never sleeps, so the wheel's speed follows the frame
        // rate. Starting from 0 in steps of 20, 340 goes to 360 and is reset to 0.
        if (running) rotation=rotation+20;
        if (rotation >= 360) rotation= 0;




        // The chained assignment also stores the integer center for onTouch.
        float centerX = _canvasCenterX = canvas.getWidth()/2;
        float centerY = _canvasCenterY = canvas.getHeight()/2;

        // Offsets of 100 px place the result GIF's top-left corner up and left of center.
        px =  canvas.getWidth()/2  - 100;
        py =  canvas.getHeight()/2 - 100;




        // The post* calls are applied in order: move the bitmap's center to the origin, rotate
        // about it, then move to the canvas center, so the wheel turns about its own middle; with
        // the order changed it would swing around a corner.
        matrix.postTranslate(-bmp.getWidth() / 2, -bmp.getHeight() / 2);
        matrix.postRotate(rotation);
        matrix.postTranslate(centerX, centerY);
        canvas.drawBitmap(bmp,matrix, null);

        // Flecha superior
        canvas.drawBitmap(flecha,centerX,0,null);

        // flecha_der
        long now = SystemClock.uptimeMillis();
        // The modulo loops the animation; for example 2,500 ms elapsed with a 1,000 ms movie shows
        // the frame at 500 ms. duration() must not be 0, or the modulo throws ArithmeticException.
        int relTime = (int)((now - moviestart) % flecha_der.duration());
        flecha_der.setTime(relTime);
        flecha_der.draw(canvas, canvas.getWidth()-100, centerY - 200);


        //Texto de monedas
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(50.0f);
        // Draws the count followed by "<", for example "7<", to the left of the coin image.
        canvas.drawText(Coins+"<", centerX + 100,50,paint);

        //Imagen monedas
        canvas.drawBitmap(Coins_Img,centerX + 200,0,null);

////********************************* ESTADOS DE VICTORIA**********************************
        ////        **************************************************************

        if (Coins == 0)
        {

            // Checked on every frame while Coins is 0; Coins is only reset inside the connected
            // branch, so while offline this branch and its message repeat every frame.
            if(isConnected())
            {

                // Ganaste el nivel de juego
                Nivel+=1;
                // The spin and the second timer are stopped before the next level starts both
                // again.
                guardar_objeto = false;
                paraGiro();
                stopTiempo();
                // After the increment, 2 loads the second configuration and sets Nivel to 0, so
                // the next win increments back to 1 and case 1 runs; levels alternate 1, 2, 1, 2.
                switch (Nivel)
                {
                    case 1:
                        Levels.level1 uno =  new Levels.level1("");
                        cocina = uno.getCocina();
                        tmpTiempo = uno.getTIEMPO();
                        Tiro_Autorizado = uno.getNTIROS();
                        // reiniciarGiro sets running, so the wheel starts turning as soon as the
                        // level loads; startTienpo restarts the per-second tick.
                        reiniciarGiro();
                        startTienpo();
                        gifpaint= true;
                        descripcion= true;
                        // Restoring 7 coins ends the Coins == 0 condition for the following
                        // frames.
                        Coins = 7;
                        break;

                    case 2:
                        Levels.level1 dos =  new Levels.level1("");
                        cocina = dos.getCocina();
                        tmpTiempo = dos.getTIEMPO();
                        Tiro_Autorizado = dos.getNTIROS();
                        reiniciarGiro();
                        startTienpo();
                        gifpaint= false;
                        descripcion= true;
                        segundos_Texto = true;
                        Terceris_textos = false;
                        Coins = 7;
                        Nivel = 0;

                        break;

                }
            }

            else
            {
                // Uses the local Paint declared for the coin text.
                paint.setColor(Color.BLACK);
                paint.setTextSize(60.0f);
                canvas.drawText(" necesita Conexion a internet", 10, 60, paint);
                // Stops a spin still in progress; paraGiro also plays the win sound and the
                // current result's sound.
                if (running) paraGiro();
                descripcion = false;
                gifpaint = false;


            }



            // Runs on every frame while Coins is 0, also while offline, decoding the first
            // resource of the current cocina again.
            bmp = BitmapFactory.decodeResource(getResources(), cocina.get(0));
        }


        // descripcion is set back to true on each frame that draws a result GIF, so the caption
        // persists while gifpaint holds; otherwise it is drawn once. The text drawn here is the
        // one set on the previous frame's GIF branch.
        if (descripcion== true)
        {
            canvasTmp = canvas;
            drawTextOnCanvas(canvas, mText);
            descripcion=false;
        }

//        *******************************************************************
//        *********************TERMINA DIBUJO TEXTO Y GANADORES**************
//        ********************************************************************


        if (gifpaint == true)
        {
                // Each frame that draws a result GIF builds a new antialiased Paint.
                now = SystemClock.uptimeMillis();
                Paint mPaint = new Paint();
                mPaint.setAntiAlias(true);

                // The first frame that draws a result GIF fixes the time base for every later GIF
                // frame.
                if (moviestart == 0)
                {
                    moviestart = now;
                }




                    // Each case from "0" to "35" loops one movie at px,py, sets its caption and
                    // re-arms descripcion; the default case, reached by any other string, draws
                    // nothing.
                    switch (tipoBeso)
                    {
                    case "0":
                        relTime = (int)((now - moviestart) % bailar.duration());
                        bailar.setTime(relTime);
                        bailar.draw(canvas, px, py);
                        setText(bailar_txt);
                        descripcion= true;
                        break;

                    case "1":
                        relTime = (int)((now - moviestart) % chino.duration());
                        chino.setTime(relTime);
                        chino.draw(canvas, px, py);
                        setText(chino_txt);
                        descripcion= true;
                        break;
                    case "2":
                        relTime = (int) ((now - moviestart) % pellisco.duration());
                        pellisco.setTime(relTime);
                        pellisco.draw(canvas, px, py);
                        setText(pellizco_txt);
                        descripcion = true;
                        break;
                    case "3":
                        relTime = (int) ((now - moviestart) % lagartijas.duration());
                        lagartijas.setTime(relTime);
                        lagartijas.draw(canvas, px, py);
                        setText(lagartijas_txt);
                        descripcion = true;
                        break;
                    case "4":
                        relTime = (int) ((now - moviestart) % bigote.duration());
                        bigote.setTime(relTime);
                        bigote.draw(canvas, px, py);
                        setText(bigote_txt);
                        descripcion = true;
                        break;
                    case "5":
                        relTime = (int) ((now - moviestart) % bebe.duration());
                        bebe.setTime(relTime);
                        bebe.draw(canvas, px, py);
                        setText(bebe_txt);
                        descripcion = true;
                        break;
                    case "6":
                        relTime = (int) ((now - moviestart) % moneda.duration());
                        moneda.setTime(relTime);
                        moneda.draw(canvas, px, py);
                        setText(moneda_txt);
                        descripcion = true;
                        break;
                    case "7":
                        relTime = (int) ((now - moviestart) % besarsuelo.duration());
                        besarsuelo.setTime(relTime);
                        besarsuelo.draw(canvas, px, py);
                        setText(besarsuelo_txt);
                        descripcion = true;
                        break;
                    case "8":
                        relTime = (int) ((now - moviestart) % unpelo.duration());
                        unpelo.setTime(relTime);
                        unpelo.draw(canvas, px, py);
                        setText(unpelo_txt);
                        descripcion = true;
                        break;
                    case "9":
                        relTime = (int) ((now - moviestart) % chile.duration());
                        chile.setTime(relTime);
                        chile.draw(canvas, px, py);
                        setText(chile_txt);
                        descripcion = true;
                        break;
                    case "10":
                        relTime = (int) ((now - moviestart) % mocos.duration());
                        mocos.setTime(relTime);
                        mocos.draw(canvas, px, py);
                        setText(mocos_txt);
                        descripcion = true;
                        break;
                    case "11":
                        relTime = (int) ((now - moviestart) % lentes.duration());
                        lentes.setTime(relTime);
                        lentes.draw(canvas, px, py);
                        setText(lentes_txt);
                        descripcion = true;
                        break;
                    case "12":
                        relTime = (int) ((now - moviestart) % estatua.duration());
                        estatua.setTime(relTime);
                        estatua.draw(canvas, px, py);
                        setText(estatua_txt);
                        descripcion = true;
                        break;
                    case "13":
                        relTime = (int) ((now - moviestart) % cabeza.duration());
                        cabeza.setTime(relTime);
                        cabeza.draw(canvas, px, py);
                        setText(cabeza_txt);
                        descripcion = true;
                        break;
                    case "14":
                        relTime = (int) ((now - moviestart) % cebolla.duration());
                        cebolla.setTime(relTime);
                        cebolla.draw(canvas, px, py);
                        setText(cebolla_txt);
                        descripcion = true;
                        break;
                    case "15":
                        relTime = (int) ((now - moviestart) % jabon.duration());
                        jabon.setTime(relTime);
                        jabon.draw(canvas, px, py);
                        setText(jabon_txt);
                        descripcion = true;
                        break;
                    case "16":
                        relTime = (int) ((now - moviestart) % monedas.duration());
                        monedas.setTime(relTime);
                        monedas.draw(canvas, px, py);
                        setText(monedas_txt);
                        descripcion = true;
                        break;
                    case "17":
                        relTime = (int) ((now - moviestart) % cantar.duration());
                        cantar.setTime(relTime);
                        cantar.draw(canvas, px, py);
                        setText(cantar_txt);
                        descripcion = true;
                        break;
                    case "18":
                        relTime = (int) ((now - moviestart) % despeinar.duration());
                        despeinar.setTime(relTime);
                        despeinar.draw(canvas, px, py);
                        setText(despeinar_txt);
                        descripcion = true;
                        break;
                    case "19":
                        relTime = (int) ((now - moviestart) % ajo.duration());
                        ajo.setTime(relTime);
                        ajo.draw(canvas, px, py);
                        setText(ajo_txt);
                        descripcion = true;
                        break;
                    case "20":
                        relTime = (int) ((now - moviestart) % escurridizo.duration());
                        escurridizo.setTime(relTime);
                        escurridizo.draw(canvas, px, py);
                        setText(escurridizo_txt);
                        descripcion = true;
                        break;
                    case "21":
                        relTime = (int) ((now - moviestart) % caballito.duration());
                        caballito.setTime(relTime);
                        caballito.draw(canvas, px, py);
                        setText(caballito_txt);
                        descripcion = true;
                        break;
                    case "22":
                        relTime = (int) ((now - moviestart) % pantalon.duration());
                        pantalon.setTime(relTime);
                        pantalon.draw(canvas, px, py);
                        setText(pantalon_txt);
                        descripcion = true;
                        break;
                    case "23":
                        relTime = (int) ((now - moviestart) % abrazo.duration());
                        abrazo.setTime(relTime);
                        abrazo.draw(canvas, px, py);
                        setText(abrazo_txt);
                        descripcion = true;
                        break;
                    case "24":
                        relTime = (int) ((now - moviestart) % saludo.duration());
                        saludo.setTime(relTime);
                        saludo.draw(canvas, px, py);
                        setText(saludo_txt);
                        descripcion = true;
                        break;
                    case "25":
                        relTime = (int) ((now - moviestart) % manos.duration());
                        manos.setTime(relTime);
                        manos.draw(canvas, px, py);
                        setText(manos_txt);
                        descripcion = true;
                        break;
                    case "26":
                        relTime = (int) ((now - moviestart) % acostarse.duration());
                        acostarse.setTime(relTime);
                        acostarse.draw(canvas, px, py);
                        setText(acostarse_txt);
                        descripcion = true;
                        break;
                    case "27":
                        relTime = (int) ((now - moviestart) % regalo.duration());
                        regalo.setTime(relTime);
                        regalo.draw(canvas, px, py);
                        setText(regalo_txt);
                        descripcion = true;
                        break;
                    case "28":
                        relTime = (int) ((now - moviestart) % perro.duration());
                        perro.setTime(relTime);
                        perro.draw(canvas, px, py);
                        setText(perro_txt);
                        descripcion = true;
                        break;
                    case "29":
                        relTime = (int) ((now - moviestart) % gallina.duration());
                        gallina.setTime(relTime);
                        gallina.draw(canvas, px, py);
                        setText(gallina_txt);
                        descripcion = true;
                        break;
                    case "30":
                        relTime = (int) ((now - moviestart) % mimo.duration());
                        mimo.setTime(relTime);
                        mimo.draw(canvas, px, py);
                        setText(mimo_txt);
                        descripcion = true;
                        break;
                    case "31":
                        relTime = (int) ((now - moviestart) % botana.duration());
                        botana.setTime(relTime);
                        botana.draw(canvas, px, py);
                        setText(botana_txt);
                        descripcion = true;
                        break;
                        case "32":
                            relTime = (int) ((now - moviestart) % jugo.duration());
                            jugo.setTime(relTime);
                            jugo.draw(canvas, px, py);
                            setText(jugo_txt);
                            descripcion = true;
                            break;
                        case "33":
                            relTime = (int) ((now - moviestart) % libre.duration());
                            libre.setTime(relTime);
                            libre.draw(canvas, px, py);
                            setText(libre_txt);
                            descripcion = true;
                            break;
                        case "34":
                            relTime = (int) ((now - moviestart) % labios.duration());
                            labios.setTime(relTime);
                            labios.draw(canvas, px, py);
                            setText(labios_txt);
                            descripcion = true;
                            break;
                        case "35":
                            relTime = (int) ((now - moviestart) % barba.duration());
                            barba.setTime(relTime);
                            barba.draw(canvas, px, py);
                            setText(barba_txt);
                            descripcion = true;
                            break;
                    default:
                        break;
                }






           }

    }

    /**
     * Maps a landing angle to a result index, but only on level 1; on any other level tipoBeso
     * keeps its previous value. The level object receives the second field and does the conversion
     * from angle to result string.
     */
    public void seleccionBeso (float angulo)
{
        if (Nivel == 1)
        {
            Levels.level1 uno = new Levels.level1(second);
            uno.setTipoBeso(angulo);
            tipoBeso = uno.getTipoBeso();
      }
}

    //**********************************



    private void drawTextOnCanvas(Canvas canvas, String strText) {
        // Crear la vista de texto
        TextView textView;
        // Renders the caption through an off-screen TextView: it is laid out with a width of a
        // quarter of the canvas height and a height equal to the canvas width, and its
        // drawing-cache bitmap is drawn at 10,10. The text shown comes from mText.
        textView = new TextView(mContext);

        // Definir el texto del objeto textView
       textView.setText(mText);

        // Definir el tamaño de texto
        textView.setTextSize(12.0f);
        // Definir el color de la fuente
        textView.setTextColor(Color.BLACK);
        // A bold title
        textView.setTypeface(null, Typeface.BOLD);
        // The cache must be enabled for getDrawingCache to build a bitmap from the layout; turning
        // it off after drawing discards that bitmap.
        textView.setDrawingCacheEnabled(true);

        // Posicionar el texto en la parte superior izquierda


        textView.layout(0, 0, canvas.getHeight() / 4, canvas.getWidth());






        canvas.drawBitmap(textView.getDrawingCache(), 10, 10, paint);
        // Limpiamos los recursos de la cache
        textView.setDrawingCacheEnabled(false);
    }

    /**
     * Called from the render thread by the GIF branch of customOnDraw.
     */
    public void setText(String var) {
        this.mText = var;

    }

    /**
     * Runs on the UI thread. Down records the reference point and spends a coin, move measures the
     * drag angle, and up or cancel adds that angle to the total and starts the spin.
     */
    public boolean onTouch( MotionEvent event) {

        this.x = event.getX();
        this.y = event.getY();


        switch(event.getActionMasked()) {


            //Cuando hay un click
            case MotionEvent.ACTION_DOWN:
            {
                _refX = event.getX();
                _refY = event.getY();
                // Never goes below 0; the touch that spends the last coin makes the next frame
                // take the level-change branch.
                if (Coins >0 )
                {
                    Coins = Coins-1;
                }
                return true;
            }

            //cuando esta presionando la pantalla la ejecucta constantemente
            case MotionEvent.ACTION_MOVE:
              {
                  // y is flipped so that up is positive, matching the math convention ComputeAngle
                  // expects. Points exactly on a center axis (ax or ay equal to 0) are skipped.
                  float ax = event.getX() -_canvasCenterX;
                  float ay = _canvasCenterY - event.getY();
                  if(ax == 0 || ay == 0)
                      break;

                  // compute first angle
                  float bx = _refX -_canvasCenterX;
                  float by = _canvasCenterY - _refY;

                  // refAngle comes from the current point and angle from the touch-down point, so
                  // a clockwise drag from straight above to straight right gives 90 - 0 = 90; the
                  // result lies between -360 and 360.
                  double refAngle = ComputeAngle(ax,ay);
                  double angle = ComputeAngle(bx,by);
                  _activeRotation = (float)(angle -refAngle);
                // apply tranforms
                    invalidate();
                    break;
                }

            //cuando se suelta la pantalla
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

            {
                // Wraps the total into range; for example 400 becomes 40 and -30 becomes 330.
                // Exactly 360 is left as it is, because the tests are strict.
                _persistentRotation += _activeRotation;

                while(_persistentRotation > 360)
                    _persistentRotation -= 360;

                while(_persistentRotation < 0)
                    _persistentRotation += 360;

                    // Starts or resumes the spin sound, which the timer's onFinish pauses.
                    mp.start();

                // running must be true before the timer starts, because the frame loop turns the
                // wheel only while it is set. Above 50 degrees the spin lasts 10 s. At or below 50
                // it lasts a fifth of the angle in seconds, so 30 degrees gives 6 s.
                reiniciarGiro();
                // el tiempo de giro depende del giro acumulado, maximo 10 segundos
                if (_persistentRotation > 50)
                    tiempo(10);
                else  tiempo(_persistentRotation / 5);

                // Cleared so the next drag starts from zero.
                _activeRotation = 0;
                return true;
            }
        }
        return true;
    }


    /**
     * Angle of vector (x,y) in degrees in [0,360); atan2 takes y first. For example (0,1) gives
     * 90, and (-1,-1) gives -135, which becomes 225.
     */
    double ComputeAngle(float x, float y) {
        double angle = Math.atan2(y,x);
        angle = Math.toDegrees(angle);
        if(angle < 0)
            angle += 360;
        return angle;
    }

    /**
     * Spin length in whole seconds; for example 7.4 rounds to 7, giving 7,000 ms. A value below
     * 0.5 rounds to 0, and the timer finishes right away. The timer runs on the looper of the
     * calling thread, which is the UI thread when called from onTouch.
     */
    public void tiempo(float segundos)
    {
        int milis =  1000;

        int segu = Math.round(segundos) * milis;
        new CountDownTimer(segu, milis)
        {
            public void onTick(long millisUntilFinished)
            {

       }

        // Ends the spin: stops the wheel and its sound, clears the accumulated drag, plays the win
        // sound, turns the final rotation into tipoBeso and plays that result's sound.
        public void onFinish()
            {
                running = false;
                mp.pause();
                _persistentRotation = 0;
                win.start();

               seleccionBeso(rotation);

                // The first call plays the result's sound once; the stream returned by the second
                // call is passed to stop right after it starts.
                soundPool.play (sounds[Integer.parseInt(tipoBeso)], 1, 1, 1, 0, 1);
                int stream = soundPool.play (sounds[Integer.parseInt(tipoBeso)], 1, 1, 0, 1, 1);
                soundPool.stop(stream);
           }
        }.start();

    }

    /**
     * Same end-of-spin effects as the timer's onFinish, but without picking a new result, so the
     * sound played is that of the current tipoBeso. Called from the render thread when the level
     * changes.
     */
    public void paraGiro()
    {
        running = false;
        mp.pause();
        _persistentRotation = 0;
        win.start();

        soundPool.play (sounds[Integer.parseInt(tipoBeso)], 1, 1, 1, 0, 1);
        int stream = soundPool.play (sounds[Integer.parseInt(tipoBeso)], 1, 1, 0, 1, 1);
        soundPool.stop(stream);

    }

    /**
     * Removes pending posts of the tick; calling it when the tick isn't running has no effect.
     */
    public void stopTiempo()
    {
        customHandler.removeCallbacks(updateTimerThread);

    }

    /**
     * Posting with no delay makes the first tick run at once. Calling this twice without
     * stopTiempo in between would queue two self-reposting chains, which is why the level change
     * stops the tick first.
     */
    public void startTienpo()
    {
        startTime = SystemClock.uptimeMillis();
        customHandler.postDelayed(updateTimerThread, 0);

    }

    /**
     * Makes the frame loop start turning the wheel again.
     */
    public void reiniciarGiro()
    {
        running = true;
        reiniciar_estado= false;
    }



    /**
     * Formats only the seconds field of a millisecond count, in GMT so the local time zone offset
     * doesn't shift it; the result is "00" to "59", for example 61,000 gives "01".
     */
    public static String getDateFromMillis(long d) {
        SimpleDateFormat formatter = new SimpleDateFormat("ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

        return formatter.format(d);



    }



    /**
     * Render loop: while okToRun holds, it locks the canvas, draws one frame and posts it. It
     * never sleeps, and when the surface is invalid it keeps looping without drawing.
     */
    @Override
    public void run() {
        while (okToRun) {
            // first check if surface is valid

            if( surfaceHolder.getSurface().isValid() )
            {
                // Each lock must be paired with the unlockCanvasAndPost below, or the surface
                // stays locked.
                Canvas canvas = surfaceHolder.lockCanvas();
                customOnDraw(canvas);
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }


    /**
     * Posts an empty runnable; the argument is used as a delay in milliseconds.
     */
    public void pausa(int segundos)
    {
        Handler manejador = new Handler();
        manejador.postDelayed(new Runnable() {
            @Override
            public void run() {




            }
        }, segundos);



    }

    /**
     * True when an active network exists and is connected or connecting; the application context
     * is used to reach the system service.
     */
    public boolean isConnected(){
        ConnectivityManager connMgr = (ConnectivityManager)
                mContext.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }


    /**
     * Lets the render loop end its current frame, then waits for the thread to finish. resume()
     * must have run before, since gameViewThread is joined directly; the loop body runs once
     * because of the break.
     */
    public void pause() {
        okToRun = false;
        while (true) {
            try {
                gameViewThread.join();
            } catch (InterruptedException e) {
                // If the wait is interrupted, the error is logged and the method stops waiting.
                Log.v("ERROR", e.getMessage());
            }
            break;
        }
        gameViewThread = null;
    }

    /**
     * Thread objects can't be restarted, so each resume creates and starts a new render thread.
     */
    public void resume() {
        okToRun = true;
        gameViewThread = new Thread(this);
        gameViewThread.start();
    }


    /**
     * Stops the stream in mStreamId when it is nonzero.
     */
    public void dubstep1(View view)
    {
        if(mStreamId!= 0)
        {
            soundPool.stop(mStreamId); // Probando para pausar

        }

    }

}
