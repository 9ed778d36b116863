/*
 * Error side of the next-page subscription: each Throwable goes straight to the bound presenter,
 * and nothing is caught or retried here.
 */
package unnamed;

import rx.functions.Action1;

/**
 * Bound to one presenter; onNextPageError publishes the error message on that presenter's
 * subject.
 */
final class NextPageErrorConsumer implements Action1<Throwable> {
  private final SearchPresenter searchPresenter;

  private NextPageErrorConsumer(SearchPresenter searchPresenter) {
    this.searchPresenter = searchPresenter;
  }

  /**
   * Returns a new instance for each call, so each subscription keeps its own presenter reference.
   */
  public static Action1<Throwable> create(SearchPresenter searchPresenter) {
    return new NextPageErrorConsumer(searchPresenter);
  }

  @Override
  public void call(Throwable error) {
    searchPresenter.onNextPageError(error);
  }
}
