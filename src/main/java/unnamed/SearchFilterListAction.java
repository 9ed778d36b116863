package unnamed;

import com.galvarex.app.ui.filter.SearchFilterActivity$1;

import java.util.List;

import rx.functions.Action1;

/**
 * Forwards each emitted list to the owner's suggestion setter. A non-List payload throws
 * ClassCastException.
 */
public final class SearchFilterListAction implements Action1 {
    private final SearchFilterActivity$1 owner;

    private SearchFilterListAction(SearchFilterActivity$1 owner) {
        this.owner = owner;
    }

    public static Action1 create(SearchFilterActivity$1 owner) {
        return new SearchFilterListAction(owner);
    }

    @Override
    public void call(Object object) {
        SearchFilterActivity$1.dispatchSetSuggestions(owner, (List) object);
    }
}
