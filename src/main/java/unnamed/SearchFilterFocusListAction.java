/*
 * Binds one SearchBarFocusListener at creation and passes every list emitted by the subscribed
 * stream to that listener's static suggestion dispatcher.
 */
package unnamed;

import com.galvarex.app.ui.filter.SearchBarFocusListener;

import java.util.List;

import rx.functions.Action1;

/**
 * Forwards each emitted list to the SearchBarFocusListener suggestion setter. A non-List payload
 * throws ClassCastException.
 */
public final class SearchFilterFocusListAction implements Action1 {
    private final SearchBarFocusListener owner;

    private SearchFilterFocusListAction(SearchBarFocusListener owner) {
        this.owner = owner;
    }

    /**
     * Returns a new instance for each call; the private constructor leaves this as the only way
     * in.
     */
    public static Action1 create(SearchBarFocusListener owner) {
        return new SearchFilterFocusListAction(owner);
    }

    @Override
    public void call(Object object) {
        SearchBarFocusListener.dispatchSetSuggestions(owner, (List) object);
    }
}
