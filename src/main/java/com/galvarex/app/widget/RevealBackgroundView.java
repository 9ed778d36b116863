/*
 * Draws a reveal animation. startReveal converts the start point from screen to view coordinates
 * and animates the currentRadius property from 0 to the distance to the farthest corner. onDraw
 * paints a circle of that radius until the animation ends, then a full rectangle. The state lives
 * in one field, and changeState notifies the listener only on a real change, so a caller can, for
 * example, show content on STATE_FINISHED. Call startReveal after layout, since it reads the
 * view's size and screen position.
 */
package com.galvarex.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * Fills itself with a growing circle that starts at a point given in screen coordinates, then
 * with the whole fill colour. Each state change (STATE_NOT_STARTED, STATE_FILL_STARTED,
 * STATE_FINISHED) is reported to the listener.
 */
public class RevealBackgroundView extends View {

    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_FILL_STARTED = 1;
    public static final int STATE_FINISHED = 2;

    /**
     * Length of the reveal animation, in milliseconds.
     */
    private static final int FILL_TIME = 400;

    public interface OnRevealStateListener {
        void onStateChanged(int state);
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = STATE_NOT_STARTED;
    private int currentRadius;
    private int startX;
    private int startY;
    private ObjectAnimator revealAnimator;
    private OnRevealStateListener onStateChangeListener;

    public RevealBackgroundView(Context context) {
        super(context);
        init();
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xffffffff);
    }

    public void setFillPaintColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setOnStateChangeListener(OnRevealStateListener listener) {
        this.onStateChangeListener = listener;
    }

    /**
     * Starts the reveal from a point on screen (as from View.getLocationOnScreen); a null location
     * starts from the top centre.
     */
    public void startReveal(int[] startLocation) {
        int[] own = new int[2];
        getLocationOnScreen(own);
        if (startLocation != null && startLocation.length > 1) {
            // Subtracting this view's own screen position maps the point into view coordinates;
            // for example, a touch at (300,900) with the view at (0,200) starts the circle at
            // (300,700).
            startX = startLocation[0] - own[0];
            startY = startLocation[1] - own[1];
        } else {
            startX = getWidth() / 2;
            startY = 0;
        }
        changeState(STATE_FILL_STARTED);
        // ObjectAnimator finds setCurrentRadius and getCurrentRadius by reflection from the name
        // "currentRadius", so those methods must keep their names and stay public.
        revealAnimator = ObjectAnimator.ofInt(this, "currentRadius", 0, maxRadius()).setDuration(FILL_TIME);
        // The circle grows slowly at first, then faster.
        revealAnimator.setInterpolator(new AccelerateInterpolator());
        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after cancel, so the cancel in showFinished already
                // reaches STATE_FINISHED here, and its own changeState call is then a no-op.
                changeState(STATE_FINISHED);
            }
        });
        revealAnimator.start();
    }

    /**
     * Jumps to the filled state without animating.
     */
    public void showFinished() {
        if (revealAnimator != null) {
            revealAnimator.cancel();
        }
        changeState(STATE_FINISHED);
    }

    /**
     * The circle must reach the farthest corner from the start point.
     */
    private int maxRadius() {
        int dx = Math.max(startX, getWidth() - startX);
        int dy = Math.max(startY, getHeight() - startY);
        // The radius is computed in double, then rounded up. For example, a 1080x1920 view started
        // at (300,700) gives dx 780 and dy 1220; sqrt(2096800) is about 1448.03, so the radius is
        // 1449.
        return (int) Math.ceil(Math.sqrt((double) dx * dx + (double) dy * dy));
    }

    public void setCurrentRadius(int radius) {
        this.currentRadius = radius;
        // Redraws on every animation frame so the circle is shown at its new radius.
        invalidate();
    }

    public int getCurrentRadius() {
        return currentRadius;
    }

    private void changeState(int state) {
        // Same-state calls return early, so the listener hears each state once. changeState is
        // only ever called with STATE_FILL_STARTED or STATE_FINISHED, so the listener never
        // receives STATE_NOT_STARTED.
        if (this.state == state) {
            return;
        }
        this.state = state;
        invalidate();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChanged(state);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In STATE_NOT_STARTED nothing is drawn, so the view stays transparent until a reveal
        // starts.
        if (state == STATE_FINISHED) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
        } else if (state == STATE_FILL_STARTED) {
            canvas.drawCircle(startX, startY, currentRadius, fillPaint);
        }
    }
}
