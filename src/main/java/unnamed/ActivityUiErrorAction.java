package unnamed;

import com.galvarex.app.ui.base.RxBaseActivity;

import rx.functions.Action1;

/**
 * Error callback: it casts the item to Throwable and forwards it to showBindUiError. Any other type
 * fails the cast.
 */
public final class ActivityUiErrorAction implements Action1 {
  private final RxBaseActivity activity;

  private ActivityUiErrorAction(RxBaseActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RxBaseActivity activity) {
    return new ActivityUiErrorAction(activity);
  }

  @Override
  public void call(Object throwable) {
    activity.showBindUiError((Throwable) throwable);
  }
}
