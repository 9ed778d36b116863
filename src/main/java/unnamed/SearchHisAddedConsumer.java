/*
 * Shared stateless success action for the history write in search(); it passes the Boolean result
 * to SearchPresenter.onSearchHisAdded.
 */
package unnamed;

import rx.functions.Action1;

final class SearchHisAddedConsumer implements Action1<Boolean> {
  private static final SearchHisAddedConsumer INSTANCE = new SearchHisAddedConsumer();

  private SearchHisAddedConsumer() {
  }

  public static Action1<Boolean> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Boolean result) {
    SearchPresenter.onSearchHisAdded(result);
  }
}
