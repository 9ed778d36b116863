/*
 * Holder creator for the banner pager that keeps a DetailActivity: each createHolder call returns
 * whatever the activity's createBannerHolder returns, so the activity alone decides the holder.
 */
package unnamed;

import com.galvarex.app.widget.viewpagerindicator.holder.CBViewHolderCreator;
import com.galvarex.app.ui.detail.DetailActivity;

public final class BannerHolderFactory implements CBViewHolderCreator {
  private final DetailActivity activity;

  private BannerHolderFactory(DetailActivity activity) {
    this.activity = activity;
  }

  public static CBViewHolderCreator create(DetailActivity activity) {
    return new BannerHolderFactory(activity);
  }

  @Override
  public Object createHolder() {
    return activity.createBannerHolder();
  }
}
