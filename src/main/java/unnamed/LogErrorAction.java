/*
 * Shared Action1 that casts each value to Throwable and hands it to
 * RecommendPresenter.logThrowable.
 */
package unnamed;

import rx.functions.Action1;

final class LogErrorAction implements Action1 {

    private LogErrorAction() {
    }

    private static final Action1 INSTANCE = new LogErrorAction();

    public static Action1 instance() {

        return INSTANCE;
    }

    @Override
    public void call(Object o) {

        RecommendPresenter.logThrowable((Throwable) o);
    }
}
