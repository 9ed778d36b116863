/*
 * Success callback that casts each emitted object to ResponseJson and passes it, with the stored
 * action, to the presenter's handleResult. RecommendSuccessAction differs by calling
 * handleResultAndBanners instead.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;

import rx.functions.Action1;

final class RecommendLoadSuccessAction implements Action1 {
    private final RecommendListPresenter presenter;

    private final Action1 action;

    private RecommendLoadSuccessAction(RecommendListPresenter presenter, Action1 action) {
        this.presenter = presenter;
        this.action = action;
    }

    public static Action1 create(RecommendListPresenter presenter,
        Action1 action) {
        return new RecommendLoadSuccessAction(presenter, action);
    }

    @Override
    public void call(Object object) {
        presenter.handleResult(action, (ResponseJson) object);
    }
}
