package unnamed;

import com.galvarex.app.ui.filter.SearchFilterActivity$2;

import java.util.List;

import rx.functions.Action1;

/**
 * Forwards each emitted list to the SearchFilterActivity$2 suggestion setter. A non-List payload
 * throws ClassCastException.
 */
public final class SearchFilterSecondListAction implements Action1 {
    private final SearchFilterActivity$2 owner;

    private SearchFilterSecondListAction(SearchFilterActivity$2 owner) {
        this.owner = owner;
    }

    public static Action1 create(SearchFilterActivity$2 owner) {
        return new SearchFilterSecondListAction(owner);
    }

    @Override
    public void call(Object object) {
        SearchFilterActivity$2.dispatchSetSuggestions(owner, (List) object);
    }
}
