/*
 * Swipe-to-refresh listener bound to one SearchCategoryActivity. Each refresh gesture calls the
 * static SearchCategoryActivity.reloadOnRefresh with that activity; the factory returns it typed
 * as the plain OnRefreshListener interface.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.galvarex.app.ui.search.SearchCategoryActivity;

public final class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final SearchCategoryActivity activity;

  private CategoryRefreshListener(SearchCategoryActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(SearchCategoryActivity activity) {
    return new CategoryRefreshListener(activity);
  }

  @Override
  public void onRefresh() {
    SearchCategoryActivity.reloadOnRefresh(activity);
  }
}
