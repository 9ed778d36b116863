/*
 * Toolbar menu listener that forwards every clicked MenuItem to the DetailActivity's
 * onMenuItemSelected and returns that result, which tells the Toolbar whether the click was
 * handled.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.galvarex.app.ui.detail.DetailActivity;

public final class DetailMenuItemListener implements Toolbar.OnMenuItemClickListener {
  private final DetailActivity activity;

  private DetailMenuItemListener(DetailActivity activity) {
    this.activity = activity;
  }

  public static Toolbar.OnMenuItemClickListener create(DetailActivity activity) {
    return new DetailMenuItemListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    return activity.onMenuItemSelected(menuItem);
  }
}
