package unnamed;

import android.content.DialogInterface;

import com.galvarex.app.ui.base.BaseActivity;

/**
 * Holds no state, so one shared instance serves every error dialog; clicks go to
 * BaseActivity.dismissDialog.
 */
public final class ErrorDismissListener implements DialogInterface.OnClickListener {
  private static final ErrorDismissListener INSTANCE = new ErrorDismissListener();

  private ErrorDismissListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    BaseActivity.dismissDialog(dialogInterface, i);
  }
}
