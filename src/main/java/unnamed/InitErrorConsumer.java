/*
 * Shared stateless error action for the InitModel.init() request started in loadStartupData; it
 * forwards the error to InitPresenter.onInitError.
 */
package unnamed;

import rx.functions.Action1;

final class InitErrorConsumer implements Action1<Throwable> {
  private static final InitErrorConsumer INSTANCE = new InitErrorConsumer();

  private InitErrorConsumer() {
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable error) {
    InitPresenter.onInitError(error);
  }
}
