/*
 * Drives the game view that MainActivity builds, under Robolectric with native graphics, and
 * checks its fields directly. Frames are drawn by hand onto a 1080x1920 bitmap, touches go through
 * dispatchTouchEvent, and idle moves the main looper's clock so that timers posted on it fire.
 * Each test sets the fields it depends on, such as running, rotation or Coins, before drawing or
 * touching.
 */
package com.sollavel.ruletatomatodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewTest {
    private GameView view;
    private final Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);

    @Before
    public void createTheViewAsMainActivityDoes() {
        // Robolectric's MediaPlayer shadow needs media info for each data source before it can
        // prepare; here every source lasts 1000 ms and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The activity is only created, not resumed, and the tests draw each frame themselves
        // through customOnDraw.
        view = Robolectric.buildActivity(MainActivity.class).create().get().renderView;
    }

    private void drawFrame() {
        view.customOnDraw(new Canvas(screen));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, and there are no meta keys.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void idle(long millis) {
        // Robolectric's paused main looper runs every task that falls due within the given time,
        // so a timer fires only once its full delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void gameScreenDrawsBackgroundTurnsTheWheelAndShowsTheCaption() {
        drawFrame();
        // A pixel near the bottom centre shows the background colour.
        assertEquals(Color.rgb(255, 236, 179), screen.getPixel(540, 1900));
        assertEquals("put 1", view.mText);
        // Any black pixel in the 190x50 block near the top-left corner counts as proof that the
        // caption was drawn.
        boolean captionInk = false;
        for (int x = 10; x < 200 && !captionInk; x++) {
            for (int y = 10; y < 60 && !captionInk; y++) {
                captionInk = screen.getPixel(x, y) == Color.BLACK;
            }
        }
        assertTrue(captionInk);

        view.running = true;
        // While running, each frame adds 20 to the rotation, so 320 becomes 340 and then 360,
        // which wraps to 0.
        view.rotation = 320;
        drawFrame();
        assertEquals(340, view.rotation);
        drawFrame();
        assertEquals(0, view.rotation);
    }

    @Test
    public void eachTapTakesOneCoinAndNeverBelowZero() {
        // A tap anywhere brings the coins down to 6, and at 0 a tap leaves them at 0.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(6, view.Coins);
        view.Coins = 0;
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(0, view.Coins);
    }

    @Test
    public void dragAboutTheWheelCentreSpinsItUntilTheTimerPicksTheResult() {
        drawFrame();
        // The drag runs 160 px to the right at the level of the press, and the view turns that
        // into an active rotation of 45 degrees.
        touch(MotionEvent.ACTION_DOWN, 540, 800);
        touch(MotionEvent.ACTION_MOVE, 700, 800);
        assertEquals(45, view._activeRotation, 0.001);
        touch(MotionEvent.ACTION_UP, 700, 800);
        assertTrue(view.running);
        assertTrue(view.mp.isPlaying());

        view.rotation = 100;
        // The spin ends at 9000 ms and not before: it is still running at 8999 ms and has stopped
        // at 9000 ms.
        idle(8999);
        assertTrue(view.running);
        idle(1);
        assertFalse(view.running);
        assertFalse(view.mp.isPlaying());
        // An angle of 100 gives the result "10", the same band LevelsTest checks.
        assertEquals("10", view.tipoBeso);
        // The stop plays cantar_son once, with no loop, and never plays caballo_son.
        assertEquals(0, shadowOf(view.soundPool).getResourcePlaybacks(R.raw.cantar_son).get(0).loop);
        assertFalse(shadowOf(view.soundPool).wasResourcePlayed(R.raw.caballo_son));
        drawFrame();
        assertEquals("Put 2", view.mText);

        assertEquals(270, view.ComputeAngle(0, -1), 0.001);
    }

    @Test
    public void noCoinsOnlineStartsTheOtherLevelWithSevenCoins() {
        // Robolectric reports a connected network by default, so running out of coins switches the
        // level between 0 and 1 and refills the coins to 7 each time.
        view.Coins = 0;
        drawFrame();
        assertEquals(0, view.Nivel);
        assertEquals(7, view.Coins);
        assertEquals(0, shadowOf(view.soundPool).getResourcePlaybacks(R.raw.abeja_son).get(0).loop);
        view.Coins = 0;
        drawFrame();
        assertEquals(1, view.Nivel);
        assertEquals(7, view.Coins);
    }

    @Test
    public void noCoinsOfflineKeepsTheLevelAndStopsTheSpin() {
        ConnectivityManager connectivity = (ConnectivityManager) view.getContext().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the view counts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        view.running = true;
        view.Coins = 0;
        drawFrame();
        assertEquals(1, view.Nivel);
        assertEquals(0, view.Coins);
        assertFalse(view.gifpaint);
        assertFalse(view.running);
        // Clearing the record means the check below sees only what the second frame plays.
        shadowOf(view.soundPool).clearPlayed();
        drawFrame();
        assertFalse(shadowOf(view.soundPool).wasResourcePlayed(R.raw.abeja_son));
    }

    @Test
    public void levelTimerTicksFromStartUntilStopped() {
        // 75000 ms is 1 min 15 s, and the method gives only the seconds, "15".
        assertEquals("15", GameView.getDateFromMillis(75000));
        view.startTienpo();
        idle(1000);
        assertEquals(1000, view.timeInMilliseconds);
        view.stopTiempo();
        // After stopTiempo the count stays at 1000 ms, however much later time moves.
        idle(2000);
        assertEquals(1000, view.timeInMilliseconds);
    }
}
