/*
 * Sends a detail response, cast to ResponseJson, to ProductDetailPresenter.handleDetailResult
 * together with the caller's callback, which receives the detail only when the response is ok.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;

import rx.functions.Action1;

final class DetailChartResultAction implements Action1 {
	private final ProductDetailPresenter presenter;
	private final Action1 action;

	private DetailChartResultAction(ProductDetailPresenter presenter, Action1 action) {
		this.presenter = presenter;
		this.action = action;
	}

	public static Action1 create(ProductDetailPresenter presenter, Action1 action) {
		return new DetailChartResultAction(presenter, action);
	}

	@Override
	public void call(Object obj) {
		this.presenter.handleDetailResult(this.action, (ResponseJson) obj);
	}
}
