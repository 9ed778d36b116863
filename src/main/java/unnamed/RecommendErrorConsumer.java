package unnamed;

import rx.functions.Action1;

/**
 * Bound to one presenter; onRecommendError publishes the error message on that presenter's
 * subject.
 */
final class RecommendErrorConsumer implements Action1<Throwable> {
  private final SearchPresenter searchPresenter;

  private RecommendErrorConsumer(SearchPresenter searchPresenter) {
    this.searchPresenter = searchPresenter;
  }

  public static Action1<Throwable> create(SearchPresenter searchPresenter) {
    return new RecommendErrorConsumer(searchPresenter);
  }

  @Override
  public void call(Throwable error) {
    searchPresenter.onRecommendError(error);
  }
}
