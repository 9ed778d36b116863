/*
 * Click listener bound to one LaunchActivity. On each click it passes that activity and the
 * clicked view to the static LaunchActivity.onStartClickBridge.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.launch.LaunchActivity;

public final class LaunchClickListener implements View.OnClickListener {
  private final LaunchActivity activity;

  private LaunchClickListener(LaunchActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LaunchActivity activity) {
    return new LaunchClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    LaunchActivity.onStartClickBridge(activity, v);
  }
}
