/*
 * Rx action bound to one ProductInfo: each emitted value, such as a start-button click, calls
 * ProductAdapter.touch with that product and the value.
 */
package unnamed;

import com.galvarex.app.model.entity.ProductInfo;

import rx.functions.Action1;

final class ProductTouchAction implements Action1 {
    private final ProductInfo info;

    private ProductTouchAction(ProductInfo info) {
        this.info = info;
    }

    public static Action1 create(ProductInfo info) {
        return new ProductTouchAction(info);
    }

    @Override
    public void call(Object object) {
        ProductAdapter.touch(info, object);
    }
}
