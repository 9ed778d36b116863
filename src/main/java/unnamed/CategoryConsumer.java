/*
 * Action that stores each emitted integer as its SearchPresenter's request category id through
 * setCategory, so the next search or page load filters by it.
 */
package unnamed;

import rx.functions.Action1;

final class CategoryConsumer implements Action1<Integer> {
  private final SearchPresenter searchPresenter;

  private CategoryConsumer(SearchPresenter searchPresenter) {
    this.searchPresenter = searchPresenter;
  }

  public static Action1<Integer> create(SearchPresenter searchPresenter) {
    return new CategoryConsumer(searchPresenter);
  }

  @Override
  public void call(Integer id) {
    searchPresenter.setCategory(id);
  }
}
