package unnamed;

import rx.functions.Action1;

/**
 * Error path for loadMore. The caller's action receives false and the error message is published.
 */
final class RecommendLoadErrorAction implements Action1 {
    private final RecommendPresenter2 presenter;

    private final Action1 action;

    private RecommendLoadErrorAction(RecommendPresenter2 presenter, Action1 action) {
        this.presenter = presenter;
        this.action = action;
    }

    public static Action1 create(RecommendPresenter2 presenter,
        Action1 action) {
        return new RecommendLoadErrorAction(presenter, action);
    }

    @Override
    public void call(Object object) {
        presenter.handleError(action, (Throwable) object);
    }
}
