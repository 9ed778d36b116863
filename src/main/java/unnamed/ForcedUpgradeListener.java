/*
 * Dialog button listener for a forced-upgrade prompt that delegates each click to
 * BaseActivity.openForcedUpgradeUrl.
 */
package unnamed;

import android.content.DialogInterface;

import com.galvarex.app.event.AppUpgradeEvent;
import com.galvarex.app.ui.base.BaseActivity;

/**
 * Upgrade-button handler for a forced upgrade dialog. It keeps the activity and the event, so
 * openForcedUpgradeUrl receives the same event that opened this dialog.
 */
public final class ForcedUpgradeListener implements DialogInterface.OnClickListener {
  private final BaseActivity activity;
  private final AppUpgradeEvent event;

  private ForcedUpgradeListener(BaseActivity activity, AppUpgradeEvent event) {
    this.activity = activity;
    this.event = event;
  }

  public static DialogInterface.OnClickListener create(BaseActivity activity, AppUpgradeEvent event) {
    return new ForcedUpgradeListener(activity, event);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The stored event goes first, then the dialog and the button index exactly as the framework
    // supplied them; the activity is the receiver, not an argument.
    activity.openForcedUpgradeUrl(event, dialogInterface, i);
  }
}
