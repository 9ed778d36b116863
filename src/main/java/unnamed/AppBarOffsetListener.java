/*
 * Adapter that turns AppBarLayout offset callbacks into calls on a DetailActivity: create wraps
 * the activity, and each offset change passes the layout and its offset i to updateToolbarTitle.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;

import com.galvarex.app.ui.detail.DetailActivity;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  private final DetailActivity activity;

  private AppBarOffsetListener(DetailActivity activity) {
    this.activity = activity;
  }

  public static AppBarLayout.OnOffsetChangedListener create(DetailActivity activity) {
    return new AppBarOffsetListener(activity);
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    activity.updateToolbarTitle(appBarLayout, i);
  }
}
