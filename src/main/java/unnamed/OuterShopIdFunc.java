/*
 * A stateless single-instance Func1 for use in Rx map chains: call reads no fields, so one shared
 * INSTANCE serves every caller.
 */
package unnamed;

import com.galvarex.app.ui.search.SearchCategoryActivity;

import rx.functions.Func1;

/**
 * Calls parseOutterShopId; input must be a String, or the cast throws ClassCastException.
 */
public final class OuterShopIdFunc implements Func1 {
  /**
   * Created eagerly at class load; with no state, sharing it across streams changes nothing.
   */
  private static final OuterShopIdFunc INSTANCE = new OuterShopIdFunc();

  private OuterShopIdFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return SearchCategoryActivity.parseOutterShopId((String) value);
  }
}
