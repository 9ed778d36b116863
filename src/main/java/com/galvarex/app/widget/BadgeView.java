package com.galvarex.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.galvarex.app.util.Utils;

/**
 * A small count bubble (white bold text on a red pill) shown on top of another view. It starts
 * hidden; show() and hide() switch it, and a text of "0" is never shown.
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    public BadgeView(Context context) {
        super(context);
        init();
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        int padding = Utils.dip2px(getContext(), 4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(Utils.dip2px(getContext(), 16));
        setMinHeight(Utils.dip2px(getContext(), 16));
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTypeface(Typeface.DEFAULT_BOLD);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(230, 45, 45));
        background.setCornerRadius(Utils.dip2px(getContext(), 8));
        setBackgroundDrawable(background);
        setVisibility(GONE);
    }

    /**
     * Places the badge in a corner (or the centre) of its FrameLayout parent, using the
     * POSITION_* values.
     */
    public void setBadgePosition(int position) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravityFor(position);
            setLayoutParams(params);
        }
    }

    private static int gravityFor(int position) {
        switch (position) {
            case POSITION_TOP_LEFT:
                return Gravity.TOP | Gravity.LEFT;
            case POSITION_BOTTOM_LEFT:
                return Gravity.BOTTOM | Gravity.LEFT;
            case POSITION_BOTTOM_RIGHT:
                return Gravity.BOTTOM | Gravity.RIGHT;
            case POSITION_CENTER:
                return Gravity.CENTER;
            default:
                return Gravity.TOP | Gravity.RIGHT;
        }
    }

    public void show() {
        // A zero or empty count is not worth a bubble.
        CharSequence text = getText();
        if (text == null || text.length() == 0 || "0".contentEquals(text)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }
}
