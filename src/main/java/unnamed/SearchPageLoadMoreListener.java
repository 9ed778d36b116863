package unnamed;

import com.galvarex.app.ui.search.SearchPageActivity;

/**
 * Load-more of the result list: passes the three values through unchanged, with the held
 * activity, to SearchPageActivity.loadMoreFrom.
 */
public final class SearchPageLoadMoreListener implements CategorySelectionListener {
    private final SearchPageActivity activity;

    private SearchPageLoadMoreListener(SearchPageActivity activity) {
        this.activity = activity;
    }

    public static CategorySelectionListener create(SearchPageActivity activity) {
        return new SearchPageLoadMoreListener(activity);
    }

    @Override
    public void onCategorySelected(int oneLevelId, int twoLevelId, int threeLevelId) {
        SearchPageActivity.loadMoreFrom(activity, oneLevelId, twoLevelId, threeLevelId);
    }
}
