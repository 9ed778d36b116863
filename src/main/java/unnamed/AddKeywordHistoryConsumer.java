/*
 * Rx callback bound to one QuerySearchListener, built only through create, that passes each
 * emitted value on as a Boolean.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity.QuerySearchListener;

import rx.functions.Action1;

/**
 * Forwards the Boolean result of saving the typed keyword to
 * SearchPageActivity.QuerySearchListener.handleKeywordSaved.
 */
public final class AddKeywordHistoryConsumer implements Action1 {
    private final QuerySearchListener listener;

    private AddKeywordHistoryConsumer(QuerySearchListener listener) {
        this.listener = listener;
    }

    public static Action1 create(QuerySearchListener listener) {
        return new AddKeywordHistoryConsumer(listener);
    }

    @Override
    public void call(Object object) {
        // A non-Boolean emission throws ClassCastException; the listener is passed as an argument
        // because handleKeywordSaved is static.
        QuerySearchListener.handleKeywordSaved(listener, (Boolean) object);
    }
}
