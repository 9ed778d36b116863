/*
 * Handles the search bar's two actions: a typed query opens the search page directly, while a
 * tapped suggestion is first saved to history through the view model.
 */
package com.galvarex.app.ui.filter;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import unnamed.SearchFilterAddHistoryAction;

public class SearchActionListener implements FloatingSearchView.OnSearchListener {
	final SearchFilterActivity filterActivity;

	SearchActionListener(SearchFilterActivity activity) {
		filterActivity = activity;
	}

	/**
	 * A tapped suggestion is saved to history first. The page then opens from the addHistory
	 * callback, which carries the suggestion along.
	 */
	@Override
	public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
		filterActivity.viewModel.addHistory(searchSuggestion.getBody(), SearchFilterAddHistoryAction.create(this, searchSuggestion));
	}

	@Override
	public void onSearchAction(String s) {
		// Typed searches skip the history save and only hide the keyboard before opening the page
		// with the raw text.
		filterActivity.dismissKeyboard();
		filterActivity.openSearchPage(s);
	}

	/**
	 * The Boolean from the addHistory callback is not read; the page opens with the suggestion's
	 * body.
	 */
	private void onSuggestionSelected(SearchSuggestion searchSuggestion, Boolean item) {
		filterActivity.dismissKeyboard();
		filterActivity.openSearchPage(searchSuggestion.getBody());
	}

	public static void dispatchSuggestionSelected(SearchActionListener listener, SearchSuggestion searchSuggestion, Boolean item) {
		listener.onSuggestionSelected(searchSuggestion, item);
	}
}
