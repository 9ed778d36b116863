/*
 * Binds one SuggestionBinder at creation and passes every emitted history list, cast to a raw
 * List, to the binder's static handler together with that binder.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity.SuggestionBinder;

import java.util.List;

import rx.functions.Action1;

/**
 * Forwards each reloaded history list to SearchPageActivity.SuggestionBinder.handleSuggestionItems.
 */
public final class RefreshHistoryConsumer implements Action1 {
    private final SuggestionBinder callback;

    private RefreshHistoryConsumer(SuggestionBinder callback) {
        this.callback = callback;
    }

    public static Action1 create(SuggestionBinder callback) {
        return new RefreshHistoryConsumer(callback);
    }

    @Override
    public void call(Object object) {
        // A non-null emission that is not a List throws ClassCastException here.
        SuggestionBinder.handleSuggestionItems(callback, (List) object);
    }
}
