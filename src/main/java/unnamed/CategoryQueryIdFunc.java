/*
 * Stateless Rx mapping from a string to whatever SearchCategoryActivity.parseUriCategoryId
 * returns, exposed as one shared instance.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchCategoryActivity;

import rx.functions.Func1;

/**
 * Raw Func1: input must be a String, or the cast throws ClassCastException.
 */
public final class CategoryQueryIdFunc implements Func1 {
  private static final CategoryQueryIdFunc INSTANCE = new CategoryQueryIdFunc();

  private CategoryQueryIdFunc() {
  }

  /**
   * Always returns the same instance, created when the class loads.
   */
  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return SearchCategoryActivity.parseUriCategoryId((String) value);
  }
}
