/*
 * Binds one SearchPageActivity and sends every text change from the FloatingSearchView to that
 * activity's static query handler.
 */
package unnamed;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.galvarex.app.ui.search.SearchPageActivity;

/**
 * Passes the old and new query, with the held activity, to SearchPageActivity.onQueryChangedFrom.
 */
public final class SearchPageQueryListener implements FloatingSearchView.OnQueryChangeListener {
    private final SearchPageActivity activity;

    private SearchPageQueryListener(SearchPageActivity activity) {
        this.activity = activity;
    }

    public static FloatingSearchView.OnQueryChangeListener create(SearchPageActivity activity) {
        return new SearchPageQueryListener(activity);
    }

    @Override
    public void onSearchTextChanged(String oldQuery, String newQuery) {
        // Both strings are passed on as the search view supplies them; this class does no
        // comparison or filtering.
        SearchPageActivity.onQueryChangedFrom(activity, oldQuery, newQuery);
    }
}
