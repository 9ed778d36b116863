/*
 * Binds one SearchPageActivity and turns the search bar's home-action tap into a call on that
 * activity's static back handler.
 */
package unnamed;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.galvarex.app.ui.search.SearchPageActivity;

/**
 * The search bar's home action: it calls SearchPageActivity.handleBackFrom with the held activity.
 */
public final class SearchPageHomeListener implements FloatingSearchView.OnHomeActionClickListener {
    private final SearchPageActivity activity;

    private SearchPageHomeListener(SearchPageActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance for each call, typed as the library interface.
     */
    public static FloatingSearchView.OnHomeActionClickListener create(SearchPageActivity activity) {
        return new SearchPageHomeListener(activity);
    }

    @Override
    public void onHomeClicked() {
        SearchPageActivity.handleBackFrom(activity);
    }
}
