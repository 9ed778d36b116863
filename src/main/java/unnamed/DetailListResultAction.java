/*
 * Feeds a loaded chart list to DetailActivity.PeriodTabListener.updateChart, using a raw List
 * cast, so the element types are not checked here.
 */
package unnamed;

import com.galvarex.app.ui.detail.DetailActivity;

import java.util.List;

import rx.functions.Action1;

public final class DetailListResultAction implements Action1 {
	private final DetailActivity.PeriodTabListener target;

	private DetailListResultAction(DetailActivity.PeriodTabListener target) {
		this.target = target;
	}

	public static Action1 create(DetailActivity.PeriodTabListener target) {
		return new DetailListResultAction(target);
	}

	@Override
	public void call(Object obj) {
		target.updateChart((List) obj);
	}
}
