package com.sollavel.ruletatomatodo;

import android.graphics.Bitmap;

import com.sollavel.ruletatomatodo.stubs.ShadowScreenSurfaceView.ScreenHolder;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as the phone would, under Robolectric: MainActivity through its lifecycle,
 * GameView's own thread drawing for a moment, then a pause. The last frame lands in
 * target/screen.png. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(2000);
        controller.pause();
        Bitmap frame = ((ScreenHolder) controller.get().renderView.getHolder()).getPostedFrame();
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The last frame is in target/screen.png");
    }
}
