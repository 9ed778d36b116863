package unnamed;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.galvarex.app.ui.filter.SearchFilterActivity;

/**
 * Implements FloatingSearchView.OnQueryChangeListener. Each call passes the old and new query, with the activity, to
 * dispatchSearch.
 */
public final class SearchQueryChangeListener implements FloatingSearchView.OnQueryChangeListener {
	private final SearchFilterActivity activity;

	private SearchQueryChangeListener(SearchFilterActivity activity) {
		this.activity = activity;
	}

	public static FloatingSearchView.OnQueryChangeListener create(SearchFilterActivity activity) {
		return new SearchQueryChangeListener(activity);
	}

	@Override
	public void onSearchTextChanged(String oldQuery, String newQuery) {
		SearchFilterActivity.dispatchSearch(this.activity, oldQuery, newQuery);
	}
}
