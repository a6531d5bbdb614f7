// Stand-in for the phone's display surface behind a SurfaceView, which Robolectric does not have:
// a Robolectric shadow whose holder's Surface is valid and whose canvas draws on a bitmap of the
// screen's size, kept as the last frame once posted.
package com.sollavel.ruletatomatodo.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowScreenSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView surfaceView;
    private ScreenHolder holder;

    @Implementation
    @Override
    protected synchronized SurfaceHolder getHolder() {
        if (holder == null) {
            holder = new ScreenHolder(surfaceView.getResources().getDisplayMetrics());
        }
        return holder;
    }

    public static class ScreenHolder extends FakeSurfaceHolder {
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };
        private final Bitmap screen;
        private volatile Bitmap posted;

        ScreenHolder(DisplayMetrics metrics) {
            screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            return new Canvas(screen);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            posted = screen;
        }

        /** The last frame posted, or null before the first. */
        public Bitmap getPostedFrame() {
            return posted;
        }
    }
}
