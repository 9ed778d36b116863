/*
 * Adapts an RxJava error callback to ProductDetailPresenter.onDetailError; loadDetail uses it for
 * failures of the detail request.
 */
package unnamed;

import rx.functions.Action1;

final class DetailLoadErrorAction implements Action1 {
	private final ProductDetailPresenter presenter;

	private DetailLoadErrorAction(ProductDetailPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(ProductDetailPresenter presenter) {
		return new DetailLoadErrorAction(presenter);
	}

	@Override
	public void call(Object obj) {
		this.presenter.onDetailError((Throwable) obj);
	}
}
