/*
 * Shared stateless error action that addHistory installs; it forwards the error to the static
 * SearchPresenter.onSearchHisAddError.
 */
package unnamed;

import rx.functions.Action1;

final class SearchHisAddErrorConsumer implements Action1<Throwable> {
  private static final SearchHisAddErrorConsumer INSTANCE = new SearchHisAddErrorConsumer();

  private SearchHisAddErrorConsumer() {
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable error) {
    SearchPresenter.onSearchHisAddError(error);
  }
}
