/*
 * Success side of the next-page subscription: it binds a presenter and the caller's item callback
 * at creation and, for each response, delegates to that presenter, so the paging flag and the
 * items are handled in one place.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.model.entity.ProductInfo;

import java.util.List;

import rx.functions.Action1;

/**
 * Attached by SearchPresenter.loadNextPage. handleNextPageResult updates lastFlag from the response
 * and hands the items, never null, to action.
 */
final class NextPageConsumer implements Action1<ResponseJson> {
  private final SearchPresenter searchPresenter;
  private final Action1<List<ProductInfo>> action;

  private NextPageConsumer(SearchPresenter searchPresenter, Action1<List<ProductInfo>> action) {
    this.searchPresenter = searchPresenter;
    this.action = action;
  }

  public static Action1<ResponseJson> create(SearchPresenter searchPresenter,
      Action1<List<ProductInfo>> action) {
    return new NextPageConsumer(searchPresenter, action);
  }

  @Override
  public void call(ResponseJson response) {
    // The callback goes first and the response second, the order handleNextPageResult takes them
    // in.
    searchPresenter.handleNextPageResult(action, response);
  }
}
