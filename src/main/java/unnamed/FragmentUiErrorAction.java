package unnamed;

import com.galvarex.app.ui.base.RxBaseFragment;

import rx.functions.Action1;

/**
 * Error callback: it casts the item to Throwable and forwards it to showBindUiError. Any other type
 * fails the cast.
 */
public final class FragmentUiErrorAction implements Action1 {
  private final RxBaseFragment fragment;

  private FragmentUiErrorAction(RxBaseFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(RxBaseFragment fragment) {
    return new FragmentUiErrorAction(fragment);
  }

  @Override
  public void call(Object throwable) {
    fragment.showBindUiError((Throwable) throwable);
  }
}
