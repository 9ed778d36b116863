/*
 * Adapts an RxJava error callback to ProductDetailPresenter.onTouchError; touch uses it for
 * failures, and the argument is cast to Throwable.
 */
package unnamed;

import rx.functions.Action1;

final class DetailTouchErrorAction implements Action1 {
	private final ProductDetailPresenter presenter;

	private DetailTouchErrorAction(ProductDetailPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(ProductDetailPresenter presenter) {
		return new DetailTouchErrorAction(presenter);
	}

	@Override
	public void call(Object obj) {
		this.presenter.onTouchError((Throwable) obj);
	}
}
