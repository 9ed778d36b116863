/*
 * Adapts an Rx success callback for the fail-list load-more request: each emitted value is cast to
 * ResponseJson and passed, with the held list consumer, to the presenter's loadMoreResponse.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;

import rx.functions.Action1;

final class FailListLoadMoreResponseAction implements Action1 {
    private final FailListPresenter presenter;
    /**
     * Consumer that the presenter hands the item list to once the response is OK.
     */
    private final Action1 action;

    private FailListLoadMoreResponseAction(FailListPresenter presenter, Action1 action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void call(Object json) {
        presenter.loadMoreResponse(action, (ResponseJson) json);
    }

    public static Action1 create(FailListPresenter presenter, Action1 action) {
        return new FailListLoadMoreResponseAction(presenter, action);
    }
}
