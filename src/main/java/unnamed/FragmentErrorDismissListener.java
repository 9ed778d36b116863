/*
 * Stateless dialog button listener kept as one shared instance from getInstance. Every click
 * passes the dialog and the button index i to the static BaseFragment.onErrorDialogClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.galvarex.app.ui.base.BaseFragment;

public final class FragmentErrorDismissListener implements DialogInterface.OnClickListener {
  private static final FragmentErrorDismissListener INSTANCE = new FragmentErrorDismissListener();

  private FragmentErrorDismissListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    BaseFragment.onErrorDialogClick(dialogInterface, i);
  }
}
