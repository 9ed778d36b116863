/*
 * Click listener that keeps one SearchSuggestion and its SuggestionBindCallback owner; a click
 * hands the owner, that suggestion and the clicked view to the static dispatchRemoveSuggestion.
 */
package unnamed;

import android.view.View;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.galvarex.app.ui.filter.SuggestionBindCallback;

public final class SearchFilterSuggestionClickListener implements View.OnClickListener {
    private final SuggestionBindCallback owner;

    /**
     * Fixed at creation, so each bound row needs its own listener for its own suggestion.
     */
    private final SearchSuggestion suggestion;

    private SearchFilterSuggestionClickListener(SuggestionBindCallback owner, SearchSuggestion suggestion
    ) {
        this.owner = owner;
        this.suggestion = suggestion;
    }

    public static View.OnClickListener create(SuggestionBindCallback owner, SearchSuggestion suggestion) {
        return new SearchFilterSuggestionClickListener(owner, suggestion);
    }

    @Override
    public void onClick(View view) {
        SuggestionBindCallback.dispatchRemoveSuggestion(owner, suggestion, view);
    }
}
