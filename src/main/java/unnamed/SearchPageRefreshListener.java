/*
 * Binds one SearchPageActivity and turns each swipe-to-refresh gesture into one call on that
 * activity's static reload method.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.galvarex.app.ui.search.SearchPageActivity;

/**
 * Pull-to-refresh of the result list: each refresh calls SearchPageActivity.reloadOnRefresh with
 * the held activity.
 */
public final class SearchPageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SearchPageActivity activity;

    private SearchPageRefreshListener(SearchPageActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance for each call, typed as the SwipeRefreshLayout interface.
     */
    public static SwipeRefreshLayout.OnRefreshListener create(SearchPageActivity activity) {
        return new SearchPageRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        SearchPageActivity.reloadOnRefresh(activity);
    }
}
