/*
 * Shared stateless action that passes each ResponseJson it receives to the static
 * ProductAdapter.onJsonResult.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;

import rx.functions.Action1;

final class ResponseConsumer implements Action1<ResponseJson> {
  private static final ResponseConsumer INSTANCE = new ResponseConsumer();

  private ResponseConsumer() {
  }

  public static Action1<ResponseJson> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(ResponseJson response) {
    ProductAdapter.onJsonResult(response);
  }
}
