package unnamed;

import com.galvarex.app.ui.admin.FailListActivity;

/**
 * Adapts CategorySelectionListener to FailListActivity.callLoadMore. The held activity comes
 * first, then id, categoryPosition and position, unchanged and in the same order.
 */
public final class FailListLoadMoreListener implements CategorySelectionListener {
    private final FailListActivity activity;

    private FailListLoadMoreListener(FailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategorySelected(int id, int categoryPosition, int position) {
        FailListActivity.callLoadMore(activity, id, categoryPosition, position);
    }

    public static CategorySelectionListener create(FailListActivity activity) {
        return new FailListLoadMoreListener(activity);
    }
}
