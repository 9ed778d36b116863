/*
 * Binds one SearchFilterActivity at creation and passes each emitted history list, cast to a raw
 * List, to its static suggestion setter.
 */
package unnamed;

import com.galvarex.app.ui.filter.SearchFilterActivity;

import java.util.List;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted list to the activity's suggestions and keeps the activity
 * referenced while subscribed.
 */
public final class SearchFilterHistoryAction implements Action1 {
    private final SearchFilterActivity activity;

    private SearchFilterHistoryAction(SearchFilterActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SearchFilterActivity activity) {
        return new SearchFilterHistoryAction(activity);
    }

    @Override
    public void call(Object object) {
        // The cast throws ClassCastException for a non-null emission that is not a List.
        SearchFilterActivity.dispatchSetSuggestions(activity, (List) object);
    }
}
