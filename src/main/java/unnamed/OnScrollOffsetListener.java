package unnamed;

/**
 * Load-more callback of SuperRecyclerView. It fires when the list is scrolled to within the
 * threshold of its last item.
 */
public interface OnScrollOffsetListener {
    /**
     * @param itemCount   item count of the adapter
     * @param itemsLeft   items still below the last visible one
     * @param lastVisible position of the last visible item
     */
    void onRangeChanged(int itemCount, int itemsLeft, int lastVisible);
}
