/*
 * Binds one SearchFilterActivity and turns the search bar's home-action tap into a call on that
 * activity's static back handler.
 */
package unnamed;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.galvarex.app.ui.filter.SearchFilterActivity;

/**
 * Implements FloatingSearchView.OnHomeActionClickListener. Its no-argument callback onHomeClicked()
 * calls navigateBack on the captured activity.
 */
public final class SearchFilterHomeListener implements FloatingSearchView.OnHomeActionClickListener {
	private final SearchFilterActivity activity;

	private SearchFilterHomeListener(SearchFilterActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns a new instance for each call, so each search view holds its own activity reference.
	 */
	public static FloatingSearchView.OnHomeActionClickListener create(SearchFilterActivity activity) {
		return new SearchFilterHomeListener(activity);
	}

	@Override
	public void onHomeClicked() {
		SearchFilterActivity.navigateBack(this.activity);
	}
}
