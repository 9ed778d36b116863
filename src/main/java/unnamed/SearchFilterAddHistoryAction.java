/*
 * Captures a listener and one suggestion when the subscription is built, then pairs every Boolean
 * result with that suggestion when calling the listener's static dispatcher.
 */
package unnamed;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.galvarex.app.ui.filter.SearchActionListener;

import rx.functions.Action1;

/**
 * Pairs the suggestion captured at creation with each emitted Boolean, so the owner learns which
 * suggestion the result belongs to.
 */
public final class SearchFilterAddHistoryAction implements Action1 {
    private final SearchActionListener owner;

    private final SearchSuggestion suggestion;

    private SearchFilterAddHistoryAction(SearchActionListener owner, SearchSuggestion suggestion
    ) {
        this.owner = owner;
        this.suggestion = suggestion;
    }

    public static Action1 create(SearchActionListener owner, SearchSuggestion suggestion) {
        return new SearchFilterAddHistoryAction(owner, suggestion);
    }

    @Override
    public void call(Object object) {
        // The unchecked cast throws ClassCastException for any non-null value that is not a
        // Boolean.
        SearchActionListener.dispatchSuggestionSelected(owner, suggestion, (Boolean) object);
    }
}
