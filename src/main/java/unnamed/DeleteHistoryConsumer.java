/*
 * Rx action bound to one SuggestionBinder; create builds it, and call passes each emission, cast
 * to Boolean, to the binder's static handler.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity.SuggestionBinder;

import rx.functions.Action1;

/**
 * Forwards each Boolean delete result to SearchPageActivity.SuggestionBinder.handleHistoryChanged.
 */
public final class DeleteHistoryConsumer implements Action1 {
    private final SuggestionBinder callback;

    private DeleteHistoryConsumer(SuggestionBinder callback) {
        this.callback = callback;
    }

    public static Action1 create(SuggestionBinder callback) {
        return new DeleteHistoryConsumer(callback);
    }

    @Override
    public void call(Object object) {
        // Anything other than a Boolean or null throws ClassCastException here.
        SuggestionBinder.handleHistoryChanged(callback, (Boolean) object);
    }
}
