package unnamed;

import android.view.View;

import com.galvarex.app.ui.detail.DetailActivity;

/**
 * Sends clicks to DetailActivity.toggleTimeline together with the captured activity and the
 * clicked view.
 */
public final class DetailViewClickListener implements View.OnClickListener {
  private final DetailActivity activity;

  private DetailViewClickListener(DetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DetailActivity activity) {
    return new DetailViewClickListener(activity);
  }

  private static View.OnClickListener of(DetailActivity activity) {
    return new DetailViewClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.toggleTimeline(view);
  }
}
