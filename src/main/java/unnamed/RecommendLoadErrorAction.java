/*
 * Error callback that pairs a presenter with a downstream action: the emitted object is cast to
 * Throwable, and both go to the presenter's handleError, the variant that does not call
 * handleErrorAndBanners.
 */
package unnamed;

import rx.functions.Action1;

final class RecommendLoadErrorAction implements Action1 {
    private final RecommendListPresenter presenter;

    private final Action1 action;

    private RecommendLoadErrorAction(RecommendListPresenter presenter, Action1 action) {
        this.presenter = presenter;
        this.action = action;
    }

    public static Action1 create(RecommendListPresenter presenter,
        Action1 action) {
        return new RecommendLoadErrorAction(presenter, action);
    }

    @Override
    public void call(Object object) {
        presenter.handleError(action, (Throwable) object);
    }
}
