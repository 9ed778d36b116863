/*
 * Wraps a RecyclerView with pull-to-refresh, an empty placeholder and paging, all built in code in
 * init. The SwipeRefreshLayout holds the list, the empty view is layered over it, and a small
 * progress bar sits at the bottom for load-more. Three fields steer paging: moreListener, set by
 * setupMoreListener; loadingMore, set when a load is asked for; and noMore, set when setLoadCount
 * reports an empty result. Each scroll calls checkLoadMore, and adapter changes reach
 * onDataChanged through dataObserver, which stops the spinners and clears loadingMore. A refresh,
 * by swipe or by setRefreshing(true), clears both flags so paging starts again.
 */
package com.galvarex.app.widget;

import com.galvarex.app.R;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import unnamed.OnScrollOffsetListener;
import com.galvarex.app.util.Utils;

/**
 * A vertical RecyclerView inside a SwipeRefreshLayout, with an empty view (image and title) shown
 * while the adapter has no items, and a load-more callback that fires once when the list is
 * scrolled to within a given number of items of its end. setLoadCount reports the result of that
 * load; after a load that brought nothing, no more loads are asked for until the next refresh.
 */
public class SuperRecyclerView extends FrameLayout {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private ImageView emptyImageView;
    private TextView emptyTitleView;
    private ProgressBar moreProgress;

    private OnScrollOffsetListener moreListener;
    /**
     * The threshold used until setupMoreListener sets one. With 10, a load is asked for once ten
     * or fewer items remain below the last visible one.
     */
    private int itemLeftToLoadMore = 10;
    /**
     * True from the moment a load is asked for until setLoadCount, an adapter change or a refresh
     * clears it. While true, further scrolling asks for no more loads.
     */
    private boolean loadingMore;
    private boolean noMore;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Only whole-data changes, inserts and removals are observed, because those are the
     * notifications that can change the item count and so the empty view.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public SuperRecyclerView(Context context) {
        super(context);
        init();
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        Context context = getContext();
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        // Pull-to-refresh stays disabled until setRefreshListener gives it a listener, so a swipe
        // cannot start a spinner that no listener handles.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // With clipToPadding off, items scroll through any padding later set on the list instead
        // of being cut off at it.
        recyclerView.setClipToPadding(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // RecyclerView also calls onScrolled after a layout change, so a first page
                // shorter than the screen can trigger a load without any user scroll.
                checkLoadMore();
            }
        });
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyImageView = new ImageView(context);
        emptyImageView.setVisibility(GONE);
        emptyView.addView(emptyImageView, new LinearLayout.LayoutParams(Utils.dip2px(getContext(), 64), Utils.dip2px(getContext(), 64)));
        emptyTitleView = new TextView(context);
        emptyTitleView.setTextColor(Color.GRAY);
        emptyTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        emptyTitleView.setGravity(Gravity.CENTER);
        emptyTitleView.setPadding(Utils.dip2px(getContext(), 16), Utils.dip2px(getContext(), 12), Utils.dip2px(getContext(), 16), 0);
        emptyView.addView(emptyTitleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        emptyView.setVisibility(GONE);
        // Added after the refresh layout, so it is drawn over the list; FrameLayout draws later
        // children on top.
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setEmptyTitleText(R.string.empty_data);

        moreProgress = new ProgressBar(context);
        moreProgress.setIndeterminate(true);
        moreProgress.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(Utils.dip2px(getContext(), 32), Utils.dip2px(getContext(), 32), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        progressParams.bottomMargin = Utils.dip2px(getContext(), 8);
        // Added last, so the load-more spinner is drawn above both the list and the empty view.
        addView(moreProgress, progressParams);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    /**
     * Attaching an adapter ends any refresh or load in progress and shows the empty view while the
     * adapter has no items.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        if (old != null) {
            // The observer is moved to the new adapter, so changes in the old one no longer toggle
            // the empty view or the spinners.
            old.unregisterAdapterDataObserver(dataObserver);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Called directly because setting an adapter goes through no observer; this stops any
        // spinner and sets the empty view for the new adapter's count right away.
        onDataChanged();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        this.refreshListener = listener;
        swipeRefreshLayout.setEnabled(listener != null);
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // Only turning refresh on resets paging; turning it off leaves the paging flags as
            // they are.
            resetLoadMore();
        }
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    private void onSwipeRefresh() {
        resetLoadMore();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * A refresh starts the list over: a load-more still pending or an earlier end is forgotten.
     */
    private void resetLoadMore() {
        noMore = false;
        loadingMore = false;
        moreProgress.setVisibility(GONE);
    }

    /**
     * The listener is asked for more once the last visible item is within max items of the end.
     */
    public void setupMoreListener(OnScrollOffsetListener listener, int max) {
        this.moreListener = listener;
        this.itemLeftToLoadMore = max;
    }

    /**
     * Reports the end of a load-more; false means it brought nothing, so no more are asked for
     * until the next refresh.
     */
    public void setLoadCount(Boolean hasMore) {
        loadingMore = false;
        // A null result counts as no more. Stopping the refresh spinner here also ends a refresh
        // whose result comes back through this method.
        noMore = hasMore == null || !hasMore;
        moreProgress.setVisibility(GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Reports the items a load-more brought; an empty or null list means there are no more.
     */
    public void setLoadCount(List items) {
        // Takes a raw List, so any element type works; only null or emptiness is checked.
        setLoadCount(items != null && !items.isEmpty());
    }

    public void setEmptyTitleText(int resId) {
        emptyTitleView.setText(resId);
    }

    public void setEmptyImageView(int resId) {
        emptyImageView.setImageResource(resId);
        // The image stays hidden until one is set, so by default the empty view shows only the
        // title.
        emptyImageView.setVisibility(VISIBLE);
    }

    private void checkLoadMore() {
        if (moreListener == null || loadingMore || noMore) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int total = layoutManager.getItemCount();
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // left is the number of items below the last visible one. For example, with 50 items and
        // position 42 last visible, left is 7, which is within the default threshold of 10, so a
        // load is asked for.
        int left = total - 1 - lastVisible;
        // findLastVisibleItemPosition gives -1 (RecyclerView.NO_POSITION) when nothing is laid
        // out, so the total > 0 and lastVisible >= 0 checks skip that case.
        if (total > 0 && lastVisible >= 0 && left <= itemLeftToLoadMore) {
            loadingMore = true;
            moreProgress.setVisibility(VISIBLE);
            // Passes the item count, the items left and the last visible position, in that order.
            moreListener.onRangeChanged(total, left, lastVisible);
        }
    }

    private void onDataChanged() {
        swipeRefreshLayout.setRefreshing(false);
        // Any observed adapter change ends a pending load-more, even one not caused by paging.
        loadingMore = false;
        moreProgress.setVisibility(GONE);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        // Without an adapter the empty view stays hidden; it appears only when an adapter is set
        // and has zero items.
        emptyView.setVisibility(adapter != null && empty ? VISIBLE : GONE);
    }
}
