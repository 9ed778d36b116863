/*
 * Pagination callback for FailListActivity that keeps the activity and hands each load-more
 * request to its static callLoadMore.
 */
package unnamed;

import com.galvarex.app.ui.admin.FailListActivity;

/**
 * Adapts LoadMoreListener to FailListActivity.callLoadMore. The held activity comes
 * first, then itemCount, itemsLeft and lastVisible, unchanged and in the same order.
 */
public final class FailListLoadMoreListener implements LoadMoreListener {
    private final FailListActivity activity;

    private FailListLoadMoreListener(FailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int itemCount, int itemsLeft, int lastVisible) {
        FailListActivity.callLoadMore(activity, itemCount, itemsLeft, lastVisible);
    }

    /**
     * Returns a new listener per call; each holds the activity strongly for as long as it is
     * referenced.
     */
    public static LoadMoreListener create(FailListActivity activity) {
        return new FailListLoadMoreListener(activity);
    }
}
