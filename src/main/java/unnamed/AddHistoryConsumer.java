/*
 * Rx callback for a chosen search suggestion: create captures a listener and the clicked
 * suggestion, and each emission reaches the static handleSubmitQuery with both.
 */
package unnamed;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.galvarex.app.ui.search.SearchPageActivity.QuerySearchListener;

import rx.functions.Action1;

/**
 * Pairs the clicked suggestion with the Boolean result of saving it, and hands both to
 * SearchPageActivity.QuerySearchListener.handleSubmitQuery.
 */
public final class AddHistoryConsumer implements Action1 {
    private final QuerySearchListener listener;

    private final SearchSuggestion suggestion;

    private AddHistoryConsumer(QuerySearchListener listener, SearchSuggestion suggestion) {
        this.listener = listener;
        this.suggestion = suggestion;
    }

    public static Action1 create(QuerySearchListener listener, SearchSuggestion suggestion) {
        return new AddHistoryConsumer(listener, suggestion);
    }

    @Override
    public void call(Object object) {
        // The emitted value must be a Boolean; any other type throws ClassCastException before
        // handleSubmitQuery runs, while null passes the cast unchanged.
        QuerySearchListener.handleSubmitQuery(listener, suggestion, (Boolean) object);
    }
}
