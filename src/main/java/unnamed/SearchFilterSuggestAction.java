/*
 * Binds one SearchFilterActivity at creation so that suggestion lists from an Rx stream reach that
 * activity's static display method.
 */
package unnamed;

import com.galvarex.app.ui.filter.SearchFilterActivity;

import java.util.List;

import rx.functions.Action1;

/**
 * Rx callback that casts each emitted value to a List and shows it through
 * dispatchShowSuggestions.
 */
public final class SearchFilterSuggestAction implements Action1 {
	private final SearchFilterActivity activity;

	private SearchFilterSuggestAction(SearchFilterActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(SearchFilterActivity activity) {
		return new SearchFilterSuggestAction(activity);
	}

	@Override
	public void call(Object obj) {
		// A non-null emission that is not a List throws ClassCastException.
		SearchFilterActivity.dispatchShowSuggestions(this.activity, (List) obj);
	}
}
