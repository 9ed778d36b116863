/*
 * Adapts an untyped Rx Action1 into a call on the activity's static bridge: create captures one
 * activity, and call casts each emission to a raw List before passing both on.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity;

import java.util.List;

import rx.functions.Action1;

/**
 * Rx callback for the saved history shown when the query is emptied: each list goes to
 * SearchPageActivity.showHistoryFrom, which swaps it into the suggestions.
 */
public final class LoadHistoryConsumer implements Action1 {
    private final SearchPageActivity activity;

    private LoadHistoryConsumer(SearchPageActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SearchPageActivity activity) {
        return new LoadHistoryConsumer(activity);
    }

    @Override
    public void call(Object object) {
        // The unchecked cast throws ClassCastException for any non-null emission that is not a
        // List.
        SearchPageActivity.showHistoryFrom(activity, (List) object);
    }
}
