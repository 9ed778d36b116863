/*
 * Rx error action for the touch request that passes each error to FailListAdapter's static
 * onTouchError.
 */
package unnamed;

import com.galvarex.app.ui.admin.FailListActivity;

import rx.functions.Action1;

/**
 * Holds no state, so get() always returns the same instance. Each value is cast to Throwable for
 * onTouchError.
 */
public final class FailItemTouchErrorConsumer implements Action1 {
    private static final FailItemTouchErrorConsumer INSTANCE = new FailItemTouchErrorConsumer();

    private FailItemTouchErrorConsumer() {
    }

    @Override
    public void call(Object e) {
        // A non-Throwable value throws ClassCastException; no adapter or holder is held here, so
        // the handler gets only the error.
        FailListActivity.FailListAdapter.onTouchError((Throwable) e);
    }

    public static Action1 get() {
        return INSTANCE;
    }
}
