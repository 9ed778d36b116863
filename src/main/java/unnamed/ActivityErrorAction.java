package unnamed;

import com.galvarex.app.ui.base.RxBaseActivity;

import rx.functions.Action1;

/**
 * Error callback: it casts the item to Throwable and forwards it to showBindDataError. Any other
 * type fails the cast.
 */
public final class ActivityErrorAction implements Action1 {
  private final RxBaseActivity activity;

  private ActivityErrorAction(RxBaseActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RxBaseActivity activity) {
    return new ActivityErrorAction(activity);
  }

  @Override
  public void call(Object throwable) {
    activity.showBindDataError((Throwable) throwable);
  }
}
