/*
 * Binds one QuerySearchListener in create and, for every value the Rx stream emits, hands that
 * listener and the value to the listener type's static typed-search handler.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity.QuerySearchListener;

import java.util.List;

import rx.functions.Action1;

/**
 * Forwards the results of a search started from the search key to
 * SearchPageActivity.QuerySearchListener.handleTypedSearchResults.
 */
public final class TypedSearchConsumer implements Action1 {
    private final QuerySearchListener listener;

    private TypedSearchConsumer(QuerySearchListener listener) {
        this.listener = listener;
    }

    public static Action1 create(QuerySearchListener listener) {
        return new TypedSearchConsumer(listener);
    }

    @Override
    public void call(Object object) {
        // The raw List cast checks only the outer type; element types are not checked here.
        QuerySearchListener.handleTypedSearchResults(listener, (List) object);
    }
}
