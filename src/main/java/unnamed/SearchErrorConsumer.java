/*
 * Error action bound to one SearchPresenter. search() installs it for the first-page request, and
 * it routes the error to onSearchError, which emits a message on that presenter's subject.
 */
package unnamed;

import rx.functions.Action1;

final class SearchErrorConsumer implements Action1<Throwable> {
  private final SearchPresenter searchPresenter;

  private SearchErrorConsumer(SearchPresenter searchPresenter) {
    this.searchPresenter = searchPresenter;
  }

  public static Action1<Throwable> create(SearchPresenter searchPresenter) {
    return new SearchErrorConsumer(searchPresenter);
  }

  @Override
  public void call(Throwable error) {
    searchPresenter.onSearchError(error);
  }
}
