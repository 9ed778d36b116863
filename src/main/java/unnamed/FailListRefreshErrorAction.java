/*
 * Adapts an Rx error callback for the fail-list refresh request: each emitted value is cast to
 * Throwable and passed to the presenter's refreshError.
 */
package unnamed;

import rx.functions.Action1;

final class FailListRefreshErrorAction implements Action1 {
    private final FailListPresenter presenter;

    private FailListRefreshErrorAction(FailListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object throwable) {
        presenter.refreshError((Throwable) throwable);
    }

    public static Action1 create(FailListPresenter presenter) {
        return new FailListRefreshErrorAction(presenter);
    }
}
