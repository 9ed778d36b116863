/*
 * Captures the activity and the upgrade event when the dialog is built, then turns the upgrade
 * button press into one call on that activity with the event plus the dialog callback arguments.
 */
package unnamed;

import android.content.DialogInterface;

import com.galvarex.app.event.AppUpgradeEvent;
import com.galvarex.app.ui.base.BaseActivity;

/**
 * Upgrade-button handler for an optional upgrade dialog. It keeps the activity and the event, so
 * openUpgradeUrl receives the same event that opened this dialog.
 */
public final class OptionalUpgradeListener implements DialogInterface.OnClickListener {
  private final BaseActivity activity;
  private final AppUpgradeEvent event;

  private OptionalUpgradeListener(BaseActivity activity, AppUpgradeEvent event) {
    this.activity = activity;
    this.event = event;
  }

  public static DialogInterface.OnClickListener create(BaseActivity activity, AppUpgradeEvent event) {
    return new OptionalUpgradeListener(activity, event);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The dialog and the button index (named i) are passed on as well, so openUpgradeUrl sees
    // which dialog and which button fired.
    activity.openUpgradeUrl(event, dialogInterface, i);
  }
}
