/*
 * Shared stateless success action for InitModel.init(); it passes the Boolean result to
 * InitPresenter.onInitSuccess.
 */
package unnamed;

import rx.functions.Action1;

final class InitSuccessConsumer implements Action1<Boolean> {
  private static final InitSuccessConsumer INSTANCE = new InitSuccessConsumer();

  private InitSuccessConsumer() {
  }

  public static Action1<Boolean> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Boolean result) {
    InitPresenter.onInitSuccess(result);
  }
}
