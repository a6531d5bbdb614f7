// Stand-in for the phone's GIF decoder (android.graphics.Movie), which Robolectric leaves to
// native code that it does not have: a Robolectric shadow that decodes with javax.imageio and
// draws the frame for the set time with Canvas.drawBitmap.
package com.sollavel.ruletatomatodo.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(Movie.class)
public class ShadowMovie {
    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> frameEnds = new ArrayList<>();
    private int time;

    @Implementation
    protected static Movie decodeStream(InputStream is) {
        // The Movie is built by reflection around a handle of 1, and every frame, duration and
        // draw call comes from this shadow's lists rather than from the native GIF decoder the
        // phone uses.
        Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
        ShadowMovie shadow = Shadow.extract(movie);
        try (ImageInputStream in = ImageIO.createImageInputStream(is)) {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(in);
            BufferedImage screen = null;
            int end = 0;
            for (int i = 0; i < reader.getNumImages(true); i++) {
                BufferedImage frame = reader.read(i);
                IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                IIOMetadataNode place = (IIOMetadataNode) root.getElementsByTagName("ImageDescriptor").item(0);
                IIOMetadataNode control = (IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0);
                if (screen == null) {
                    // The canvas takes the first frame's size, and each later frame is painted
                    // over it at its offset without clearing first, so each snapshot holds all
                    // frames drawn so far.
                    screen = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_ARGB);
                }
                screen.getGraphics().drawImage(frame, Integer.parseInt(place.getAttribute("imageLeftPosition")),
                        Integer.parseInt(place.getAttribute("imageTopPosition")), null);
                int[] pixels = screen.getRGB(0, 0, screen.getWidth(), screen.getHeight(), null, 0, screen.getWidth());
                shadow.frames.add(Bitmap.createBitmap(pixels, screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
                end += control == null ? 0 : Integer.parseInt(control.getAttribute("delayTime")) * 10;
                shadow.frameEnds.add(end);
            }
        } catch (IOException e) {
            return null;
        }
        return movie;
    }

    @Implementation
    protected int duration() {
        return frameEnds.get(frameEnds.size() - 1);
    }

    @Implementation
    protected boolean setTime(int relativeMilliseconds) {
        time = relativeMilliseconds;
        return true;
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y) {
        draw(canvas, x, y, null);
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y, Paint paint) {
        int frame = 0;
        while (frame < frames.size() - 1 && frameEnds.get(frame) <= time) {
            frame++;
        }
        canvas.drawBitmap(frames.get(frame), x, y, paint);
    }
}
