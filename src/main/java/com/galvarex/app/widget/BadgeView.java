/*
 * Styles a TextView entirely in code as a notification count bubble: padding, minimum size, text
 * style and the rounded red background are all set in init, so it needs no XML style. The caller
 * adds it to a FrameLayout over the target view, calls setBadgePosition once it has layout params,
 * sets the text and toggles it with show and hide.
 */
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
 * hidden; show() and hide() switch it.
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_RIGHT = 2;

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
        // A minimum of 16 dp in both directions with an 8 dp corner radius makes a single digit a
        // circle; longer text stretches it into a pill with 4 dp side padding.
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
     * Places the badge in the top right corner of its FrameLayout parent (POSITION_TOP_RIGHT, the
     * one position the app passes).
     */
    public void setBadgePosition(int position) {
        // Layout params are null until the view is added to a parent, and any other position or
        // parent type leaves the layout unchanged, so call this after addView.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (position == POSITION_TOP_RIGHT && params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP | Gravity.RIGHT;
            // setLayoutParams requests a new layout, so the changed gravity takes effect.
            setLayoutParams(params);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
