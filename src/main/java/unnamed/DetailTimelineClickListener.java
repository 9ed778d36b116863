/*
 * Click listener bound to one DetailActivity that calls the activity's own toggleTimeline with the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.detail.DetailActivity;

/**
 * Sends clicks to DetailActivity.toggleTimeline together with the captured activity and the
 * clicked view.
 */
public final class DetailTimelineClickListener implements View.OnClickListener {
  private final DetailActivity activity;

  private DetailTimelineClickListener(DetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DetailActivity activity) {
    return new DetailTimelineClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Only the view is an argument; the activity is the receiver of the call, not a parameter.
    activity.toggleTimeline(view);
  }
}
