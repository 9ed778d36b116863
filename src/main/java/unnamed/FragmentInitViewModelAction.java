/*
 * Rx callback that pairs a fragment with one RxViewModel. Each emitted item is cast to String and
 * handed, with that view model, to handleViewModelMessage. An item of any other type fails the
 * cast, while null passes.
 */
package unnamed;

import com.galvarex.app.ui.base.RxBaseFragment;

import rx.functions.Action1;

public final class FragmentInitViewModelAction implements Action1 {
  private final RxBaseFragment fragment;
  private final RxViewModel viewModel;

  private FragmentInitViewModelAction(RxBaseFragment fragment, RxViewModel viewModel) {
    this.fragment = fragment;
    this.viewModel = viewModel;
  }

  public static Action1 create(RxBaseFragment fragment, RxViewModel viewModel) {
    return new FragmentInitViewModelAction(fragment, viewModel);
  }

  @Override
  public void call(Object string) {
    fragment.handleViewModelMessage(viewModel, (String) string);
  }
}
