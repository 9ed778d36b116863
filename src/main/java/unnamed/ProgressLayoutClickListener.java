package unnamed;

import android.view.View;

import com.galvarex.app.ui.base.BaseActivity;

/**
 * Shared stateless click listener. Every click goes to BaseActivity.onProgressClick
 * with the clicked view.
 */
public final class ProgressLayoutClickListener implements View.OnClickListener {
    private static final ProgressLayoutClickListener INSTANCE = new ProgressLayoutClickListener();

    private ProgressLayoutClickListener() {
    }

    @Override
    public void onClick(View view) {
        BaseActivity.onProgressClick(view);
    }

    public static View.OnClickListener get() {
        return INSTANCE;
    }
}
