/*
 * Swipe-to-refresh listener bound to one BaseMainFragment: each onRefresh is forwarded to the
 * static BaseMainFragment.refreshFrom with that fragment. The private constructor leaves create as
 * the only way to build one.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.galvarex.app.ui.home.BaseMainFragment;

public final class BaseMainFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final BaseMainFragment fragment;

    private BaseMainFragmentRefreshListener(BaseMainFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(BaseMainFragment fragment) {
        return new BaseMainFragmentRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        BaseMainFragment.refreshFrom(fragment);
    }
}
