/*
 * Adapts an Rx success callback for the fail-list refresh request: each emitted value is cast to
 * ResponseJson and passed, with the held list consumer, to the presenter's refreshResponse.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;

import rx.functions.Action1;

final class FailListRefreshResponseAction implements Action1 {
    private final FailListPresenter presenter;
    /**
     * Consumer that the presenter hands the item list to once the response is OK.
     */
    private final Action1 action;

    private FailListRefreshResponseAction(FailListPresenter presenter, Action1 action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void call(Object json) {
        presenter.refreshResponse(action, (ResponseJson) json);
    }

    public static Action1 create(FailListPresenter presenter, Action1 action) {
        return new FailListRefreshResponseAction(presenter, action);
    }
}
