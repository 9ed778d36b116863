/*
 * Groups stateless helpers: dp-to-pixel conversion, lenient number parsing, turning server image
 * paths into full URLs, hex colour strings to ints, choosing relative or absolute time text, and
 * rendering a drawable into a bitmap. The only outside state read is the image host from
 * InitDaoHelper.
 */
package com.galvarex.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.galvarex.app.model.db.InitDaoHelper;

public class Utils {

    /**
     * Times younger than this are shown relative ("5分钟前"), older ones as a date.
     */
    private static final long RELATIVE_TIME_LIMIT = 24 * 60 * 60 * 1000L;

    private Utils() {
    }

    public static int dip2px(float dipValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 1.5 dp at density 2.75 gives 4.125 + 0.5, which is 4. Resources.getSystem() supplies the
        // display metrics without needing a Context.
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Parses a decimal int; null, empty or malformed text gives 0.
     */
    public static int getInteger(String value) {
        try {
            // trim accepts surrounding spaces, so " 42 " gives 42. Values outside the int range
            // throw NumberFormatException and therefore also give 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Parses a decimal long; null, empty or malformed text gives 0.
     */
    public static long getLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Image paths from the server are relative to the image host (InitDaoHelper.getQinNiu).
     * Absolute http(s) URLs and empty paths are returned unchanged.
     */
    public static String getNetUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Only one leading slash is dropped before the path is appended directly to the host
        // string; for example "/a.jpg" gives the host plus "a.jpg".
        return InitDaoHelper.getInstance().getQinNiu() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * "#RRGGBB", "#AARRGGBB" or the same without '#'.
     */
    public static int Hex2Color(String hex) {
        // A missing '#' is added first, so "ff0000" and "#ff0000" both give opaque red.
        return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }

    public static boolean isUseRelativeTime(long time) {
        // A time in the future gives a negative difference and so also counts as relative. For
        // example, 23 hours ago is shown relative and 25 hours ago as a date.
        return System.currentTimeMillis() - time < RELATIVE_TIME_LIMIT;
    }

    public static String useRelativeTime(long time) {
        return isUseRelativeTime(time) ? RelativeDateFormat.format(time) : TimeUtil.format(time, TimeUtil.FORMAT_MMDDHHMM);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is rather than redrawn.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a size, such as colours, report -1, and createBitmap needs positive
        // sizes, so the bitmap is at least 1x1. setBounds below also changes the bounds of the
        // drawable passed in.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
