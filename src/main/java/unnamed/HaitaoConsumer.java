/*
 * Action that stores each emitted integer as the haitao id of its SearchPresenter's request, for
 * use by the next search or page load.
 */
package unnamed;

import rx.functions.Action1;

final class HaitaoConsumer implements Action1<Integer> {
  private final SearchPresenter searchPresenter;

  private HaitaoConsumer(SearchPresenter searchPresenter) {
    this.searchPresenter = searchPresenter;
  }

  public static Action1<Integer> create(SearchPresenter searchPresenter) {
    return new HaitaoConsumer(searchPresenter);
  }

  @Override
  public void call(Integer id) {
    searchPresenter.setHaitaoId(id);
  }
}
