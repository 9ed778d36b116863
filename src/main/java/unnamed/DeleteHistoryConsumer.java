package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity$1;

import rx.functions.Action1;

/**
 * Forwards each Boolean delete result to SearchPageActivity$1.handleHistoryChanged.
 */
public final class DeleteHistoryConsumer implements Action1 {
    private final SearchPageActivity$1 callback;

    private DeleteHistoryConsumer(SearchPageActivity$1 callback) {
        this.callback = callback;
    }

    public static Action1 create(SearchPageActivity$1 callback) {
        return new DeleteHistoryConsumer(callback);
    }

    @Override
    public void call(Object object) {
        SearchPageActivity$1.handleHistoryChanged(callback, (Boolean) object);
    }
}
