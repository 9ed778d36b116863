/*
 * Mirrors a RecyclerView's vertical scroll position as a draggable handle. setRecyclerView
 * attaches a scroll listener; each vertical scroll makes the view opaque and re-posts hideTask,
 * which fades the view out after HIDE_DELAY unless a drag is in progress. onDraw places the handle
 * from the fraction of the list's scroll offset, and onTouchEvent maps a dragged y back to an
 * offset and scrolls the list by the difference, both using the same travel arithmetic. Nothing is
 * drawn or handled while the list content fits within its height.
 */
package com.galvarex.app.widget.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.galvarex.app.util.Utils;

/**
 * A fast-scroll handle for a RecyclerView, drawn along this view's right edge. It shows while the
 * list scrolls and fades out a moment after; dragging the handle scrolls the list to the matching
 * place. The view should span the list's height on its right side.
 */
public class RecyclerFastScroller extends View {

    /**
     * Time, in milliseconds, after the last scroll or release before the handle fades out.
     */
    private static final long HIDE_DELAY = 1500;

    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF handleRect = new RectF();
    private RecyclerView recyclerView;
    private int handleWidth;
    private int handleHeight;
    private int touchWidth;
    private boolean dragging;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            if (!dragging) {
                // The fade takes 200 ms. Once alpha reaches 0, ACTION_DOWN ignores touches until
                // the handle is shown again.
                animate().alpha(0f).setDuration(200).start();
            }
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            // Horizontal-only scrolls and the zero-delta callback after a layout only redraw the
            // handle; they do not reveal it.
            if (dy != 0) {
                showHandle();
            }
            invalidate();
        }
    };

    public RecyclerFastScroller(Context context) {
        super(context);
        init();
    }

    public RecyclerFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        handleWidth = Utils.dip2px(getContext(), 6);
        handleHeight = Utils.dip2px(getContext(), 48);
        touchWidth = Utils.dip2px(getContext(), 24);
        handlePaint.setColor(0x88000000);
        // The view starts invisible and becomes visible only through showHandle.
        setAlpha(0f);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            // The listener is moved from the old list to the new one, so the old list no longer
            // drives this view.
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width wraps touchWidth (24 dp) unless the parent fixes or limits it, which leaves a
        // wider touch area than the 6 dp handle. The height takes what the parent offers.
        int width = resolveSize(touchWidth, widthMeasureSpec);
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private boolean canScroll() {
        // True when the content is taller than the visible area, which is the only case where
        // there is anything to scroll.
        return recyclerView != null && recyclerView.computeVerticalScrollRange() > recyclerView.computeVerticalScrollExtent();
    }

    private void showHandle() {
        if (!canScroll()) {
            return;
        }
        // Removing the pending hide before posting again restarts the delay, so the fade comes
        // HIDE_DELAY after the last scroll, not the first. Cancelling animate() stops a fade that
        // is already running.
        removeCallbacks(hideTask);
        animate().cancel();
        setAlpha(1f);
        postDelayed(hideTask, HIDE_DELAY);
    }

    /**
     * 0 at the top of the list, 1 at the bottom.
     */
    private float scrollFraction() {
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        if (range <= 0) {
            return 0f;
        }
        // The result is clamped to 0..1. For example, a range of 5000, an extent of 1000 and an
        // offset of 2000 give 2000/4000 = 0.5.
        return Math.min(1f, Math.max(0f, recyclerView.computeVerticalScrollOffset() / (float) range));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!canScroll()) {
            return;
        }
        // travel is how far the handle's top can move. For example, a height of 1000 px with no
        // padding and a 96 px handle gives 904, so a fraction of 0.5 puts the top at 452.
        float travel = getHeight() - getPaddingTop() - getPaddingBottom() - handleHeight;
        float top = getPaddingTop() + travel * scrollFraction();
        float right = getWidth() - getPaddingRight();
        // The handle is handleWidth wide and right-aligned inside the right padding.
        handleRect.set(right - handleWidth, top, right, top + handleHeight);
        float radius = handleWidth / 2f;
        canvas.drawRoundRect(handleRect, radius, radius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on (or near) the visible handle starts a drag.
                if (getAlpha() == 0f || event.getY() < handleRect.top - touchWidth || event.getY() > handleRect.bottom + touchWidth) {
                    // touchWidth doubles as vertical slop: a touch up to 24 dp above or below the
                    // handle still counts. Returning false otherwise leaves the gesture to the
                    // views underneath.
                    return false;
                }
                dragging = true;
                showHandle();
                // Stops ancestors from intercepting the rest of the gesture, so the drag is not
                // taken over as a list scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    scrollListTo(event.getY());
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // On release, showHandle re-posts hideTask, so the fade starts HIDE_DELAY after
                // the finger lifts; hideTask does not fade while dragging is true.
                showHandle();
                return true;
        }
        return false;
    }

    private void scrollListTo(float y) {
        float travel = getHeight() - getPaddingTop() - getPaddingBottom() - handleHeight;
        // Subtracting half the handle height keeps the handle centred under the finger. For
        // example, with travel 904 and a 96 px handle, y = 500 gives (500 - 48)/904 = 0.5.
        float fraction = travel <= 0 ? 0f : (y - getPaddingTop() - handleHeight / 2f) / travel;
        fraction = Math.min(1f, Math.max(0f, fraction));
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        int target = (int) (range * fraction);
        // Scrolling by the difference from the current offset moves the list to the target. For
        // example, a range of 4000 at fraction 0.5 gives a target of 2000; from offset 1500 the
        // list scrolls by 500.
        recyclerView.scrollBy(0, target - recyclerView.computeVerticalScrollOffset());
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending hide so it does not run after the view has left the window.
        removeCallbacks(hideTask);
        super.onDetachedFromWindow();
    }
}
