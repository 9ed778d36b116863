/*
 * Shared Action1 that casts each value to Throwable and passes it to
 * RecommendPresenter.ignoreThrowable.
 */
package unnamed;

import rx.functions.Action1;

final class IgnoreErrorAction implements Action1 {

    private IgnoreErrorAction() {
    }

    private static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    public static Action1 instance() {

        return INSTANCE;
    }

    @Override
    public void call(Object o) {

        RecommendPresenter.ignoreThrowable((Throwable) o);
    }
}
