package unnamed;

import android.view.View;

import com.galvarex.app.ui.base.BaseActivity;

/**
 * Runnable that passes the captured view to BaseActivity.setViewEnabled when run.
 * It holds the view strongly until then.
 */
public final class DelayedViewEnabler implements Runnable {
    private final View view;

    private DelayedViewEnabler(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        BaseActivity.setViewEnabled(view);
    }

    public static Runnable create(View view) {
        return new DelayedViewEnabler(view);
    }
}
