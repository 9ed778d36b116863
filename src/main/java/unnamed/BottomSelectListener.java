/*
 * Item-click callback for BottomAdapter that keeps a DetailActivity and a list captured at
 * creation. Each click forwards that list, the position i and the clicked string to openUrlItem.
 */
package unnamed;

import com.galvarex.app.ui.detail.BottomAdapter;
import com.galvarex.app.ui.detail.DetailActivity;

import java.util.List;

public final class BottomSelectListener implements BottomAdapter.ItemClickListener {
  private final DetailActivity activity;
  private final List items;

  private BottomSelectListener(DetailActivity activity, List items) {
    this.activity = activity;
    this.items = items;
  }

  public static BottomAdapter.ItemClickListener create(DetailActivity activity, List items) {
    return new BottomSelectListener(activity, items);
  }

  @Override
  public void onItemClick(int i, String string) {
    activity.openUrlItem(items, i, string);
  }
}
