/*
 * Click listener that captures a MainItemBinding and one ProductInfo when built. A click passes
 * both, plus the clicked view, to the static ProductAdapter.openDetail, so each instance stays
 * tied to its product.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.model.entity.ProductInfo;

final class ProductClickListener implements View.OnClickListener {
  private final MainItemBinding presenter;
  private final ProductInfo product;

  private ProductClickListener(MainItemBinding presenter, ProductInfo product) {
    this.presenter = presenter;
    this.product = product;
  }

  public static View.OnClickListener create(MainItemBinding presenter, ProductInfo product) {
    return new ProductClickListener(presenter, product);
  }

  @Override
  public void onClick(View v) {
    ProductAdapter.openDetail(presenter, product, v);
  }
}
