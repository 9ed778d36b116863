package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity$1;

import java.util.List;

import rx.functions.Action1;

/**
 * Forwards each reloaded history list to SearchPageActivity$1.handleSuggestionItems.
 */
public final class RefreshHistoryConsumer implements Action1 {
    private final SearchPageActivity$1 callback;

    private RefreshHistoryConsumer(SearchPageActivity$1 callback) {
        this.callback = callback;
    }

    public static Action1 create(SearchPageActivity$1 callback) {
        return new RefreshHistoryConsumer(callback);
    }

    @Override
    public void call(Object object) {
        SearchPageActivity$1.handleSuggestionItems(callback, (List) object);
    }
}
