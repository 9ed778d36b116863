package unnamed;

import com.galvarex.app.ui.admin.FailListActivity;

/**
 * Runnable that calls FailListActivity.callRemoveItem on the held activity. It keeps a strong
 * reference to the activity until discarded.
 */
public final class FailListRunnable implements Runnable {
    private final FailListActivity activity;

    private FailListRunnable(FailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FailListActivity.callRemoveItem(activity);
    }

    public static Runnable create(FailListActivity activity) {
        return new FailListRunnable(activity);
    }
}
