/*
 * Bridges the first request to the second: it casts each emitted value to RefreshTsCountInfo and
 * calls the stored presenter's refreshTsCount with it and the stored callback.
 */
package unnamed;

import com.galvarex.app.model.entity.RefreshTsCountInfo;

import rx.functions.Action1;

final class RefreshCallback implements Action1 {

    private final RecommendPresenter presenter;
    private final Action1 action;

    private RefreshCallback(RecommendPresenter presenter, Action1 action) {
        this.presenter = presenter;
        this.action = action;
    }

    public static Action1 create(RecommendPresenter presenter, Action1 action) {

        return new RefreshCallback(presenter, action);
    }

    @Override
    public void call(Object o) {

        presenter.refreshTsCount(action, (RefreshTsCountInfo) o);
    }
}
