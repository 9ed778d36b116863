/*
 * Turns the generic range callback into a load-more call, so implementers supply only onLoadMore
 * and the default onRangeChanged forwards the arguments to it in the same order.
 */
package unnamed;

/**
 * Load-more callback of the paged lists (BaseMainFragment, SearchCategoryActivity,
 * SearchPageActivity, FailListActivity). SuperRecyclerView hands its three load-more values on
 * unchanged.
 */
public interface LoadMoreListener extends OnScrollOffsetListener {
    void onLoadMore(int itemCount, int itemsLeft, int lastVisible);

    @Override
    default void onRangeChanged(int itemCount, int itemsLeft, int lastVisible) {
        onLoadMore(itemCount, itemsLeft, lastVisible);
    }
}
