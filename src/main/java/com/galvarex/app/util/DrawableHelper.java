/*
 * Builds drawables from resources and in code, always resolving ids against
 * BaseApplication.getBaseInstance() rather than a caller's context, so any class can call these
 * statics without holding a Context. getDrawableWithBounds returns a drawable ready to draw
 * directly, and the two shape factories return backgrounds whose dp sizes go through Utils.dip2px,
 * which uses the system display density.
 */
package com.galvarex.app.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

import com.galvarex.app.app.BaseApplication;

/**
 * Drawables loaded through the application context, and the plain shapes the lists use.
 */
public class DrawableHelper {

    /**
     * True on Lollipop (API 21) and later: translucent bars and elevation are available.
     */
    public static final boolean LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    private DrawableHelper() {
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        // Resolved against the application context, so any theme attributes in the drawable come
        // from the application theme, not from an activity's theme.
        return ContextCompat.getDrawable(BaseApplication.getBaseInstance(), resId);
    }

    /**
     * Same as getDrawable, with the bounds set to the intrinsic size so it can be drawn directly.
     */
    public static Drawable getDrawableWithBounds(@DrawableRes int resId) {
        Drawable drawable = getDrawable(resId);
        // A newly loaded drawable has empty bounds and draws nothing when drawn directly, for
        // example as a compound or span drawable. For example, a 24x24 px icon gets the bounds
        // (0,0,24,24).
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * A rounded rectangle filled with one colour and outlined with another. Stroke width and
     * corner radius are in dp.
     */
    public static GradientDrawable createShapeStrokeDrawable(@ColorRes int fillColor, @ColorRes int strokeColor,
                                                             int strokeWidth, int cornerRadius) {
        BaseApplication app = BaseApplication.getBaseInstance();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(ContextCompat.getColor(app, fillColor));
        // Colours here are resource ids resolved with ContextCompat.getColor, while the circle
        // factory below takes colour values. For example, a stroke of 1 dp at density 2 gives
        // (int)(1*2+0.5) = 2 px.
        drawable.setStroke(Utils.dip2px(strokeWidth), ContextCompat.getColor(app, strokeColor));
        drawable.setCornerRadius(Utils.dip2px(cornerRadius));
        return drawable;
    }

    /**
     * A circle filled with fillColor and outlined with strokeColor (colour values, not ids).
     * The stroke width is in dp.
     */
    public static GradientDrawable createCycleShapeWithStrokeDrawable(@ColorInt int fillColor, @ColorInt int strokeColor,
                                                                      int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fillColor);
        // OVAL fills the drawable's bounds, so the circle is round only on a square view and
        // becomes an ellipse on any other shape.
        drawable.setStroke(Utils.dip2px(strokeWidth), strokeColor);
        return drawable;
    }
}
