/*
 * Click listener for a toolbar's back control in a BaseToolbarFragment. Each click passes the
 * fragment and the clicked view to the static BaseToolbarFragment.navigateUp.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.base.BaseToolbarFragment;

public final class FragmentToolbarBackListener implements View.OnClickListener {
  private final BaseToolbarFragment fragment;

  private FragmentToolbarBackListener(BaseToolbarFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BaseToolbarFragment fragment) {
    return new FragmentToolbarBackListener(fragment);
  }

  @Override
  public void onClick(View view) {
    BaseToolbarFragment.navigateUp(fragment, view);
  }
}
