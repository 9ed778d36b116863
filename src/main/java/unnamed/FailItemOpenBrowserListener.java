/*
 * Per-row click listener for the open-in-browser control in FailListActivity's adapter, built
 * through create with the adapter and the row's holder.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.admin.FailListActivity;
import com.galvarex.app.ui.holder.BaseViewHolder;

/**
 * Forwards clicks to FailListAdapter.callOpenBrowser with the adapter and holder captured at creation.
 * The view keeps both references alive while this listener is set.
 */
public final class FailItemOpenBrowserListener implements View.OnClickListener {
    private final FailListActivity.FailListAdapter adapter;
    private final BaseViewHolder holder;

    private FailItemOpenBrowserListener(FailListActivity.FailListAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FailListActivity.FailListAdapter.callOpenBrowser(adapter, holder, view);
    }

    /**
     * Create one per bound holder; the holder is fixed at creation, so a listener reused on
     * another row would still act on the first holder.
     */
    public static View.OnClickListener create(FailListActivity.FailListAdapter adapter, BaseViewHolder holder) {
        return new FailItemOpenBrowserListener(adapter, holder);
    }
}
