/*
 * Presenter whose loadStartupData starts two separate startup requests, InitModel.init() and
 * InitModel.upgrade(). Each request has shared success and error singletons that call this class's
 * static handlers.
 */
package unnamed;

import com.galvarex.app.model.InitModel;

public class InitPresenter extends RxViewModel {
  public InitPresenter(Object view_) {
    super(view_);
  }

  static void onUpgradeSuccess(Boolean available) {
  }

  static void onInitSuccess(Boolean result) {
  }

  static void onUpgradeError(Throwable error) {
  }

  static void onInitError(Throwable error) {
  }

  public void loadStartupData() {
    subscribeWithError(InitModel.init(), InitSuccessConsumer.getInstance(), InitErrorConsumer.getInstance());
    subscribeWithError(InitModel.upgrade(), UpgradeSuccessConsumer.getInstance(), UpgradeErrorConsumer.getInstance());
  }
}
