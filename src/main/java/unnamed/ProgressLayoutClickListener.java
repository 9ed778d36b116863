package unnamed;

import android.view.View;

import com.galvarex.app.ui.base.BaseActivity;

/**
 * Shared stateless click listener. Every click goes to BaseActivity._lambda$initProgressLayout$12
 * with the clicked view.
 */
public final class ProgressLayoutClickListener implements View.OnClickListener {
    private static final ProgressLayoutClickListener INSTANCE = new ProgressLayoutClickListener();

    private ProgressLayoutClickListener() {
    }

    @Override
    public void onClick(View view) {
        BaseActivity._lambda$initProgressLayout$12(view);
    }

    public static View.OnClickListener get() {
        return INSTANCE;
    }
}
