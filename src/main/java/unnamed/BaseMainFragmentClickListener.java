/*
 * Click listener that holds one BaseMainFragment and, on each click, passes that fragment and the
 * clicked view to the static BaseMainFragment.onFabClick; the private constructor leaves create as
 * the only way to build one.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.home.BaseMainFragment;

public final class BaseMainFragmentClickListener implements View.OnClickListener {
    private final BaseMainFragment fragment;

    private BaseMainFragmentClickListener(BaseMainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(BaseMainFragment fragment) {
        return new BaseMainFragmentClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        BaseMainFragment.onFabClick(fragment, view);
    }
}
