/*
 * Passes a status-update response, cast to ResponseJson, to
 * ProductDetailPresenter.showUpdateResult, which sends a success text or the server's message.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;

import rx.functions.Action1;

final class DetailUpdateResultAction implements Action1 {
	private final ProductDetailPresenter presenter;

	private DetailUpdateResultAction(ProductDetailPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(ProductDetailPresenter presenter) {
		return new DetailUpdateResultAction(presenter);
	}

	@Override
	public void call(Object obj) {
		this.presenter.showUpdateResult((ResponseJson) obj);
	}
}
