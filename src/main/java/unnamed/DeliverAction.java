/*
 * Adapts a success callback into an untyped Action1 that casts each emitted object to
 * ResponseJson<RefreshTsCountInfo> and passes it, with the callback, to
 * RecommendPresenter.deliverIfOk.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.model.entity.RefreshTsCountInfo;

import rx.functions.Action1;

final class DeliverAction implements Action1<Object> {

    private final Action1 action;

    private DeliverAction(Action1 action) {
        this.action = action;
    }

    public static Action1<Object> create(Action1 action) {

        return new DeliverAction(action);
    }

    @Override
    public void call(Object o) {
        // A value of any other type fails this cast with ClassCastException.
        RecommendPresenter.deliverIfOk(action, (ResponseJson<RefreshTsCountInfo>) o);
    }
}
