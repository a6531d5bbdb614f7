/*
 * Builds the screen in code: a FrameLayout stacks a GameView under a full-size RelativeLayout
 * whose only child is an AdMob banner pinned to the bottom centre, and the orientation is locked
 * to portrait. The activity lifecycle drives the game view, pausing it in onPause and resuming it
 * in onResume. isActivityIsVisible is set true in onStart and onResume and false in onPause and
 * onStop. The banner is created and loaded in onCreate and destroyed in onDestroy.
 */
package com.sollavel.ruletatomatodo;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {

    //Layout variables
    RelativeLayout GameButtons;

    //Google AdMob Banner
    private AdView adView;
    FrameLayout game;
    GameView renderView;
    boolean isActivityIsVisible = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Google AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        renderView = new GameView(this);
        game = new FrameLayout(this);
        GameButtons = new RelativeLayout(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // MATCH_PARENT on both sides makes this layer cover the whole frame, which lets the bottom
        // rule below place the banner at the screen's bottom edge.
        GameButtons.setLayoutParams(lp);
        // Se inicializa la publicidad
        adView = new AdView(this);
        // Banner promedio
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setBackgroundColor(Color.TRANSPARENT);
        // Se agregan las reglas de posicion y params para la ubicacion del banner
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adView.setLayoutParams(adParams);
        //Agregar el banner al layout game
        GameButtons.addView(adView);
        // Order matters: a FrameLayout draws later children over earlier ones, so the game view
        // goes in first and the banner layer sits on top of it.
        game.addView(renderView);
        game.addView(GameButtons);
        //Activar layout Game
        this.setContentView(game);
        // Carga la publicidad
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        Log.d("Ads","Before");
        adView.loadAd(adRequest);
        Log.d("Ads","After");

    }

    @Override
    protected void onStart() {
        super.onStart();
        isActivityIsVisible = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // renderView is always set before this runs, since onResume follows onCreate in the
        // activity lifecycle.
        renderView.resume();
        isActivityIsVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        renderView.pause();
        isActivityIsVisible = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityIsVisible = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
    @Override
    protected void onDestroy() {
        // The banner is released before the superclass tears the activity down.
        adView.destroy();
        super.onDestroy();
    }

}
