package unnamed;

import com.galvarex.app.ui.base.RxBaseFragment;

import rx.functions.Action1;

/**
 * Error callback: it casts the item to Throwable and forwards it to showBindDataError. Any other
 * type fails the cast.
 */
public final class FragmentErrorAction implements Action1 {
  private final RxBaseFragment fragment;

  private FragmentErrorAction(RxBaseFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(RxBaseFragment fragment) {
    return new FragmentErrorAction(fragment);
  }

  @Override
  public void call(Object throwable) {
    fragment.showBindDataError((Throwable) throwable);
  }
}
