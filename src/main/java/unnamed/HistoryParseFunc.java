/*
 * Stateless mapping step shared through one instance. SearchPresenter.suggest applies it to the
 * suggest response, and SearchPresenter.parseHistory turns that response into HistorySuggestion
 * items, or an empty list when the response is not ok.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.ui.filter.HistorySuggestion;

import java.util.List;

import rx.functions.Func1;

final class HistoryParseFunc implements Func1<ResponseJson, List<HistorySuggestion>> {
  private static final HistoryParseFunc INSTANCE = new HistoryParseFunc();

  private HistoryParseFunc() {
  }

  public static Func1<ResponseJson, List<HistorySuggestion>> getInstance() {
    return INSTANCE;
  }

  @Override
  public List<HistorySuggestion> call(ResponseJson response) {
    return SearchPresenter.parseHistory(response);
  }
}
