/*
 * Binds each suggestion row in the floating search view and handles removal of history entries.
 * History items get the query_builder icon and a visible clear button; other items get the search
 * icon and no clear button. Tapping clear calls deleteHistory with the item's body, and
 * onHistoryCleared reloads history into the search view through setSuggestions. The static
 * dispatch methods are the entry points for the clear click, the delete result and the reloaded
 * list.
 */
package com.galvarex.app.ui.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.galvarex.app.R;
import com.galvarex.app.util.DrawableHelper;

import java.util.List;

import unnamed.SearchFilterListAction;
import unnamed.SearchFilterSuggestionClickListener;
import unnamed.SearchFilterDeleteHistoryAction;

public class SuggestionBindCallback implements SearchSuggestionsAdapter.OnBindSuggestionCallback {

	final SearchFilterActivity filterActivity;

	SuggestionBindCallback(SearchFilterActivity activity) {
		filterActivity = activity;
	}

	@Override
	public void onBindSuggestion(View suggestionView, ImageView leftIcon, TextView textView,
			SearchSuggestion item, int itemPosition) {
		// Unchecked cast: every suggestion handed to the search view has to be a
		// HistorySuggestion.
		HistorySuggestion suggestion = (HistorySuggestion) item;
		leftIcon.setImageDrawable(suggestion.isFromHistory() ?
				DrawableHelper.getDrawable(R.drawable.ic_query_builder_black_24dp)
				: DrawableHelper.getDrawable(R.drawable.ic_search_gray_24dp));
		ImageView rightIcon = (ImageView) suggestionView.findViewById(R.id.right_icon);
		rightIcon.setVisibility(suggestion.isFromHistory() ? View.VISIBLE : View.GONE);
		// Alpha, rotation and image are reset on every bind because row views are reused between
		// suggestions.
		rightIcon.setAlpha(.36f);
		rightIcon.setRotation(0);
		rightIcon.setImageDrawable(DrawableHelper.getDrawable(R.drawable.ic_clear_black_24dp));
		// The listener carries this row's item, so the delete uses its body rather than the row
		// position.
		rightIcon.setOnClickListener(SearchFilterSuggestionClickListener.create(this, item));
	}

	/**
	 * The Boolean result is not read; history is reloaded regardless.
	 */
	private void onHistoryCleared(Boolean item) {
		filterActivity.viewModel.loadHistory(SearchFilterListAction.create(this));
	}

	private void setSuggestions(List item) {
		filterActivity.binding.floatingSearchView.swapSuggestions(item);
	}

	private void onRemoveSuggestion(SearchSuggestion item, View itemView) {
		filterActivity.viewModel.deleteHistory(item.getBody(), SearchFilterDeleteHistoryAction.create(this));	}

	public static void dispatchSetSuggestions(SuggestionBindCallback callback, List item) {
		callback.setSuggestions(item);
	}

	public static void dispatchHistoryCleared(SuggestionBindCallback callback, Boolean item) {
		callback.onHistoryCleared(item);
	}

	public static void dispatchRemoveSuggestion(SuggestionBindCallback callback, SearchSuggestion item, View itemView) {
		callback.onRemoveSuggestion(item, itemView);
	}
}
