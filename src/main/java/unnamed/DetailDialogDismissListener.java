/*
 * Stateless dialog button listener kept as one shared instance from getInstance. Every click
 * passes the dialog and the button index i to the static DetailActivity.dismissDialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.galvarex.app.ui.detail.DetailActivity;

public final class DetailDialogDismissListener implements DialogInterface.OnClickListener {
  private static final DetailDialogDismissListener INSTANCE = new DetailDialogDismissListener();

  private DetailDialogDismissListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    DetailActivity.dismissDialog(dialogInterface, i);
  }
}
