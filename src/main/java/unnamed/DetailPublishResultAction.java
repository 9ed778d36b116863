/*
 * Passes a publish response, cast to ResponseJson, to ProductDetailPresenter.showPublishResult,
 * which turns it into a success text or the server's message.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;

import rx.functions.Action1;

final class DetailPublishResultAction implements Action1 {
	private final ProductDetailPresenter presenter;

	private DetailPublishResultAction(ProductDetailPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(ProductDetailPresenter presenter) {
		return new DetailPublishResultAction(presenter);
	}

	@Override
	public void call(Object obj) {
		this.presenter.showPublishResult((ResponseJson) obj);
	}
}
