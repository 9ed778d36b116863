/*
 * Share click callback that keeps a DetailActivity. Each click passes the chosen position i to
 * shareTo, which acts on that choice.
 */
package unnamed;

import com.galvarex.app.ui.detail.DetailActivity;
import com.galvarex.app.ui.share.ShareAdapter;

public final class ShareItemListener implements ShareAdapter.OnShareClickListener {
  private final DetailActivity activity;

  private ShareItemListener(DetailActivity activity) {
    this.activity = activity;
  }

  public static ShareAdapter.OnShareClickListener create(DetailActivity activity) {
    return new ShareItemListener(activity);
  }

  @Override
  public void onShareClick(int i) {
    activity.shareTo(i);
  }
}
