/*
 * Rx callback that delivers the result list of a suggestion-started search to a
 * QuerySearchListener; create binds one listener, and each emitted value goes to the static
 * handler together with it.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity.QuerySearchListener;

import java.util.List;

import rx.functions.Action1;

/**
 * Forwards the results of a search started from a suggestion to
 * SearchPageActivity.QuerySearchListener.handleSuggestionSearchResults.
 */
public final class SubmitSearchConsumer implements Action1 {
    private final QuerySearchListener listener;

    private SubmitSearchConsumer(QuerySearchListener listener) {
        this.listener = listener;
    }

    public static Action1 create(QuerySearchListener listener) {
        return new SubmitSearchConsumer(listener);
    }

    @Override
    public void call(Object object) {
        // Unchecked cast: a value that is not a List throws ClassCastException here.
        QuerySearchListener.handleSuggestionSearchResults(listener, (List) object);
    }
}
