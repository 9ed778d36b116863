/*
 * Rx callback that keeps a DetailActivity and one ProductDetailInfo. Each emitted item is passed
 * uncast, together with that info, to openProductUrl, so the activity handles the item's type.
 */
package unnamed;

import com.galvarex.app.model.entity.ProductDetailInfo;
import com.galvarex.app.ui.detail.DetailActivity;

import rx.functions.Action1;

public final class ProductDetailAction implements Action1 {
  private final DetailActivity activity;
  private final ProductDetailInfo info;

  private ProductDetailAction(DetailActivity activity, ProductDetailInfo info) {
    this.activity = activity;
    this.info = info;
  }

  public static Action1 create(DetailActivity activity, ProductDetailInfo info) {
    return new ProductDetailAction(activity, info);
  }

  @Override
  public void call(Object parseResult) {
    activity.openProductUrl(info, parseResult);
  }
}
