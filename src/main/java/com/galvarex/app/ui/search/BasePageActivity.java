/*
 * Base screen for paged search results. onCreate reads a keyword and a parcelable payload from the
 * intent, then builds the adapter and presenter. Subclasses must set listView and layoutManager
 * before any scroll or list update runs. setItems replaces the list contents and attaches the
 * adapter on first use, while appendItems adds a further page. Static helpers forward calls from
 * the listener and consumer classes into the private methods.
 */
package com.galvarex.app.ui.search;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.galvarex.app.R;
import com.galvarex.app.ui.base.BaseActivity;
import com.galvarex.app.ui.base.BaseRecyclerViewAdapter;
import com.galvarex.app.widget.SuperRecyclerView;

import java.util.List;

import unnamed.BasePageClickListener;
import unnamed.BasePageListConsumer;
import unnamed.BasePageResultConsumer;
import unnamed.SearchPresenter;

public class BasePageActivity extends BaseActivity {
    protected String                   keyword;
    protected Parcelable               data;
    protected View                     fab;
    // set when a smooth scroll may stop short of its target; the scroll listener finishes it
    protected boolean                  pendingScroll = false;
    protected SuperRecyclerView        listView;
    protected LinearLayoutManager      layoutManager;
    BaseRecyclerViewAdapter     adapter;
    SearchPresenter viewModel;
    /**
     * Built during construction, while listView is still null, so a click can only scroll once a
     * subclass has wired the list.
     */
    protected View.OnClickListener fabClickListener = BasePageClickListener.create(this);


    /**
     * Chooses one of three scrolls. At or above the first visible item it smooth-scrolls straight
     * there. Inside the visible range it scrolls by the child's top offset, so the item lands at
     * the top edge. Below the last visible item it smooth-scrolls and sets pendingScroll, because
     * that scroll may stop as soon as the item appears. On an empty list both visible positions
     * are -1, so a target of 0 takes the last branch.
     */
    private void scrollToPosition(int position) {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (position <= firstPosition) {
            listView.getRecyclerView().smoothScrollToPosition(position);
        } else if (position <= lastPosition) {
            // getChildAt counts from the first visible child, so with first position 3 and target
            // 5 the child index is 2.
            int top = listView.getRecyclerView().getChildAt(position - firstPosition).getTop();
            listView.getRecyclerView().smoothScrollBy(0, top);
        } else {
            listView.getRecyclerView().smoothScrollToPosition(position);
            pendingScroll = true;
        }
    }

    private void scrollToTop(View view) {
        scrollToPosition(0);
    }

    public static void onFabClicked(BasePageActivity activity, View view) {
        activity.scrollToTop(view);
    }

    public static void appendItemsFrom(BasePageActivity activity, List items) {
        activity.appendItems(items);
    }

    private void setItems(List list) {
        adapter.setItems(list);
        // The adapter is attached only after it already holds items, and only once.
        if (listView.getAdapter() == null) listView.setAdapter(adapter);
    }

    public static void setItemsFrom(BasePageActivity activity, List items) {
        activity.setItems(items);
    }

    private void appendItems(List items) {
        adapter.addItems(items);
        listView.setLoadCount(items);
    }

    protected void loadNextPage() {
        viewModel.loadNextPage(BasePageListConsumer.create(this));
    }

    protected void loadFirstPage() {
        viewModel.search(BasePageResultConsumer.create(this));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getIntent().getStringExtra("keyword");
        data = getIntent().getParcelableExtra("KEY_DATA");
        getWindow().setBackgroundDrawableResource(R.color.color_background);
        adapter = new SearchPageAdapter(this);
        viewModel = new SearchPresenter(this);
        initViewModel(viewModel);
    }


}
