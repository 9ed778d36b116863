/*
 * Routes errors to ProductDetailPresenter.showUpdateError after casting to Throwable; loadChart
 * uses it for failures of the chart request.
 */
package unnamed;

import rx.functions.Action1;

final class DetailPublishResultErrorAction implements Action1 {
	private final ProductDetailPresenter presenter;

	private DetailPublishResultErrorAction(ProductDetailPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(ProductDetailPresenter presenter) {
		return new DetailPublishResultErrorAction(presenter);
	}

	@Override
	public void call(Object obj) {
		this.presenter.showUpdateError((Throwable) obj);
	}
}
