/*
 * Shared stateless error action that clearHistory installs; it forwards the error to the static
 * SearchPresenter.onClearHisError.
 */
package unnamed;

import rx.functions.Action1;

final class SearchHisClearErrorConsumer implements Action1<Throwable> {
  private static final SearchHisClearErrorConsumer INSTANCE = new SearchHisClearErrorConsumer();

  private SearchHisClearErrorConsumer() {
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable error) {
    SearchPresenter.onClearHisError(error);
  }
}
