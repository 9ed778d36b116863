/*
 * Stand-in for RecyclerTabLayout (com.nshmura:recyclertablayout), which no package registry
 * serves. A small working replacement written from the app's calls only: a horizontal
 * RecyclerView of tabs made by an Adapter that holds a ViewPager; it follows the pager's scrolling
 * and draws an indicator bar under the current tab.
 */
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class RecyclerTabLayout extends RecyclerView {

    private final Paint indicatorPaint = new Paint();
    private final LinearLayoutManager tabLayoutManager;
    private int indicatorHeight;
    private Adapter<?> tabAdapter;
    private int scrollPosition;
    private float scrollOffset;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        // The attrs go only to RecyclerView, so the rtl_ layout attributes that RecyclerTabLayout
        // reads, such as the indicator color and height, are ignored. The color comes from the
        // theme's colorAccent or a fixed gray, and the height is 2dp unless setIndicatorHeight
        // changes it.
        super(context, attrs);
        tabLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(tabLayoutManager);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setItemAnimator(null);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        TypedValue accent = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT;
        indicatorPaint.setColor(found ? accent.data : 0xff333333);
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    /**
     * Shows the adapter's tabs and keeps the current tab and the indicator in step with the
     * adapter's ViewPager.
     */
    public void setUpWithAdapter(Adapter<?> adapter) {
        tabAdapter = adapter;
        ViewPager viewPager = adapter.getViewPager();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;
                scrollOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setAdapter(adapter);
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        scrollPosition = position;
        scrollOffset = 0f;
        tabAdapter.setCurrentIndicatorPosition(position);
        tabAdapter.notifyDataSetChanged();
        smoothScrollToPosition(position);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        View current = tabLayoutManager.findViewByPosition(scrollPosition);
        if (current == null || indicatorHeight <= 0) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabLayoutManager.findViewByPosition(scrollPosition + 1);
        if (next != null && scrollOffset > 0f) {
            // Slides and stretches from this tab to the next one as the pager moves.
            left += (next.getLeft() - current.getLeft()) * scrollOffset;
            right += (next.getRight() - current.getRight()) * scrollOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    /**
     * Makes the tab views; the tab layout tells it which tab is current.
     */
    public abstract static class Adapter<T extends ViewHolder> extends RecyclerView.Adapter<T> {

        protected ViewPager viewPager;
        private int currentIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public int getCurrentIndicatorPosition() {
            return currentIndicatorPosition;
        }

        public void setCurrentIndicatorPosition(int currentIndicatorPosition) {
            this.currentIndicatorPosition = currentIndicatorPosition;
        }
    }
}
