/*
 * Shared stateless success action for InitModel.upgrade(); it passes the Boolean result to
 * InitPresenter.onUpgradeSuccess.
 */
package unnamed;

import rx.functions.Action1;

final class UpgradeSuccessConsumer implements Action1<Boolean> {
  private static final UpgradeSuccessConsumer INSTANCE = new UpgradeSuccessConsumer();

  private UpgradeSuccessConsumer() {
  }

  public static Action1<Boolean> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Boolean result) {
    InitPresenter.onUpgradeSuccess(result);
  }
}
