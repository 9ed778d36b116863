package com.galvarex.app.ui.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.galvarex.app.R;
import com.galvarex.app.ui.home.BaseMainFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import rx.Observable;

import unnamed.LoadHistoryConsumer;
import unnamed.SearchPageBinding;
import unnamed.SearchPageHomeListener;
import unnamed.SearchPageListener;
import unnamed.SearchPageLoadMoreListener;
import unnamed.SearchPageQueryListener;
import unnamed.SearchPageRefreshListener;
import unnamed.SuggestConsumer;
import android.databinding.DataBindingUtil;

/**
 * Search screen built on FloatingSearchView. The suggestion panel and the result list are filled
 * through separate paths.
 */
public class SearchPageActivity extends BasePageActivity {

    SearchPageBinding binding;

    private void refreshAfterFilter(int l, int sex, int sizeIndex) {
        refreshData();
    }

    public static void goBackOnRefresh(SearchPageActivity activity) {
        activity.goBack();
    }

    public static void refreshAfterFilterFrom(SearchPageActivity activity, int l, int sex, int sizeIndex) {
        activity.refreshAfterFilter(l, sex, sizeIndex);
    }

    /**
     * A non-empty query shows suggestions for that text; an empty query shows saved history
     * instead.
     */
    public static void onQueryChangedFrom(SearchPageActivity activity, String oldQuery, String newQuery) {
        activity.onQueryChanged(oldQuery, newQuery);
    }

    /**
     * Static methods hide rather than override, so the argument's declared type decides whether
     * this method or the base one runs. Here setItemsFrom routes to appendItems and
     * appendItemsFrom to setItems. Both only swap suggestions and never touch the result list.
     */
    public static void setItemsFrom(SearchPageActivity activity, List items) {
        activity.appendItems(items);
    }

    private void onQueryChanged(String oldQuery, String newQuery) {
        if (!TextUtils.isEmpty(newQuery)) {
            binding.floatingSearchView.showProgress();
            viewModel.suggest(newQuery, SuggestConsumer.create(this));
        } else {
            binding.floatingSearchView.hideProgress();
            viewModel.loadHistory(LoadHistoryConsumer.create(this));
        }
    }

    private void setItems(List items) {
        binding.floatingSearchView.swapSuggestions(items);
    }

    public static void loadMoreFrom(SearchPageActivity activity) {
        activity.loadMoreData2();
    }

    public static void appendItemsFrom(SearchPageActivity activity, List items) {
        activity.setItems(items);
    }

    private void appendItems(List items) {
        binding.floatingSearchView.hideProgress();
        binding.floatingSearchView.swapSuggestions(items);
    }

    private void handleBack() {
        onBackPressed();
    }

    public static void handleBackFrom(SearchPageActivity activity) {
        activity.handleBack();
    }

    private void loadMoreData2() {
        loadMoreData();
    }

    private void goBack() {
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no keyword extra was given, the keyword falls back to the "keyword" query parameter
        // of the launching URI.
        if (keyword == null) keyword = getIntent().getData().getQueryParameter("keyword");
        getWindow().setBackgroundDrawableResource(R.color.color_background);
        binding = (SearchPageBinding) DataBindingUtil.setContentView(this, R.layout.activity_search_page);
        binding.floatingSearchView.setOnHomeActionClickListener(SearchPageListener.create(this));
        binding.floatingSearchView.setShowSearchKey(true);
        binding.recyclerView.setEmptyTitleText(R.string.empty_search_text);
        // The base class scroll code uses these two fields, so they must point at this layout's
        // list.
        listView = binding.recyclerView;
        layoutManager = (LinearLayoutManager) listView.getRecyclerView().getLayoutManager();
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .colorResId(R.color.color_d2d2d2).build());
        // Delivered synchronously, so the first search below runs with this keyword.
        Observable.just(keyword)
                .subscribe(viewModel.getKeywordConsumer());
        binding.floatingSearchView.setSearchBarTitle(keyword);
        loadMoreData();
        listView.setupMoreListener(SearchPageLoadMoreListener.create(this),
                BaseMainFragment.pageSize);
        listView.setRefreshListener(SearchPageRefreshListener.create(this));
        binding.fastScroller.setRecyclerView(listView.getRecyclerView());
        ((View) ((CardView) getView(R.id.search_query_section)).getParent())
                .setBackgroundResource(R.color.base_color);
        binding.floatingSearchView.setShowMoveUpSuggestion(true);
        binding.floatingSearchView.setOnBindSuggestionCallback(new SearchPageActivity$1(this));
        binding.floatingSearchView.setOnFocusChangeListener(new SearchPageActivity$2(this));
        binding.floatingSearchView.setOnQueryChangeListener(SearchPageQueryListener.create(this));
        // A home-action listener was already set above; this call sets one again.
        binding.floatingSearchView.setOnHomeActionClickListener(SearchPageHomeListener.create(this));
        binding.floatingSearchView.setOnSearchListener(new SearchPageActivity$3(this));
    }
}
