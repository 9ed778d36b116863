package unnamed;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.galvarex.app.ui.search.SearchPageActivity;

/**
 * Keeps the activity referenced so each callback reaches SearchPageActivity.goBackFrom with
 * it.
 */
public final class SearchPageListener implements FloatingSearchView.OnHomeActionClickListener {
  private final SearchPageActivity activity;

  private SearchPageListener(SearchPageActivity activity) {
    this.activity = activity;
  }

  public static FloatingSearchView.OnHomeActionClickListener create(SearchPageActivity activity) {
    return new SearchPageListener(activity);
  }

  @Override
  public void onHomeClicked() {
    SearchPageActivity.goBackFrom(activity);
  }
}
