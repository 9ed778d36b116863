/*
 * Action that stores each emitted integer as the inland id of its SearchPresenter's request, for
 * use by the next search or page load.
 */
package unnamed;

import rx.functions.Action1;

final class InlandConsumer implements Action1<Integer> {
  private final SearchPresenter searchPresenter;

  private InlandConsumer(SearchPresenter searchPresenter) {
    this.searchPresenter = searchPresenter;
  }

  public static Action1<Integer> create(SearchPresenter searchPresenter) {
    return new InlandConsumer(searchPresenter);
  }

  @Override
  public void call(Integer id) {
    searchPresenter.setInlandId(id);
  }
}
