package com.galvarex.app.ui.search;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.List;

import rx.Observable;

import unnamed.AddHistoryConsumer;
import unnamed.AddKeywordHistoryConsumer;
import unnamed.CloseSearchConsumer;
import unnamed.SubmitSearchConsumer;

public class SearchPageActivity$3 implements FloatingSearchView.OnSearchListener {
    final SearchPageActivity activity;

    SearchPageActivity$3(SearchPageActivity activity) {
        this.activity = activity;
    }

    public static void handleSubmitQuery(SearchPageActivity$3 listener, SearchSuggestion suggestion, Boolean result) {
        listener.submitQuery(suggestion, result);
    }

    public static void handleSearchClosed(SearchPageActivity$3 listener, Boolean result) {
        listener.closeSearch(result);
    }

    public static void handleResults(SearchPageActivity$3 listener, List result) {
        listener.showResults(result);
    }


    /**
     * The chosen suggestion becomes the keyword. It reaches the presenter synchronously before the
     * search, which then runs on the new text.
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
     * Closing puts the current keyword back in the bar and repeats the search with it.
     */
    private void closeSearch(Boolean result) {
        activity.dismissKeyboard();
        activity.binding.floatingSearchView.setSearchBarTitle(activity.keyword);
        Observable.just(activity.keyword)
                .subscribe(activity.viewModel.getKeywordConsumer());
        activity.viewModel.search(CloseSearchConsumer.create(this));
    }

    /**
     * Replaces the results with a new first page, after which more pages may load again. The
     * adapter is attached only the first time.
     */
    private void showResults(List result) {
        activity.adapter.setItems(result);
        activity.binding.recyclerView.setLoadCount(result);
        if (activity.binding.recyclerView.getAdapter() == null)
            activity.binding.recyclerView.setAdapter(activity.adapter);
    }


    public static void handleUpdateResults(SearchPageActivity$3 listener, List result) {
        listener.updateResults(result);
    }

    private void updateResults(List result) {
        activity.adapter.setItems(result);
        activity.binding.recyclerView.setLoadCount(result);
        if (activity.binding.recyclerView.getAdapter() == null) {
            activity.binding.recyclerView.setAdapter(activity.adapter);
        }
    }

    @Override
    public void onSuggestionClicked(SearchSuggestion suggestion) {
        activity.viewModel.addHistory(suggestion.getBody(), AddHistoryConsumer.create(this, suggestion));
    }

    @Override
    public void onSearchAction(String query) {
        // The keyword is set first so later steps read the typed query.
        activity.keyword = query;
        activity.viewModel.addHistory(activity.keyword, AddKeywordHistoryConsumer.create(this));
    }
}
