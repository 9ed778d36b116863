package com.galvarex.app.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.galvarex.app.R;
import com.galvarex.app.ui.filter.HistorySuggestion;
import com.galvarex.app.util.DrawableHelper;

import java.util.List;

import unnamed.ClearSuggestionListener;
import unnamed.DeleteHistoryConsumer;
import unnamed.RefreshHistoryConsumer;

/**
 * Binds suggestion rows. Every suggestion must be a HistorySuggestion, or the cast fails.
 */
public class SearchPageActivity$1 implements SearchSuggestionsAdapter.OnBindSuggestionCallback {
    final SearchPageActivity activity;

    SearchPageActivity$1(SearchPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindSuggestion(View v, ImageView leftIcon, TextView body, final SearchSuggestion item, int pos) {
        HistorySuggestion historySuggestion = (HistorySuggestion) item;

        // History entries get a clock icon and a visible clear button; live suggestions get a
        // search icon and no button.
        leftIcon.setImageDrawable(DrawableHelper.getDrawable(historySuggestion.isFromHistory() ?
                R.drawable.ic_query_builder_black_24dp :
                R.drawable.ic_search_gray_24dp
        ));
        ImageView rightIcon = (ImageView) v.findViewById(R.id.right_icon);
        rightIcon.setVisibility(historySuggestion.isFromHistory() ?
                View.VISIBLE : View.GONE);
        // Alpha, rotation and icon are set on every bind because row views are reused.
        rightIcon.setAlpha(.36f);
        rightIcon.setRotation(0);
        rightIcon.setImageDrawable(DrawableHelper
                .getDrawable(R.drawable.ic_clear_black_24dp));
        rightIcon.setOnClickListener(ClearSuggestionListener
                .create(this, item));
    }

    /**
     * The suggestion's body text is the key passed for deletion.
     */
    private void onClearSuggestion(SearchSuggestion suggestion, View v) {
        activity.viewModel.deleteHistory(
                suggestion.getBody(),
                DeleteHistoryConsumer.create(this));
    }

    public static void handleClearSuggestion(SearchPageActivity$1 callback, SearchSuggestion suggestion, View v) {
        callback.onClearSuggestion(suggestion, v);
    }

    public static void handleHistoryChanged(SearchPageActivity$1 callback, Boolean result) {
        callback.refreshHistory(result);
    }


    public static void handleSuggestionItems(SearchPageActivity$1 callback, List items) {
        callback.showSuggestions(items);
    }

    /**
     * The result flag is ignored, and history is always reloaded and shown again.
     */
    private void refreshHistory(Boolean result) {
        activity.viewModel.loadHistory(RefreshHistoryConsumer.create(this));
    }

    private void showSuggestions(List items) {
        activity.binding.floatingSearchView.swapSuggestions(items);
    }
}
