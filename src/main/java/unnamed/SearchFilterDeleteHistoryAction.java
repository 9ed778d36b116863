/*
 * Binds one SuggestionBindCallback at creation and passes each result of a history delete, as a
 * Boolean, to its static handler.
 */
package unnamed;

import com.galvarex.app.ui.filter.SuggestionBindCallback;

import rx.functions.Action1;

/**
 * Forwards each emitted Boolean to the owner's history-cleared handler. A non-Boolean payload
 * throws ClassCastException.
 */
public final class SearchFilterDeleteHistoryAction implements Action1 {
    private final SuggestionBindCallback owner;

    private SearchFilterDeleteHistoryAction(SuggestionBindCallback owner) {
        this.owner = owner;
    }

    /**
     * Returns a new instance for each call, so each subscription keeps its own owner.
     */
    public static Action1 create(SuggestionBindCallback owner) {
        return new SearchFilterDeleteHistoryAction(owner);
    }

    @Override
    public void call(Object object) {
        SuggestionBindCallback.dispatchHistoryCleared(owner, (Boolean) object);
    }
}
