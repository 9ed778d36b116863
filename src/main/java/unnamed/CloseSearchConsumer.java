package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity$3;

import java.util.List;

import rx.functions.Action1;

/**
 * Forwards the results of a search started from the search key to
 * SearchPageActivity$3.handleUpdateResults.
 */
public final class CloseSearchConsumer implements Action1 {
    private final SearchPageActivity$3 listener;

    private CloseSearchConsumer(SearchPageActivity$3 listener) {
        this.listener = listener;
    }

    public static Action1 create(SearchPageActivity$3 listener) {
        return new CloseSearchConsumer(listener);
    }

    @Override
    public void call(Object object) {
        SearchPageActivity$3.handleUpdateResults(listener, (List) object);
    }
}
