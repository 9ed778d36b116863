/*
 * Dialog button listener that keeps a DetailActivity and the MenuItem that opened the dialog. Each
 * click passes that item, the dialog and the button index i to onStatusMenuClick.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.MenuItem;

import com.galvarex.app.ui.detail.DetailActivity;

public final class MenuDialogClickListener implements DialogInterface.OnClickListener {
  private final DetailActivity activity;
  private final MenuItem item;

  private MenuDialogClickListener(DetailActivity activity, MenuItem item) {
    this.activity = activity;
    this.item = item;
  }

  public static DialogInterface.OnClickListener create(DetailActivity activity, MenuItem item) {
    return new MenuDialogClickListener(activity, item);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    activity.onStatusMenuClick(item, dialogInterface, i);
  }
}
