/*
 * Shared stateless error action that forwards any error to SearchPresenter.onAddKeywordError;
 * search() uses it when it records a non-empty keyword in history.
 */
package unnamed;

import rx.functions.Action1;

final class AddKeywordErrorConsumer implements Action1<Throwable> {
  private static final AddKeywordErrorConsumer INSTANCE = new AddKeywordErrorConsumer();

  private AddKeywordErrorConsumer() {
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable error) {
    SearchPresenter.onAddKeywordError(error);
  }
}
