/*
 * Binds one SearchFilterActivity and sends each promo list tap, with the parent, the row view, the
 * position and the id, to that activity's static handler.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galvarex.app.ui.filter.SearchFilterActivity;

/**
 * Item click listener that passes the activity and all click arguments to
 * SearchFilterActivity.dispatchPromoItemClick.
 */
public final class SearchFilterPromoClickListener implements AdapterView.OnItemClickListener {
	private final SearchFilterActivity activity;

	private SearchFilterPromoClickListener(SearchFilterActivity activity) {
		this.activity = activity;
	}

	public static AdapterView.OnItemClickListener create(SearchFilterActivity activity) {
		return new SearchFilterPromoClickListener(activity);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// No item lookup happens here; position and id are passed on as AdapterView reports them.
		SearchFilterActivity.dispatchPromoItemClick(this.activity, parent, view, position, id);
	}
}
