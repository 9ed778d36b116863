/*
 * Single shared, stateless error action that forwards every error it receives to the static
 * ProductAdapter.onError.
 */
package unnamed;

import rx.functions.Action1;

final class ErrorConsumer implements Action1<Throwable> {
  private static final ErrorConsumer INSTANCE = new ErrorConsumer();

  private ErrorConsumer() {
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable error) {
    ProductAdapter.onError(error);
  }
}
