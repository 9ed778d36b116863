package unnamed;

/**
 * Load-more callback of the filtered lists (SearchCategoryActivity, SearchPageActivity,
 * FailListActivity). SuperRecyclerView hands its three load-more values on unchanged.
 */
public interface CategorySelectionListener extends OnScrollOffsetListener {
    void onCategorySelected(int oneLevelId, int twoLevelId, int threeLevelId);

    @Override
    default void onRangeChanged(int offset, int range, int count) {
        onCategorySelected(offset, range, count);
    }
}
