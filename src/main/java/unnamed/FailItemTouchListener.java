/*
 * Per-row click listener for the touch control in FailListActivity's adapter, built through create
 * with the adapter and the row's holder.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.admin.FailListActivity;
import com.galvarex.app.ui.holder.BaseViewHolder;

/**
 * Click listener bound to one adapter and one view holder, both captured when it is created. It
 * forwards the clicked view to FailListAdapter.callTouchItem.
 */
public final class FailItemTouchListener implements View.OnClickListener {
    private final FailListActivity.FailListAdapter adapter;
    private final BaseViewHolder holder;

    private FailItemTouchListener(FailListActivity.FailListAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FailListActivity.FailListAdapter.callTouchItem(adapter, holder, view);
    }

    /**
     * Create one per bound holder; the holder is fixed at creation, so a listener reused on
     * another row would still act on the first holder.
     */
    public static View.OnClickListener create(FailListActivity.FailListAdapter adapter, BaseViewHolder holder) {
        return new FailItemTouchListener(adapter, holder);
    }
}
