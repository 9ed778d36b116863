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
     * Passes itemCount, itemsLeft and lastVisible through unchanged, in that order, to the
     * fragment's loadMore.
     */
    @Override
    public void onRangeChanged(int itemCount, int itemsLeft, int lastVisible) {
        BaseMainFragment.loadMore(fragment, itemCount, itemsLeft, lastVisible);
    }
}
