package unnamed;

import android.view.View;

import com.galvarex.app.ui.home.MainActivity;

/**
 * Routes clicks to the activity's admin-click bridge, passing the clicked view unchanged.
 */
public final class MainActivityCartClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private MainActivityCartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainActivityCartClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MainActivity.onAdminClickBridge(activity, view);
    }
}
