/*
 * Action that stores each emitted string as its SearchPresenter's request keyword; a non-empty
 * keyword is also recorded in history when search() runs.
 */
package unnamed;

import rx.functions.Action1;

final class KeywordConsumer implements Action1<String> {
  private final SearchPresenter searchPresenter;

  private KeywordConsumer(SearchPresenter searchPresenter) {
    this.searchPresenter = searchPresenter;
  }

  public static Action1<String> create(SearchPresenter searchPresenter) {
    return new KeywordConsumer(searchPresenter);
  }

  @Override
  public void call(String keyword) {
    searchPresenter.setKeyword(keyword);
  }
}
