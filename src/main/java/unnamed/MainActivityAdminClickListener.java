/*
 * Holds the MainActivity given to create and turns each View click into a static call on its admin
 * bridge; the listener keeps no other state.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.home.MainActivity;

/**
 * Routes clicks to the activity's admin-click bridge, passing the clicked view unchanged.
 */
public final class MainActivityAdminClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private MainActivityAdminClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new instance, and the private constructor means this factory is the only
     * way to build one.
     */
    public static View.OnClickListener create(MainActivity activity) {
        return new MainActivityAdminClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MainActivity.onAdminClickBridge(activity, view);
    }
}
