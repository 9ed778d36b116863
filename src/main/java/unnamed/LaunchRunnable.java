/*
 * Runnable bound to one LaunchActivity. When run, it calls LaunchActivity.checkFirstLaunchBridge
 * with that activity.
 */
package unnamed;

import com.galvarex.app.ui.launch.LaunchActivity;

public final class LaunchRunnable implements Runnable {
  private final LaunchActivity activity;

  private LaunchRunnable(LaunchActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(LaunchActivity activity) {
    return new LaunchRunnable(activity);
  }

  @Override
  public void run() {
    LaunchActivity.checkFirstLaunchBridge(activity);
  }
}
