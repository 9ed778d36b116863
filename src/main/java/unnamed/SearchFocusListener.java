package unnamed;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.galvarex.app.ui.filter.SearchFilterActivity;

/**
 * Implements FloatingSearchView.c. Its no-argument callback a() calls navigateBack on the captured
 * activity.
 */
public final class SearchFocusListener implements FloatingSearchView.c {
	private final SearchFilterActivity activity;

	private SearchFocusListener(SearchFilterActivity activity) {
		this.activity = activity;
	}

	public static FloatingSearchView.c create(SearchFilterActivity activity) {
		return new SearchFocusListener(activity);
	}

	private static FloatingSearchView.c createHelper(SearchFilterActivity activity) {
		return new SearchFocusListener(activity);
	}

	@Override
	public void a() {
		SearchFilterActivity.navigateBack(this.activity);
	}
}
