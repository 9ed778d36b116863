package com.galvarex.app.ui.search;

import com.arlib.floatingsearchview.FloatingSearchView;

import java.util.List;

import unnamed.FocusHistoryConsumer;

/**
 * Focusing the search bar fills the suggestion panel with saved history. Clearing focus does
 * nothing.
 */
public class SearchPageActivity$2 implements FloatingSearchView.OnFocusChangeListener {
    final SearchPageActivity activity;

    SearchPageActivity$2(SearchPageActivity activity) {
        this.activity = activity;
    }

    public static void handleItems(SearchPageActivity$2 listener, List items) {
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
