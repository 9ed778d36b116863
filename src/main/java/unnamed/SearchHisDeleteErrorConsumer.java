/*
 * Shared stateless error action that deleteHistory installs; it forwards the error to the static
 * SearchPresenter.onDeleteHisError.
 */
package unnamed;

import rx.functions.Action1;

final class SearchHisDeleteErrorConsumer implements Action1<Throwable> {
  private static final SearchHisDeleteErrorConsumer INSTANCE = new SearchHisDeleteErrorConsumer();

  private SearchHisDeleteErrorConsumer() {
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable error) {
    SearchPresenter.onDeleteHisError(error);
  }
}
