/*
 * Drives a RevealBackgroundView as an activity opens. setupReveal colours the background, attaches
 * a state listener built from the views to hide, and then either starts the reveal from a start
 * point passed in the intent or, on restore, jumps straight to the finished state.
 * applyVisibility, reached through setViewsVisibility, maps a reveal state to the visibility of
 * the first two views, and animateViewsIn slides them back to their resting position.
 * markRevealedOnPreDraw records that a view has reached its first draw.
 */
package com.galvarex.app.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.galvarex.app.R;
import com.galvarex.app.widget.RevealBackgroundView;

import unnamed.RevealStateListener;

/**
 * Shows a RevealBackgroundView reveal first, keeping up to two views hidden until the reveal state
 * reaches STATE_FINISHED.
 */
public class BaseRevealActivity extends BaseActivity {

    /**
     * Intent extra key for the int array passed to startReveal as the reveal's start location.
     */
    public static final String EXTRA_REVEAL_START_LOCATION = "reveal_start_location";

    private static final Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private boolean revealed;

    protected void animateViewsIn(View... views) {
        // Only the first two views are animated, each back to translationY 0 over 400 ms; any
        // further views are left as they are.
        if (views.length > 0)
            views[0].animate()
                    .translationY(0)
                    .setDuration(400)
                    .setInterpolator(accelerateInterpolator);
        if (views.length > 1) views[1].animate()
                .translationY(0)
                .setDuration(400)
                .setInterpolator(accelerateInterpolator)
                .start();
    }

    public static void setViewsVisibility(View[] viewsToHide, int state) {
        applyVisibility(viewsToHide, state);
    }

    // the views are shown only once the reveal reports STATE_FINISHED
    private static void applyVisibility(View[] views, int state) {
        if (RevealBackgroundView.STATE_FINISHED == state) {
            if (views.length > 0) views[0].setVisibility(View.VISIBLE);
            if (views.length > 1) views[1].setVisibility(View.VISIBLE);
        } else {
            // Any state other than STATE_FINISHED makes the views INVISIBLE, which keeps their
            // layout space so nothing shifts when they appear.
            if (views.length > 0) views[0].setVisibility(View.INVISIBLE);
            if (views.length > 1) views[1].setVisibility(View.INVISIBLE);
        }
    }

    public void setupReveal(Bundle savedInstanceState, RevealBackgroundView revealBackground, View... viewsToHide) {
        revealBackground.setFillPaintColor(getColors(R.color.color_background));
        revealBackground.setOnStateChangeListener(RevealStateListener.create(viewsToHide));
        // Only a fresh start animates; a restored activity is put straight into the finished state
        // instead of replaying the reveal.
        if (savedInstanceState == null) {
            final int[] startLocation = getIntent().getIntArrayExtra(EXTRA_REVEAL_START_LOCATION);
            // Waiting for the first pre-draw means the reveal view has been measured and laid out
            // before startReveal runs.
            revealBackground.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes the reveal start once rather than on every
                    // frame; returning true lets this frame draw.
                    revealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                    revealBackground.startReveal(startLocation);
                    return true;
                }
            });
        } else {
            revealBackground.showFinished();
        }
    }

    public void markRevealedOnPreDraw(final View view) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed on its first call, so the flag is set once at the first draw.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                revealed = true;
                return true;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
