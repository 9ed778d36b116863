package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galvarex.app.ui.filter.SearchFilterActivity;

/**
 * Item click listener that passes the activity and all click arguments to
 * SearchFilterActivity.dispatchInnerShopItemClick.
 */
public final class SearchFilterOptionClickListener4 implements AdapterView.OnItemClickListener {
	private final SearchFilterActivity activity;

	private SearchFilterOptionClickListener4(SearchFilterActivity activity) {
		this.activity = activity;
	}

	public static AdapterView.OnItemClickListener create(SearchFilterActivity activity) {
		return new SearchFilterOptionClickListener4(activity);
	}

	private static AdapterView.OnItemClickListener createHelper(SearchFilterActivity activity) {
		return new SearchFilterOptionClickListener4(activity);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		SearchFilterActivity.dispatchInnerShopItemClick(this.activity, parent, view, position, id);
	}
}
