/*
 * Rx action bound to one BaseMainFragment through create; each emission is forwarded to the
 * fragment's static handleLoadCount, with the fragment passed explicitly.
 */
package unnamed;

import com.galvarex.app.ui.home.BaseMainFragment;

import rx.functions.Action1;

/**
 * Rx callback that delivers each Boolean to handleLoadCount. A non-Boolean payload throws
 * ClassCastException.
 */
public final class BaseMainFragmentLoadMoreAction implements Action1 {
    private final BaseMainFragment fragment;

    private BaseMainFragmentLoadMoreAction(BaseMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new instance per call; the fragment is held strongly until the action is dropped.
     */
    public static Action1 create(BaseMainFragment fragment) {
        return new BaseMainFragmentLoadMoreAction(fragment);
    }

    @Override
    public void call(Object object) {
        BaseMainFragment.handleLoadCount(fragment, (Boolean) object);
    }
}
