/*
 * Stand-in for android-player's PropertyAction (com.eftimoff.androidplayer.actions.property),
 * which no package registry serves. A small working replacement written from the app's calls
 * only. An action names a view and the values it starts from (translationY, alpha); when a
 * Player plays it, the view is set to those values and then animated back to the values it had,
 * with ViewPropertyAnimator.
 */
package com.eftimoff.androidplayer.actions.property;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class PropertyAction {

    private final View view;
    private final Interpolator interpolator;
    private final Float translationY;
    private final Float alpha;
    private final int duration;
    private final int delay;

    private float endTranslationY;
    private float endAlpha;

    private PropertyAction(Builder builder) {
        view = builder.view;
        interpolator = builder.interpolator;
        translationY = builder.translationY;
        alpha = builder.alpha;
        duration = builder.duration;
        delay = builder.delay;
    }

    public static Builder newPropertyAction(View view) {
        return new Builder(view);
    }

    /**
     * Remembers the view's present values as the ones to end at and moves it to the start values.
     */
    public void init() {
        endTranslationY = view.getTranslationY();
        endAlpha = view.getAlpha();
        if (translationY != null) {
            view.setTranslationY(translationY);
        }
        if (alpha != null) {
            view.setAlpha(alpha);
        }
    }

    /**
     * Animates the view back to the values init remembered; onEnd runs when it has arrived.
     */
    public void animate(Runnable onEnd) {
        ViewPropertyAnimator animator = view.animate();
        if (translationY != null) {
            animator.translationY(endTranslationY);
        }
        if (alpha != null) {
            animator.alpha(endAlpha);
        }
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (duration >= 0) {
            animator.setDuration(duration);
        }
        animator.setStartDelay(delay);
        animator.withEndAction(onEnd);
        animator.start();
    }

    public static class Builder {
        private final View view;
        private Interpolator interpolator;
        private Float translationY;
        private Float alpha;
        private int duration = -1;
        private int delay;

        private Builder(View view) {
            this.view = view;
        }

        public Builder interpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        /**
         * Only translationY and alpha exist in this stub; the library's builder also offers
         * properties such as scaleX and scaleY.
         */
        public Builder translationY(float translationY) {
            this.translationY = translationY;
            return this;
        }

        public Builder alpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder delay(int delay) {
            this.delay = delay;
            return this;
        }

        public PropertyAction build() {
            return new PropertyAction(this);
        }
    }
}
