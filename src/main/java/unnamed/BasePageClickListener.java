/*
 * Click listener bound to one BasePageActivity. On each click it passes that activity and the
 * clicked view to the static BasePageActivity.onFabClicked.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.search.BasePageActivity;

public final class BasePageClickListener implements View.OnClickListener {
  private final BasePageActivity activity;

  private BasePageClickListener(BasePageActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BasePageActivity activity) {
    return new BasePageClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    BasePageActivity.onFabClicked(activity, v);
  }
}
