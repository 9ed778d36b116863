/*
 * Adapts an RxJava error callback to ProductDetailPresenter.onChartError by casting the untyped
 * argument to Throwable; instances are built only through create.
 */
package unnamed;

import rx.functions.Action1;

final class DetailChartErrorAction implements Action1 {
	private final ProductDetailPresenter presenter;

	private DetailChartErrorAction(ProductDetailPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(ProductDetailPresenter presenter) {
		return new DetailChartErrorAction(presenter);
	}

	@Override
	public void call(Object obj) {
		this.presenter.onChartError((Throwable) obj);
	}
}
