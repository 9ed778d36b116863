/*
 * Shared stateless error action that suggest installs; it forwards the error to the static
 * SearchPresenter.onSuggestError.
 */
package unnamed;

import rx.functions.Action1;

final class SuggestErrorConsumer implements Action1<Throwable> {
  private static final SuggestErrorConsumer INSTANCE = new SuggestErrorConsumer();

  private SuggestErrorConsumer() {
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable error) {
    SearchPresenter.onSuggestError(error);
  }
}
