package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity$3;

import java.util.List;

import rx.functions.Action1;

/**
 * Forwards the results of a search started from a suggestion to SearchPageActivity$3.handleResults.
 */
public final class SubmitSearchConsumer implements Action1 {
    private final SearchPageActivity$3 listener;

    private SubmitSearchConsumer(SearchPageActivity$3 listener) {
        this.listener = listener;
    }

    public static Action1 create(SearchPageActivity$3 listener) {
        return new SubmitSearchConsumer(listener);
    }

    @Override
    public void call(Object object) {
        SearchPageActivity$3.handleResults(listener, (List) object);
    }
}
