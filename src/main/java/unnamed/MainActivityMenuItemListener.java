/*
 * Toolbar menu listener bound to one MainActivity: each item click goes to the static
 * MainActivity.handleMenuItemBridge, and its boolean is returned unchanged to the Toolbar as the
 * handled flag.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.galvarex.app.ui.home.MainActivity;

public final class MainActivityMenuItemListener implements Toolbar.OnMenuItemClickListener {
    private final MainActivity activity;

    private MainActivityMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    public static Toolbar.OnMenuItemClickListener create(MainActivity activity) {
        return new MainActivityMenuItemListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return MainActivity.handleMenuItemBridge(activity, item);
    }
}
