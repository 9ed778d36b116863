/*
 * Shared stateless error action that loadHistory installs; it forwards the error to the static
 * SearchPresenter.onHistoryLoadError.
 */
package unnamed;

import rx.functions.Action1;

final class SearchHisLoadErrorConsumer implements Action1<Throwable> {
  private static final SearchHisLoadErrorConsumer INSTANCE = new SearchHisLoadErrorConsumer();

  private SearchHisLoadErrorConsumer() {
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable error) {
    SearchPresenter.onHistoryLoadError(error);
  }
}
