/*
 * Adapts the LoadMoreListener callback to BaseMainFragment's static loadMore, keeping a reference
 * to the fragment it was created for.
 */
package unnamed;

import com.galvarex.app.ui.home.BaseMainFragment;

public final class BaseMainFragmentLoadMoreListener implements LoadMoreListener {
    private final BaseMainFragment fragment;

    private BaseMainFragmentLoadMoreListener(BaseMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so create is the only way to build one; each instance holds its
     * fragment strongly for as long as it is referenced.
     */
    public static LoadMoreListener create(BaseMainFragment fragment) {
        return new BaseMainFragmentLoadMoreListener(fragment);
    }

    /**
     * Passes itemCount, itemsLeft and lastVisible through unchanged, in that order, to the
     * fragment's loadMore.
     */
    @Override
    public void onLoadMore(int itemCount, int itemsLeft, int lastVisible) {
        BaseMainFragment.loadMore(fragment, itemCount, itemsLeft, lastVisible);
    }
}
