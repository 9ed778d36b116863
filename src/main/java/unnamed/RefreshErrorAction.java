/*
 * Shared, stateless Action1 that casts each value to Throwable and forwards it to
 * RefreshTsCountService.onTimerError; instance() always returns the same object.
 */
package unnamed;

import com.galvarex.app.app.RefreshTsCountService;

import rx.functions.Action1;

public final class RefreshErrorAction implements Action1 {

    private RefreshErrorAction() {
    }

    private static final RefreshErrorAction INSTANCE = new RefreshErrorAction();

    public static Action1 instance() {

        return INSTANCE;
    }

    @Override
    public void call(Object o) {

        RefreshTsCountService.onTimerError((Throwable) o);
    }
}
