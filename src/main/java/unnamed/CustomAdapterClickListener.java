/*
 * Click listener that captures an adapter, a row position and that row's BaseViewHolder when
 * created. On click it hands all three, plus the clicked view, to the static
 * CustomRecyclerViewAdapter.handleTabClick.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.holder.BaseViewHolder;
import com.galvarex.app.ui.home.CustomRecyclerViewAdapter;

public final class CustomAdapterClickListener implements View.OnClickListener {
    private final CustomRecyclerViewAdapter adapter;

    /**
     * Fixed when the listener is made; the stored value is passed on as it is, even if the row has
     * moved since.
     */
    private final int position;

    private final BaseViewHolder holder;

    private CustomAdapterClickListener(CustomRecyclerViewAdapter adapter, int position,
        BaseViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(CustomRecyclerViewAdapter adapter, int position,
        BaseViewHolder holder) {
        return new CustomAdapterClickListener(adapter, position, holder);
    }

    @Override
    public void onClick(View view) {
        CustomRecyclerViewAdapter.handleTabClick(adapter, position, holder, view);
    }
}
