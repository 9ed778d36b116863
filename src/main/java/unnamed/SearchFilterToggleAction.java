package unnamed;

import com.galvarex.app.ui.filter.SearchFilterActivity$1;

import rx.functions.Action1;

/**
 * Forwards each emitted Boolean to the owner's history-cleared handler. A non-Boolean payload
 * throws ClassCastException.
 */
public final class SearchFilterToggleAction implements Action1 {
    private final SearchFilterActivity$1 owner;

    private SearchFilterToggleAction(SearchFilterActivity$1 owner) {
        this.owner = owner;
    }

    public static Action1 create(SearchFilterActivity$1 owner) {
        return new SearchFilterToggleAction(owner);
    }

    @Override
    public void call(Object object) {
        SearchFilterActivity$1.dispatchHistoryCleared(owner, (Boolean) object);
    }
}
