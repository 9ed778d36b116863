package unnamed;

import rx.functions.Action1;

/**
 * Action that stores each emitted integer through SearchPresenter.setCategoryId, which writes the
 * same request categoryId field that setCategory writes.
 */
final class CategoryIdConsumer implements Action1<Integer> {
  private final SearchPresenter searchPresenter;

  private CategoryIdConsumer(SearchPresenter searchPresenter) {
    this.searchPresenter = searchPresenter;
  }

  public static Action1<Integer> create(SearchPresenter searchPresenter) {
    return new CategoryIdConsumer(searchPresenter);
  }

  @Override
  public void call(Integer id) {
    searchPresenter.setCategoryId(id);
  }
}
