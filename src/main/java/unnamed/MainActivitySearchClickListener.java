/*
 * Holds the MainActivity given to create and turns each View click into a static call on its
 * search bridge; the listener keeps no other state.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.home.MainActivity;

/**
 * Routes clicks to the activity's search-click bridge, passing the clicked view.
 */
public final class MainActivitySearchClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private MainActivitySearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new instance; the private constructor leaves this factory as the only
     * way in.
     */
    public static View.OnClickListener create(MainActivity activity) {
        return new MainActivitySearchClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MainActivity.onSearchClickBridge(activity, view);
    }
}
