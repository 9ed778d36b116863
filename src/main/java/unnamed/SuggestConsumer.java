/*
 * Rx subscriber step for live suggestions: create binds one SearchPageActivity, and every emitted
 * list is passed with that activity to its static showSuggestionsFrom.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity;

import java.util.List;

import rx.functions.Action1;

/**
 * Rx callback for the live suggestions of the typed text: each list goes to
 * SearchPageActivity.showSuggestionsFrom, which hides the progress and shows it.
 */
public final class SuggestConsumer implements Action1 {
    private final SearchPageActivity activity;

    private SuggestConsumer(SearchPageActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SearchPageActivity activity) {
        return new SuggestConsumer(activity);
    }

    @Override
    public void call(Object object) {
        // A value that is not a List fails the cast with ClassCastException.
        SearchPageActivity.showSuggestionsFrom(activity, (List) object);
    }
}
