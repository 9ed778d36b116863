/*
 * Adapts an RxJava error callback to ProductDetailPresenter.onPublishError; publish uses it for
 * request failures, and the argument is cast to Throwable.
 */
package unnamed;

import rx.functions.Action1;

final class DetailPublishErrorAction implements Action1 {
	private final ProductDetailPresenter presenter;

	private DetailPublishErrorAction(ProductDetailPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(ProductDetailPresenter presenter) {
		return new DetailPublishErrorAction(presenter);
	}

	@Override
	public void call(Object obj) {
		this.presenter.onPublishError((Throwable) obj);
	}
}
