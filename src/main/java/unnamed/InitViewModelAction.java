/*
 * Rx callback that pairs an activity with one RxViewModel. Each emitted item is cast to String and
 * handed, with that view model, to handleViewModelMessage. An item of any other type fails the
 * cast, while null passes.
 */
package unnamed;

import com.galvarex.app.ui.base.RxBaseActivity;

import rx.functions.Action1;

public final class InitViewModelAction implements Action1 {
  private final RxBaseActivity activity;
  private final RxViewModel viewModel;

  private InitViewModelAction(RxBaseActivity activity, RxViewModel viewModel) {
    this.activity = activity;
    this.viewModel = viewModel;
  }

  public static Action1 create(RxBaseActivity activity, RxViewModel viewModel) {
    return new InitViewModelAction(activity, viewModel);
  }

  @Override
  public void call(Object string) {
    activity.handleViewModelMessage(viewModel, (String) string);
  }
}
