package unnamed;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.galvarex.app.ui.filter.SearchFilterActivity;

/**
 * Implements FloatingSearchView.f. Each call passes the old and new query, with the activity, to
 * dispatchSearch.
 */
public final class SearchQueryChangeListener implements FloatingSearchView.f {
	private final SearchFilterActivity activity;

	private SearchQueryChangeListener(SearchFilterActivity activity) {
		this.activity = activity;
	}

	public static FloatingSearchView.f create(SearchFilterActivity activity) {
		return new SearchQueryChangeListener(activity);
	}

	private static FloatingSearchView.f createHelper(SearchFilterActivity activity) {
		return new SearchQueryChangeListener(activity);
	}

	@Override
	public void a(String oldQuery, String newQuery) {
		SearchFilterActivity.dispatchSearch(this.activity, oldQuery, newQuery);
	}
}
