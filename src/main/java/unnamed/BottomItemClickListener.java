/*
 * Click listener bound to one BottomAdapter and one of its item holders. Each click passes the
 * adapter, the holder and the clicked view to the static BottomAdapter.dispatchItemClick, which
 * handles the click.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.detail.BottomAdapter;

public final class BottomItemClickListener implements View.OnClickListener {
  private final BottomAdapter adapter;
  private final BottomAdapter.ItemViewHolder holder;

  private BottomItemClickListener(BottomAdapter adapter, BottomAdapter.ItemViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public static View.OnClickListener create(BottomAdapter adapter,
      BottomAdapter.ItemViewHolder holder) {
    return new BottomItemClickListener(adapter, holder);
  }

  @Override
  public void onClick(View view) {
    BottomAdapter.dispatchItemClick(adapter, holder, view);
  }
}
