/*
 * Launches MainActivity through setup, which runs create, start and resume. It then checks the
 * layout the activity builds and that the game view's drawing thread lives only until pause.
 */
package com.sollavel.ruletatomatodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsGameWithBannerAndFollowsResumeAndPause() {
        // Without media info, Robolectric's MediaPlayer shadow cannot prepare the game's sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        ViewGroup game = activity.findViewById(android.R.id.content);
        // The content view's first child is a frame that holds the game view first and a layer of
        // buttons second.
        ViewGroup frame = (ViewGroup) game.getChildAt(0);
        assertTrue(frame.getChildAt(0) instanceof GameView);
        ViewGroup buttons = (ViewGroup) frame.getChildAt(1);
        assertTrue(buttons.getChildAt(0) instanceof AdView);
        // The banner's rules anchor it to the bottom of the layer, centred across its width.
        int[] rules = ((RelativeLayout.LayoutParams) buttons.getChildAt(0).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);

        Thread drawing = activity.renderView.gameViewThread;
        assertTrue(drawing.isAlive());
        // The thread is no longer alive as soon as pause returns, and the view's field has been
        // cleared, so the next resume must start a new thread.
        controller.pause();
        assertFalse(drawing.isAlive());
        assertNull(activity.renderView.gameViewThread);
    }
}
