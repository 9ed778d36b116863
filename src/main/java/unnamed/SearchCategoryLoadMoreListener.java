/*
 * Concrete LoadMoreListener for the category results screen: create binds one activity, and
 * because the default onRangeChanged calls onLoadMore, list scroll thresholds reach that
 * activity's static handler.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchCategoryActivity;

/**
 * Passes the three load-more values through unchanged, with the held activity, to loadMoreFrom.
 */
public final class SearchCategoryLoadMoreListener implements LoadMoreListener {
  private final SearchCategoryActivity activity;

  private SearchCategoryLoadMoreListener(SearchCategoryActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a new instance for each call, typed as the interface.
   */
  public static LoadMoreListener create(SearchCategoryActivity activity) {
    return new SearchCategoryLoadMoreListener(activity);
  }

  @Override
  public void onLoadMore(int itemCount, int itemsLeft, int lastVisible) {
    SearchCategoryActivity.loadMoreFrom(activity, itemCount, itemsLeft, lastVisible);
  }
}
