/*
 * Runnable bound to one MainActivity: run calls the static MainActivity.resetBackPressedBridge
 * with it, and create is the only way to get one.
 */
package unnamed;

import com.galvarex.app.ui.home.MainActivity;

public final class MainActivityRunnable implements Runnable {
    private final MainActivity activity;

    private MainActivityRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new MainActivityRunnable(activity);
    }

    @Override
    public void run() {
        MainActivity.resetBackPressedBridge(activity);
    }
}
