package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.galvarex.app.ui.admin.FailListActivity;

/**
 * Each swipe-to-refresh gesture calls FailListActivity.callRefresh on the held activity. The
 * listener keeps that activity strongly referenced.
 */
public final class FailListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final FailListActivity activity;

    private FailListRefreshListener(FailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        FailListActivity.callRefresh(activity);
    }

    public static SwipeRefreshLayout.OnRefreshListener create(FailListActivity activity) {
        return new FailListRefreshListener(activity);
    }
}
