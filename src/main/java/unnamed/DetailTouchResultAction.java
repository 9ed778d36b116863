/*
 * Passes a touch response, cast to ResponseJson, to ProductDetailPresenter.showSuccessToast, which
 * sends a success text or the server's message.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;

import rx.functions.Action1;

final class DetailTouchResultAction implements Action1 {
	private final ProductDetailPresenter presenter;

	private DetailTouchResultAction(ProductDetailPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(ProductDetailPresenter presenter) {
		return new DetailTouchResultAction(presenter);
	}

	@Override
	public void call(Object obj) {
		this.presenter.showSuccessToast((ResponseJson) obj);
	}
}
