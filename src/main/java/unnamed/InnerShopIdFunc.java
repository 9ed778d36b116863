/*
 * Stateless Rx mapping function over strings, shared as one instance, that delegates to
 * SearchCategoryActivity.parseInnerShopId.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchCategoryActivity;

import rx.functions.Func1;

/**
 * Calls parseInnerShopId; input must be a String, or the cast throws ClassCastException.
 */
public final class InnerShopIdFunc implements Func1 {
  private static final InnerShopIdFunc INSTANCE = new InnerShopIdFunc();

  private InnerShopIdFunc() {
  }

  /**
   * Always returns the same instance, created when the class loads.
   */
  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return SearchCategoryActivity.parseInnerShopId((String) value);
  }
}
