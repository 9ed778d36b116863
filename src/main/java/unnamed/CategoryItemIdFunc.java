/*
 * Stateless Rx mapping function over strings, shared as one instance, that delegates to
 * SearchCategoryActivity.parseCategoryId.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchCategoryActivity;

import rx.functions.Func1;

/**
 * Calls parseCategoryId; input must be a String, or the cast throws ClassCastException.
 */
public final class CategoryItemIdFunc implements Func1 {
  /**
   * Eager singleton; having no fields, one instance can serve every subscription at once.
   */
  private static final CategoryItemIdFunc INSTANCE = new CategoryItemIdFunc();

  private CategoryItemIdFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return SearchCategoryActivity.parseCategoryId((String) value);
  }
}
