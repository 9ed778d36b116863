/*
 * Both loaders decode the whole image and then pass it to centerCrop, which draws the needed part
 * into a new ARGB_8888 bitmap of exactly width x height. The decoded source is left for the
 * collector and isn't recycled here. Because the result is held only softly, the collector may
 * clear it under memory pressure, so callers must check get() each time they use it.
 */
package com.galvarex.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

/**
 * Loads images and centre-crops them to an exact size. Results are soft references; get() is
 * null when the image could not be read.
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    public static SoftReference<Bitmap> getCropBitmapFromAssets(Context context, String assetName, int width, int height) {
        Bitmap source = null;
        InputStream in = null;
        try {
            in = context.getAssets().open(assetName);
            // On an IOException, such as a missing asset, the error is logged and source stays
            // null, so the returned reference holds null.
            source = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            LogUtil.print(e);
        } finally {
            if (in != null) {
                try {
                    // Closed in finally, so the stream is released even when decoding fails.
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return new SoftReference<>(centerCrop(source, width, height));
    }

    public static SoftReference<Bitmap> getCropBitmapFromFile(String path, int width, int height) {
        // decodeFile gives null for a missing or unreadable file, which again gives a reference
        // holding null.
        return new SoftReference<>(centerCrop(BitmapFactory.decodeFile(path), width, height));
    }

    /**
     * Scales the source to cover width x height and cuts away what overhangs, evenly on both
     * sides. A null source gives null.
     */
    private static Bitmap centerCrop(Bitmap source, int width, int height) {
        if (source == null) {
            return null;
        }
        // max makes the scaled image cover both sides. For a 400x200 source cropped to 100x100 the
        // scale is max(0.25, 0.5) = 0.5.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        // The size of the source region that maps onto the target; in that example it is 200x200.
        int srcWidth = Math.round(width / scale);
        int srcHeight = Math.round(height / scale);
        // Centres the region: left = (400 - 200) / 2 = 100 and top = 0, so the middle square is
        // kept.
        int left = (source.getWidth() - srcWidth) / 2;
        int top = (source.getHeight() - srcHeight) / 2;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The filter flag smooths the scaling between the source region and the target.
        canvas.drawBitmap(source, new Rect(left, top, left + srcWidth, top + srcHeight),
                new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
