/*
 * Adapts a chart response callback for ProductDetailPresenter, keeping the requested period and
 * the caller's callback.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;

import rx.functions.Action1;

final class DetailChartLoadAction implements Action1 {
	private final ProductDetailPresenter presenter;
	private final int period;
	private final Action1 action;

	private DetailChartLoadAction(ProductDetailPresenter presenter, int period, Action1 action) {
		this.presenter = presenter;
		this.period = period;
		this.action = action;
	}

	public static Action1 create(ProductDetailPresenter presenter, int period, Action1 action) {
		return new DetailChartLoadAction(presenter, period, action);
	}

	@Override
	public void call(Object obj) {
		// The period lets handleChartResult cache the list in the matching field before forwarding
		// it to the callback.
		this.presenter.handleChartResult(this.period, this.action, (ResponseJson) obj);
	}
}
