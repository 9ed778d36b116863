package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity$2;

import java.util.List;

import rx.functions.Action1;

/**
 * Forwards the history loaded on focus to SearchPageActivity$2.handleItems.
 */
public final class FocusHistoryConsumer implements Action1 {
    private final SearchPageActivity$2 listener;

    private FocusHistoryConsumer(SearchPageActivity$2 listener) {
        this.listener = listener;
    }

    public static Action1 create(SearchPageActivity$2 listener) {
        return new FocusHistoryConsumer(listener);
    }

    @Override
    public void call(Object object) {
        SearchPageActivity$2.handleItems(listener, (List) object);
    }
}
