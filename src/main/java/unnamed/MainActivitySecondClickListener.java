package unnamed;

import android.view.View;

import com.galvarex.app.ui.home.MainActivity;

/**
 * Routes clicks to the activity's admin-click bridge, passing the clicked view unchanged.
 */
public final class MainActivitySecondClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private MainActivitySecondClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainActivitySecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MainActivity.onAdminClickBridge(activity, view);
    }
}
