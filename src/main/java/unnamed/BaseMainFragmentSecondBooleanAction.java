package unnamed;

import com.galvarex.app.ui.home.BaseMainFragment;

import rx.functions.Action1;

/**
 * Rx callback that delivers each Boolean to handleLoadCount. A non-Boolean payload throws
 * ClassCastException.
 */
public final class BaseMainFragmentSecondBooleanAction implements Action1 {
    private final BaseMainFragment fragment;

    private BaseMainFragmentSecondBooleanAction(BaseMainFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseMainFragment fragment) {
        return new BaseMainFragmentSecondBooleanAction(fragment);
    }

    @Override
    public void call(Object object) {
        BaseMainFragment.handleLoadCount(fragment, (Boolean) object);
    }
}
