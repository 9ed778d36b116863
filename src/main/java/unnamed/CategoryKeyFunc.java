package unnamed;

import com.galvarex.app.ui.search.SearchCategoryActivity;

import rx.functions.Func1;

/**
 * Calls parseOutterShopId; input must be a String, or the cast throws ClassCastException.
 */
public final class CategoryKeyFunc implements Func1 {
  private static final CategoryKeyFunc INSTANCE = new CategoryKeyFunc();

  private CategoryKeyFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return SearchCategoryActivity.parseOutterShopId((String) value);
  }
}
