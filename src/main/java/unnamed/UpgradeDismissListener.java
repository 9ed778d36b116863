package unnamed;

import android.content.DialogInterface;

import com.galvarex.app.ui.base.BaseActivity;

/**
 * Holds no state, so one shared instance is reused; clicks go to
 * BaseActivity.dismissUpgradeDialog.
 */
public final class UpgradeDismissListener implements DialogInterface.OnClickListener {
  private static final UpgradeDismissListener INSTANCE = new UpgradeDismissListener();

  private UpgradeDismissListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    BaseActivity.dismissUpgradeDialog(dialogInterface, i);
  }
}
