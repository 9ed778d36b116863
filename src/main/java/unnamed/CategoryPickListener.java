package unnamed;

import com.galvarex.app.ui.search.SearchCategoryActivity;

/**
 * Passes the three level ids through unchanged, with the held activity, to loadMoreFrom.
 */
public final class CategoryPickListener implements CategorySelectionListener {
  private final SearchCategoryActivity activity;

  private CategoryPickListener(SearchCategoryActivity activity) {
    this.activity = activity;
  }

  public static CategorySelectionListener create(SearchCategoryActivity activity) {
    return new CategoryPickListener(activity);
  }

  @Override
  public void onCategorySelected(int oneLevelId, int twoLevelId, int threeLevelId) {
    SearchCategoryActivity.loadMoreFrom(activity, oneLevelId, twoLevelId, threeLevelId);
  }
}
