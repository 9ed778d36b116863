/*
 * Rx action bound to one SuggestionBindCallback: each emitted value is cast to a raw List and
 * passed, with that owner, to the static dispatchSetSuggestions.
 */
package unnamed;

import com.galvarex.app.ui.filter.SuggestionBindCallback;

import java.util.List;

import rx.functions.Action1;

public final class SearchFilterListAction implements Action1 {
    private final SuggestionBindCallback owner;

    private SearchFilterListAction(SuggestionBindCallback owner) {
        this.owner = owner;
    }

    public static Action1 create(SuggestionBindCallback owner) {
        return new SearchFilterListAction(owner);
    }

    @Override
    public void call(Object object) {
        SuggestionBindCallback.dispatchSetSuggestions(owner, (List) object);
    }
}
