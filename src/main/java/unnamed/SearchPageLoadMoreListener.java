/*
 * Concrete LoadMoreListener for the search results screen: create binds one activity, and the
 * default onRangeChanged sends scroll thresholds to onLoadMore and then to that activity.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity;

/**
 * Load-more of the result list: passes the three values through unchanged, with the held
 * activity, to SearchPageActivity.loadMoreFrom.
 */
public final class SearchPageLoadMoreListener implements LoadMoreListener {
    private final SearchPageActivity activity;

    private SearchPageLoadMoreListener(SearchPageActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance for each call, typed as the interface.
     */
    public static LoadMoreListener create(SearchPageActivity activity) {
        return new SearchPageLoadMoreListener(activity);
    }

    @Override
    public void onLoadMore(int itemCount, int itemsLeft, int lastVisible) {
        SearchPageActivity.loadMoreFrom(activity, itemCount, itemsLeft, lastVisible);
    }
}
