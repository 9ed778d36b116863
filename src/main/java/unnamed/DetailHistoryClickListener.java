/*
 * Click listener bound to one DetailActivity that calls the activity's own toggleHistory with the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.detail.DetailActivity;

/**
 * Sends clicks to DetailActivity.toggleHistory together with the captured activity and the clicked
 * view.
 */
public final class DetailHistoryClickListener implements View.OnClickListener {
  private final DetailActivity activity;

  private DetailHistoryClickListener(DetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DetailActivity activity) {
    return new DetailHistoryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Only the view is an argument; the activity is the receiver of the call, not a parameter.
    activity.toggleHistory(view);
  }
}
