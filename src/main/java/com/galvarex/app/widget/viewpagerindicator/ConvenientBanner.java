/*
 * Shows a list of items in a ViewPager whose pages are built by Holders, with indicator dots drawn
 * over its bottom edge. In a looping pager the adapter reports the item count times LOOP_REPEAT.
 * realPosition maps any pager position back to an item index, and startPosition maps an item to a
 * page in the middle. The dots, the forwarded listener calls, the holders and the auto-turn task
 * all go through that mapping. setPages must come first: it makes the adapter that setCanLoop and
 * turning work on.
 */
package com.galvarex.app.widget.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvarex.app.widget.viewpagerindicator.holder.CBViewHolderCreator;
import com.galvarex.app.widget.viewpagerindicator.holder.Holder;

import java.util.ArrayList;
import java.util.List;
import com.galvarex.app.util.Utils;

/**
 * A banner: a ViewPager whose pages are made by Holders from a CBViewHolderCreator, one per item,
 * with a row of indicator dots over its bottom edge. It can loop (swiping past the last item
 * shows the first again) and turn its pages by itself every few seconds.
 * Page positions given to the page change listener are item indexes.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /**
     * How many times the items repeat in a looping pager; it starts in the middle.
     */
    private static final int LOOP_REPEAT = 300;

    private final List<ImageView> dots = new ArrayList<>();
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    /**
     * Kept as the caller's list itself; null is turned into an empty list.
     */
    private List<T> data = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    private BannerPagerAdapter pagerAdapter;
    private int[] indicatorRes;
    private boolean canLoop = true;
    /**
     * turnTask checks this flag on every run, so stopTurning also halts a task that was already
     * posted.
     */
    private boolean turning;
    private long turningTime;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages or turning off, the task returns without posting itself
            // again. Turning then stays stopped until startTurning is called again.
            if (!turning || pagerAdapter == null || pagerAdapter.getCount() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next >= pagerAdapter.getCount()) {
                // Example with 4 items looping: the count is 1200, so from page 1199 it goes back
                // to page 600, item 0. A non-looping pager goes back to page 0.
                next = loops() ? startPosition(0) : 0;
            }
            viewPager.setCurrentItem(next, true);
            // Posting itself again keeps a single chain running. startTurning removes any older
            // chain first.
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        super(context);
        init();
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        viewPager = new ViewPager(getContext());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Dots and the outside listener always get item indexes, never raw pager
                // positions.
                updateDots(realPosition(position));
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // The pager is added first and the indicator after it, so the dots are drawn over the
        // pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(getContext());
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        // Each margin is 10, converted through Utils.dip2px.
        params.setMargins(Utils.dip2px(getContext(), 10), Utils.dip2px(getContext(), 10), Utils.dip2px(getContext(), 10), Utils.dip2px(getContext(), 10));
        addView(indicatorLayout, params);
    }

    private boolean loops() {
        // A single item never loops, so its pager has one page and the turn task does nothing.
        return canLoop && data.size() > 1;
    }

    private int realPosition(int position) {
        // Example with 4 items: page 603 gives 603 % 4 = 3. Empty data gives 0, which avoids
        // dividing by zero.
        return data.isEmpty() ? 0 : position % data.size();
    }

    /**
     * The pager position that shows the given item: in a looping pager, one in the middle.
     */
    private int startPosition(int item) {
        // Example with 4 items: 4 * 150 + 0 = 600, leaving 600 pages to swipe back through before
        // page 0.
        return loops() ? data.size() * (LOOP_REPEAT / 2) + item : item;
    }

    /**
     * The new adapter restarts the pager at item 0, and the dots are rebuilt for the new item
     * count.
     */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> data) {
        this.holderCreator = holderCreator;
        this.data = data == null ? new ArrayList<T>() : data;
        pagerAdapter = new BannerPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startPosition(0), false);
        buildDots();
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        // The item index is read before the adapter is replaced, because setAdapter changes the
        // pager's current page. Example: 4 items on page 602 (item 2) with looping turned off move
        // to page 2.
        int item = realPosition(viewPager.getCurrentItem());
        this.canLoop = canLoop;
        if (pagerAdapter != null) {
            // A new adapter makes the pager take the new page count from scratch.
            pagerAdapter = new BannerPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(startPosition(item), false);
        }
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        indicatorLayout.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * @param indicatorRes two drawables: the dot of other pages, then the dot of the current page
     */
    public ConvenientBanner setPageIndicator(int[] indicatorRes) {
        this.indicatorRes = indicatorRes;
        // buildDots also runs in setPages, so this setter and setPages may be called in either
        // order.
        buildDots();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        // A value of 0 removes a rule, so only the chosen alignment stays set. setLayoutParams
        // then applies the change.
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicatorLayout.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
        return this;
    }

    /**
     * Turns to the next page every turningTime ms until stopTurning.
     */
    public ConvenientBanner startTurning(long turningTime) {
        this.turningTime = turningTime;
        turning = true;
        removeCallbacks(turnTask);
        postDelayed(turnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    /**
     * One dot per item, not per pager page. Without both drawables no dots are made, and
     * updateDots then has nothing to set.
     */
    private void buildDots() {
        indicatorLayout.removeAllViews();
        dots.clear();
        if (indicatorRes == null || indicatorRes.length < 2) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(Utils.dip2px(getContext(), 3), 0, Utils.dip2px(getContext(), 3), 0);
            indicatorLayout.addView(dot);
            dots.add(dot);
        }
        updateDots(realPosition(viewPager.getCurrentItem()));
    }

    private void updateDots(int current) {
        for (int i = 0; i < dots.size(); i++) {
            // indicatorRes[1] goes on the current item's dot and indicatorRes[0] on all others.
            dots.get(i).setImageResource(indicatorRes[i == current ? 1 : 0]);
        }
    }

    /**
     * Each instantiated page gets a new Holder and view. The view itself is the key object:
     * isViewFromObject matches it by identity and destroyItem removes it.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Example: 4 items looping give 1200 pages; without looping, 4.
            return loops() ? data.size() * LOOP_REPEAT : data.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            int item = realPosition(position);
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            // The holder gets the item index and that item's data, not the pager position.
            holder.UpdateUI(container.getContext(), item, data.get(item));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
