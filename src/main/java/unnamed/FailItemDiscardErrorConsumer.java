/*
 * Rx error action for the discard request that passes each error to FailListAdapter's static
 * onDiscardError.
 */
package unnamed;

import com.galvarex.app.ui.admin.FailListActivity;

import rx.functions.Action1;

/**
 * Holds no state, so one shared instance serves all calls. Each value is cast to Throwable for
 * onDiscardError.
 */
public final class FailItemDiscardErrorConsumer implements Action1 {
    private static final FailItemDiscardErrorConsumer INSTANCE = new FailItemDiscardErrorConsumer();

    private FailItemDiscardErrorConsumer() {
    }

    @Override
    public void call(Object e) {
        // A non-Throwable value throws ClassCastException; no adapter or holder is held here, so
        // the handler gets only the error.
        FailListActivity.FailListAdapter.onDiscardError((Throwable) e);
    }

    public static Action1 get() {
        return INSTANCE;
    }
}
