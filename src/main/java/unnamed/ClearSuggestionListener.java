/*
 * Click listener made per history suggestion; it remembers the SuggestionBinder and the suggestion
 * and forwards both, with the view, to the binder's static handleClearSuggestion.
 */
package unnamed;

import android.view.View;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.galvarex.app.ui.search.SearchPageActivity.SuggestionBinder;

/**
 * Click on a history row's clear icon: asks the callback to remove that suggestion, passing the
 * clicked view along.
 */
public final class ClearSuggestionListener implements View.OnClickListener {
    private final SuggestionBinder callback;

    private final SearchSuggestion suggestion;

    private ClearSuggestionListener(SuggestionBinder callback, SearchSuggestion suggestion) {
        this.callback = callback;
        this.suggestion = suggestion;
    }

    /**
     * The suggestion is fixed at creation and cannot change, so each suggestion needs its own
     * listener; one reused across rows would always clear the first suggestion.
     */
    public static View.OnClickListener create(SuggestionBinder callback, SearchSuggestion suggestion) {
        return new ClearSuggestionListener(callback, suggestion);
    }

    @Override
    public void onClick(View view) {
        SuggestionBinder.handleClearSuggestion(callback, suggestion, view);
    }
}
