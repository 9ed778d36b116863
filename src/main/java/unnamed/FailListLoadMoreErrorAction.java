/*
 * Adapts an Rx error callback for the fail-list load-more request: each emitted value is cast to
 * Throwable and handed to the presenter's loadMoreError.
 */
package unnamed;

import rx.functions.Action1;

final class FailListLoadMoreErrorAction implements Action1 {
    private final FailListPresenter presenter;

    private FailListLoadMoreErrorAction(FailListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object throwable) {
        presenter.loadMoreError((Throwable) throwable);
    }

    public static Action1 create(FailListPresenter presenter) {
        return new FailListLoadMoreErrorAction(presenter);
    }
}
