/*
 * When the search bar gains focus, loads saved history from the view model and swaps it into the
 * bar's suggestion list through the static dispatchSetSuggestions entry; losing focus does
 * nothing.
 */
package com.galvarex.app.ui.filter;

import com.arlib.floatingsearchview.FloatingSearchView;

import java.util.List;

import unnamed.SearchFilterFocusListAction;

public class SearchBarFocusListener implements FloatingSearchView.OnFocusChangeListener {
	final SearchFilterActivity filterActivity;

	SearchBarFocusListener(SearchFilterActivity activity) {
		filterActivity = activity;
	}

	@Override
	public void onFocus() {
		filterActivity.viewModel.loadHistory(SearchFilterFocusListAction.create(this));
	}

	@Override
	public void onFocusCleared() {
	}

	private void setSuggestions(List item) {
		filterActivity.binding.floatingSearchView.swapSuggestions(item);
	}

	public static void dispatchSetSuggestions(SearchBarFocusListener listener, List item) {
		listener.setSuggestions(item);
	}
}
