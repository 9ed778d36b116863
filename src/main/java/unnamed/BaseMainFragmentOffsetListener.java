package unnamed;

import com.galvarex.app.ui.home.BaseMainFragment;

public final class BaseMainFragmentOffsetListener implements OnScrollOffsetListener {
    private final BaseMainFragment fragment;

    private BaseMainFragmentOffsetListener(BaseMainFragment fragment) {
        this.fragment = fragment;
    }

    public static OnScrollOffsetListener create(BaseMainFragment fragment) {
        return new BaseMainFragmentOffsetListener(fragment);
    }

    /**
     * Passes offset, range and count through unchanged, in that order, to the fragment's loadMore.
     */
    @Override
    public void onRangeChanged(int offset, int range, int count) {
        BaseMainFragment.loadMore(fragment, offset, range, count);
    }
}
