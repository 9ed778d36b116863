/*
 * Rx action bound to one BaseMainFragment through create; each emission is forwarded to the
 * fragment's static handleDataLoaded, with the fragment passed explicitly.
 */
package unnamed;

import com.galvarex.app.ui.home.BaseMainFragment;

import rx.functions.Action1;

/**
 * Rx callback that delivers each Boolean to handleDataLoaded. A non-Boolean payload throws
 * ClassCastException.
 */
public final class BaseMainFragmentRefreshAction implements Action1 {
    private final BaseMainFragment fragment;

    private BaseMainFragmentRefreshAction(BaseMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new instance per call; the fragment is held strongly until the action is dropped.
     */
    public static Action1 create(BaseMainFragment fragment) {
        return new BaseMainFragmentRefreshAction(fragment);
    }

    @Override
    public void call(Object object) {
        BaseMainFragment.handleDataLoaded(fragment, (Boolean) object);
    }
}
