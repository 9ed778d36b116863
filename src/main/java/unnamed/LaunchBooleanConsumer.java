/*
 * Action bound to one LaunchActivity. Each emitted Boolean goes, with that activity, to the static
 * LaunchActivity.handlePermissionBridge, so the result reaches the right activity instance.
 */
package unnamed;

import com.galvarex.app.ui.launch.LaunchActivity;

import rx.functions.Action1;

public final class LaunchBooleanConsumer implements Action1<Boolean> {
  private final LaunchActivity activity;

  private LaunchBooleanConsumer(LaunchActivity activity) {
    this.activity = activity;
  }

  public static Action1<Boolean> create(LaunchActivity activity) {
    return new LaunchBooleanConsumer(activity);
  }

  @Override
  public void call(Boolean granted) {
    LaunchActivity.handlePermissionBridge(activity, granted);
  }
}
