package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity$3;

import rx.functions.Action1;

/**
 * Forwards the Boolean result of saving the typed keyword to
 * SearchPageActivity$3.handleSearchClosed.
 */
public final class AddKeywordHistoryConsumer implements Action1 {
    private final SearchPageActivity$3 listener;

    private AddKeywordHistoryConsumer(SearchPageActivity$3 listener) {
        this.listener = listener;
    }

    public static Action1 create(SearchPageActivity$3 listener) {
        return new AddKeywordHistoryConsumer(listener);
    }

    @Override
    public void call(Object object) {
        SearchPageActivity$3.handleSearchClosed(listener, (Boolean) object);
    }
}
