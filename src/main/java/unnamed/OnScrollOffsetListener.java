package unnamed;

/**
 * Load-more callback of SuperRecyclerView. It fires when the list is scrolled to within the
 * threshold of its last item.
 */
public interface OnScrollOffsetListener {
    /**
     * @param offset item count of the adapter
     * @param range  items still below the last visible one
     * @param count  position of the last visible item
     */
    void onRangeChanged(int offset, int range, int count);
}
