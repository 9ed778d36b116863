/*
 * Adapts an RxJava error callback to ProductDetailPresenter.showError; updateStatus uses it, and
 * the argument is cast to Throwable.
 */
package unnamed;

import rx.functions.Action1;

final class DetailUpdateErrorAction implements Action1 {
	private final ProductDetailPresenter presenter;

	private DetailUpdateErrorAction(ProductDetailPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(ProductDetailPresenter presenter) {
		return new DetailUpdateErrorAction(presenter);
	}

	@Override
	public void call(Object obj) {
		this.presenter.showError((Throwable) obj);
	}
}
