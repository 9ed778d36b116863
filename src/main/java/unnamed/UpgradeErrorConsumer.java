/*
 * Shared stateless error action for the InitModel.upgrade() request; it forwards the error to
 * InitPresenter.onUpgradeError.
 */
package unnamed;

import rx.functions.Action1;

final class UpgradeErrorConsumer implements Action1<Throwable> {
  private static final UpgradeErrorConsumer INSTANCE = new UpgradeErrorConsumer();

  private UpgradeErrorConsumer() {
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable error) {
    InitPresenter.onUpgradeError(error);
  }
}
