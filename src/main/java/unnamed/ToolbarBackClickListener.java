package unnamed;

import android.view.View;

import com.galvarex.app.ui.base.BaseActivity;

/**
 * Click listener that hands toolbar back presses, with the clicked view, to the activity's
 * onBackClick.
 */
public final class ToolbarBackClickListener implements View.OnClickListener {
  private final BaseActivity activity;

  private ToolbarBackClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BaseActivity activity) {
    return new ToolbarBackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }
}
