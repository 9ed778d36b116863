/*
 * One shared, stateless CBViewHolderCreator. Each createHolder call returns whatever
 * LaunchActivity.createHolderView produces; the creator holds no activity reference.
 */
package unnamed;

import com.galvarex.app.widget.viewpagerindicator.holder.CBViewHolderCreator;
import com.galvarex.app.ui.launch.LaunchActivity;

public final class LaunchHolderCreator implements CBViewHolderCreator {
  private static final LaunchHolderCreator INSTANCE = new LaunchHolderCreator();

  private LaunchHolderCreator() {
  }

  public static CBViewHolderCreator getInstance() {
    return INSTANCE;
  }

  @Override
  public Object createHolder() {
    return LaunchActivity.createHolderView();
  }
}
