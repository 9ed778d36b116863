/*
 * Success callback holding a RecommendListPresenter and an action: each emission is cast to
 * ResponseJson and handed, with that action, to the presenter's handleResultAndBanners.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;

import rx.functions.Action1;

final class RecommendSuccessAction implements Action1 {
    private final RecommendListPresenter presenter;

    private final Action1 action;

    private RecommendSuccessAction(RecommendListPresenter presenter, Action1 action) {
        this.presenter = presenter;
        this.action = action;
    }

    public static Action1 create(RecommendListPresenter presenter, Action1 action) {
        return new RecommendSuccessAction(presenter, action);
    }

    @Override
    public void call(Object object) {
        presenter.handleResultAndBanners(action, (ResponseJson) object);
    }
}
