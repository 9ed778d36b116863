/*
 * Per-row click listener for the discard control in FailListActivity's adapter, built through
 * create with the adapter and the row's holder.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.admin.FailListActivity;
import com.galvarex.app.ui.holder.BaseViewHolder;

/**
 * Click listener tied to one adapter and holder. It forwards to FailListAdapter.callDiscardItem,
 * passing the clicked view along with both, and holds them strongly while set on a view.
 */
public final class FailItemDiscardListener implements View.OnClickListener {
    private final FailListActivity.FailListAdapter adapter;
    private final BaseViewHolder holder;

    private FailItemDiscardListener(FailListActivity.FailListAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FailListActivity.FailListAdapter.callDiscardItem(adapter, holder, view);
    }

    /**
     * Create one per bound holder; the holder is fixed at creation, so a listener reused on
     * another row would still act on the first holder.
     */
    public static View.OnClickListener create(FailListActivity.FailListAdapter adapter, BaseViewHolder holder) {
        return new FailItemDiscardListener(adapter, holder);
    }
}
