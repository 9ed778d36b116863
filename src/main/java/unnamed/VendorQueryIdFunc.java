/*
 * Stateless Rx mapping step that turns a String into whatever parseUriVendorId returns for it.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchCategoryActivity;

import rx.functions.Func1;

/**
 * Calls parseUriVendorId; input must be a String, or the cast throws ClassCastException.
 */
public final class VendorQueryIdFunc implements Func1 {
  /**
   * Single shared instance; the class holds no fields, so every stream can reuse it.
   */
  private static final VendorQueryIdFunc INSTANCE = new VendorQueryIdFunc();

  private VendorQueryIdFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return SearchCategoryActivity.parseUriVendorId((String) value);
  }
}
