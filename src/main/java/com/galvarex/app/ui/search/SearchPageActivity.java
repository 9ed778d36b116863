/*
 * Keyword search screen built around a FloatingSearchView and a paged result list. The keyword
 * comes from the intent extra, or else from the URI's keyword parameter; it is pushed into the
 * presenter, shown in the bar and searched at once. While the user types, non-empty text asks for
 * suggestions and empty text loads history, and focusing the bar also loads history. Picking a
 * suggestion or submitting typed text calls addHistory, and submitQuery or searchTypedKeyword then
 * sets the keyword and reruns the search, replacing the results. The nested listener classes keep
 * the activity and reach its binding and presenter, with static handle methods routing consumer
 * callbacks into their private methods.
 */
package com.galvarex.app.ui.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.galvarex.app.R;
import com.galvarex.app.ui.filter.HistorySuggestion;
import com.galvarex.app.ui.home.BaseMainFragment;
import com.galvarex.app.util.DrawableHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import rx.Observable;

import unnamed.AddHistoryConsumer;
import unnamed.AddKeywordHistoryConsumer;
import unnamed.ClearSuggestionListener;
import unnamed.TypedSearchConsumer;
import unnamed.DeleteHistoryConsumer;
import unnamed.FocusHistoryConsumer;
import unnamed.LoadHistoryConsumer;
import unnamed.RefreshHistoryConsumer;
import unnamed.SearchPageBinding;
import unnamed.SearchPageHomeListener;
import unnamed.SearchPageListener;
import unnamed.SearchPageLoadMoreListener;
import unnamed.SearchPageQueryListener;
import unnamed.SearchPageRefreshListener;
import unnamed.SubmitSearchConsumer;
import unnamed.SuggestConsumer;

public class SearchPageActivity extends BasePageActivity {

    /**
     * Data-binding object that holds floatingSearchView, recyclerView and fastScroller; it is
     * usable only after setContentView in onCreate.
     */
    SearchPageBinding binding;

    /**
     * The scroll values are ignored; each request loads the next page.
     */
    private void loadMore(int itemCount, int itemsLeft, int lastVisible) {
        loadNextPage();
    }

    /**
     * goBack and handleBack both end in onBackPressed; separate static bridges let different
     * listeners reach them.
     */
    public static void goBackFrom(SearchPageActivity activity) {
        activity.goBack();
    }

    public static void loadMoreFrom(SearchPageActivity activity, int itemCount, int itemsLeft, int lastVisible) {
        activity.loadMore(itemCount, itemsLeft, lastVisible);
    }

    public static void onQueryChangedFrom(SearchPageActivity activity, String oldQuery, String newQuery) {
        activity.onQueryChanged(oldQuery, newQuery);
    }

    /**
     * Live suggestions and saved history only swap the suggestion panel and never touch the
     * result list.
     */
    public static void showSuggestionsFrom(SearchPageActivity activity, List items) {
        activity.showSuggestions(items);
    }

    /**
     * Only the non-empty branch shows progress, and showSuggestions hides it again once the
     * suggestions arrive. Clearing the text hides progress at once, then replaces the panel with
     * saved history.
     */
    private void onQueryChanged(String oldQuery, String newQuery) {
        if (!TextUtils.isEmpty(newQuery)) {
            binding.floatingSearchView.showProgress();
            viewModel.suggest(newQuery, SuggestConsumer.create(this));
        } else {
            binding.floatingSearchView.hideProgress();
            viewModel.loadHistory(LoadHistoryConsumer.create(this));
        }
    }

    /**
     * No hideProgress is needed here, because the empty-query branch hid it before asking for
     * history.
     */
    private void showHistory(List items) {
        binding.floatingSearchView.swapSuggestions(items);
    }

    public static void reloadOnRefresh(SearchPageActivity activity) {
        activity.reloadData();
    }

    public static void showHistoryFrom(SearchPageActivity activity, List items) {
        activity.showHistory(items);
    }

    private void showSuggestions(List items) {
        binding.floatingSearchView.hideProgress();
        binding.floatingSearchView.swapSuggestions(items);
    }

    private void handleBack() {
        onBackPressed();
    }

    public static void handleBackFrom(SearchPageActivity activity) {
        activity.handleBack();
    }

    private void reloadData() {
        loadFirstPage();
    }

    private void goBack() {
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extra wins; the URI fallback needs intent data to be present when the extra
        // is missing.
        if (keyword == null) keyword = getIntent().getData().getQueryParameter("keyword");
        getWindow().setBackgroundDrawableResource(R.color.color_background);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_page);
        binding.floatingSearchView.setOnHomeActionClickListener(SearchPageListener.create(this));
        binding.floatingSearchView.setShowSearchKey(true);
        binding.recyclerView.setEmptyTitleText(R.string.empty_search_text);
        // Fills the base class fields so setItems, appendItems and the scroll helpers work on this
        // screen's list.
        listView = binding.recyclerView;
        layoutManager = (LinearLayoutManager) listView.getRecyclerView().getLayoutManager();
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .colorResId(R.color.color_d2d2d2).build());
        // Pushed to the presenter before loadFirstPage, so the first search already uses this
        // keyword.
        Observable.just(keyword)
                .subscribe(viewModel.getKeywordConsumer());
        binding.floatingSearchView.setSearchBarTitle(keyword);
        // The first page is requested before load-more and refresh listeners are attached.
        loadFirstPage();
        listView.setupMoreListener(SearchPageLoadMoreListener.create(this),
                BaseMainFragment.pageSize);
        listView.setRefreshListener(SearchPageRefreshListener.create(this));
        // The fast scroller drives the inner RecyclerView, not the SuperRecyclerView wrapper.
        binding.fastScroller.setRecyclerView(listView.getRecyclerView());
        ((View) getView(R.id.search_query_section).getParent())
                .setBackgroundResource(R.color.base_color);
        binding.floatingSearchView.setShowMoveUpSuggestion(true);
        binding.floatingSearchView.setOnBindSuggestionCallback(new SuggestionBinder(this));
        binding.floatingSearchView.setOnFocusChangeListener(new HistoryOnFocusListener(this));
        binding.floatingSearchView.setOnQueryChangeListener(SearchPageQueryListener.create(this));
        binding.floatingSearchView.setOnHomeActionClickListener(SearchPageHomeListener.create(this));
        binding.floatingSearchView.setOnSearchListener(new QuerySearchListener(this));
    }

    /**
     * Styles each suggestion row and handles removing a history entry. History entries show a
     * clock icon and a visible clear button; live suggestions show a search icon with the button
     * hidden.
     */
    public static class SuggestionBinder implements SearchSuggestionsAdapter.OnBindSuggestionCallback {
        final SearchPageActivity activity;

        SuggestionBinder(SearchPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBindSuggestion(View v, ImageView leftIcon, TextView body, final SearchSuggestion item, int pos) {
            // Every suggestion given to the view must be a HistorySuggestion, or this cast throws.
            HistorySuggestion historySuggestion = (HistorySuggestion) item;

            leftIcon.setImageDrawable(DrawableHelper.getDrawable(historySuggestion.isFromHistory() ?
                    R.drawable.ic_query_builder_black_24dp :
                    R.drawable.ic_search_gray_24dp
            ));
            ImageView rightIcon = (ImageView) v.findViewById(R.id.right_icon);
            rightIcon.setVisibility(historySuggestion.isFromHistory() ?
                    View.VISIBLE : View.GONE);
            // The right icon is fully reset on each bind, so no alpha, rotation, drawable or
            // listener carries over from a suggestion shown earlier in the same row.
            rightIcon.setAlpha(.36f);
            rightIcon.setRotation(0);
            rightIcon.setImageDrawable(DrawableHelper
                    .getDrawable(R.drawable.ic_clear_black_24dp));
            // The listener keeps both this binder and the item, so a click can delete that entry
            // through handleClearSuggestion.
            rightIcon.setOnClickListener(ClearSuggestionListener
                    .create(this, item));
        }

        /**
         * Deletes by the suggestion's body text; the clicked view is not used.
         */
        private void onClearSuggestion(SearchSuggestion suggestion, View v) {
            activity.viewModel.deleteHistory(
                    suggestion.getBody(),
                    DeleteHistoryConsumer.create(this));
        }

        public static void handleClearSuggestion(SuggestionBinder callback, SearchSuggestion suggestion, View v) {
            callback.onClearSuggestion(suggestion, v);
        }

        public static void handleHistoryChanged(SuggestionBinder callback, Boolean result) {
            callback.refreshHistory(result);
        }


        public static void handleSuggestionItems(SuggestionBinder callback, List items) {
            callback.showSuggestions(items);
        }

        /**
         * The result flag is ignored, so history is reloaded and the panel refreshed whether or
         * not the delete succeeded.
         */
        private void refreshHistory(Boolean result) {
            activity.viewModel.loadHistory(RefreshHistoryConsumer.create(this));
        }

        private void showSuggestions(List items) {
            activity.binding.floatingSearchView.swapSuggestions(items);
        }
    }

    /**
     * Focusing the search bar fills the suggestion panel with saved history; clearing focus does
     * nothing.
     */
    public static class HistoryOnFocusListener implements FloatingSearchView.OnFocusChangeListener {
        final SearchPageActivity activity;

        HistoryOnFocusListener(SearchPageActivity activity) {
            this.activity = activity;
        }

        public static void handleItems(HistoryOnFocusListener listener, List items) {
            listener.showItems(items);
        }

        private void showItems(List items) {
            activity.binding.floatingSearchView.swapSuggestions(items);
        }

        @Override
        public void onFocus() {
            activity.viewModel.loadHistory(FocusHistoryConsumer.create(this));
        }

        @Override
        public void onFocusCleared() {

        }
    }

    /**
     * Starts a search from a picked suggestion or from typed text, and shows the resulting first
     * page.
     */
    public static class QuerySearchListener implements FloatingSearchView.OnSearchListener {
        final SearchPageActivity activity;

        QuerySearchListener(SearchPageActivity activity) {
            this.activity = activity;
        }

        public static void handleSubmitQuery(QuerySearchListener listener, SearchSuggestion suggestion, Boolean result) {
            listener.submitQuery(suggestion, result);
        }

        public static void handleKeywordSaved(QuerySearchListener listener, Boolean result) {
            listener.searchTypedKeyword(result);
        }

        public static void handleSuggestionSearchResults(QuerySearchListener listener, List result) {
            listener.showSuggestionSearchResults(result);
        }


        /**
         * The history result flag is ignored. The keyboard is dismissed, the suggestion body
         * becomes the keyword, and the keyword is pushed into the presenter before search runs, so
         * the new search uses it.
         */
        private void submitQuery(SearchSuggestion suggestion, Boolean result) {
            activity.dismissKeyboard();
            activity.keyword = suggestion.getBody();
            Observable.just(activity.keyword)
                    .subscribe(activity.viewModel.getKeywordConsumer());
            activity.binding.floatingSearchView.setSearchBarTitle(activity.keyword);
            activity.viewModel.search(SubmitSearchConsumer.create(this));
        }

        /**
         * Once the typed keyword is saved to history, it goes back in the bar and the search runs
         * with it.
         */
        private void searchTypedKeyword(Boolean result) {
            // The keyword was already stored by onSearchAction, so only the bar title and
            // presenter need updating.
            activity.dismissKeyboard();
            activity.binding.floatingSearchView.setSearchBarTitle(activity.keyword);
            Observable.just(activity.keyword)
                    .subscribe(activity.viewModel.getKeywordConsumer());
            activity.viewModel.search(TypedSearchConsumer.create(this));
        }

        /**
         * Replaces the results with a new first page, after which more pages may load again. The
         * adapter is attached only the first time.
         */
        private void showSuggestionSearchResults(List result) {
            activity.adapter.setItems(result);
            activity.binding.recyclerView.setLoadCount(result);
            if (activity.binding.recyclerView.getAdapter() == null)
                activity.binding.recyclerView.setAdapter(activity.adapter);
        }


        public static void handleTypedSearchResults(QuerySearchListener listener, List result) {
            listener.showTypedSearchResults(result);
        }

        /**
         * Same steps as showSuggestionSearchResults: replace the items, reset the load count from
         * the new page, and attach the adapter once.
         */
        private void showTypedSearchResults(List result) {
            activity.adapter.setItems(result);
            activity.binding.recyclerView.setLoadCount(result);
            if (activity.binding.recyclerView.getAdapter() == null) {
                activity.binding.recyclerView.setAdapter(activity.adapter);
            }
        }

        @Override
        public void onSuggestionClicked(SearchSuggestion suggestion) {
            // The suggestion is handed to the consumer so submitQuery can later read its body.
            activity.viewModel.addHistory(suggestion.getBody(), AddHistoryConsumer.create(this, suggestion));
        }

        @Override
        public void onSearchAction(String query) {
            // The keyword is stored before addHistory, because searchTypedKeyword reads it back
            // from the activity.
            activity.keyword = query;
            activity.viewModel.addHistory(activity.keyword, AddKeywordHistoryConsumer.create(this));
        }
    }
}
