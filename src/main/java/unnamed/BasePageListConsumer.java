/*
 * RxJava action bound to one BasePageActivity. Each emitted list goes, with that activity, to
 * BasePageActivity.appendItemsFrom; the raw List type leaves element types unchecked.
 */
package unnamed;

import com.galvarex.app.ui.search.BasePageActivity;

import java.util.List;

import rx.functions.Action1;

public final class BasePageListConsumer implements Action1<List> {
  private final BasePageActivity activity;

  private BasePageListConsumer(BasePageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(BasePageActivity activity) {
    return new BasePageListConsumer(activity);
  }

  @Override
  public void call(List items) {
    BasePageActivity.appendItemsFrom(activity, items);
  }
}
