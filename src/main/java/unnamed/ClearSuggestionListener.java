package unnamed;

import android.view.View;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.galvarex.app.ui.search.SearchPageActivity$1;

/**
 * Click on a history row's clear icon: asks the callback to remove that suggestion, passing the
 * clicked view along.
 */
public final class ClearSuggestionListener implements View.OnClickListener {
    private final SearchPageActivity$1 callback;

    private final SearchSuggestion suggestion;

    private ClearSuggestionListener(SearchPageActivity$1 callback, SearchSuggestion suggestion) {
        this.callback = callback;
        this.suggestion = suggestion;
    }

    public static View.OnClickListener create(SearchPageActivity$1 callback, SearchSuggestion suggestion) {
        return new ClearSuggestionListener(callback, suggestion);
    }

    @Override
    public void onClick(View view) {
        SearchPageActivity$1.handleClearSuggestion(callback, suggestion, view);
    }
}
