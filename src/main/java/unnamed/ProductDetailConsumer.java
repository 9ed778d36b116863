/*
 * Rx callback that casts each emitted item to ProductDetailInfo and passes it to the
 * DetailActivity's bindProductDetail. An item of another type fails the cast.
 */
package unnamed;

import com.galvarex.app.model.entity.ProductDetailInfo;
import com.galvarex.app.ui.detail.DetailActivity;

import rx.functions.Action1;

public final class ProductDetailConsumer implements Action1 {
  private final DetailActivity activity;

  private ProductDetailConsumer(DetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(DetailActivity activity) {
    return new ProductDetailConsumer(activity);
  }

  @Override
  public void call(Object productDetail) {
    activity.bindProductDetail((ProductDetailInfo) productDetail);
  }
}
