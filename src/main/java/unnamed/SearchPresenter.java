/*
 * Presenter that keeps one SearchRequestInfo as mutable state. Consumers from the get*Consumer
 * factories write the keyword and category, inland and haitao ids into it, and search and
 * loadNextPage send it to RecommendModel.search. handleFirstPageResult and handleNextPageResult
 * unpack page results and store the returned lastFlag back into the request. Failures reach
 * subject as message text. History calls go to SearchHisModel, and parseHistory maps suggestions
 * into HistorySuggestion items.
 */
package unnamed;

import android.text.TextUtils;

import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.model.RecommendModel;
import com.galvarex.app.model.SearchHisModel;
import com.galvarex.app.model.entity.IndexInfo;
import com.galvarex.app.model.entity.ProductInfo;
import com.galvarex.app.model.entity.SearchRequestInfo;
import com.galvarex.app.ui.filter.HistorySuggestion;
import com.galvarex.app.ui.home.BaseMainFragment;
import com.galvarex.app.util.Lists;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class SearchPresenter extends RxViewModel {
  /**
   * Shared by every request: a page load sends whatever filter values and lastFlag are set at that
   * moment, so setters must run before search to take effect.
   */
  protected SearchRequestInfo request = new SearchRequestInfo();

  public SearchPresenter(Object view_) {
    super(view_);
    // Page size is set once, from BaseMainFragment.pageSize; no other method in this class changes
    // it.
    request.pageSize = BaseMainFragment.pageSize;
  }

  void setCategoryId(Integer id) {
    request.categoryId = id;
  }

  void handleNextPageResult(Action1<List<ProductInfo>> action, ResponseJson result) {
    if (result.isOk()) {
      List<ProductInfo> items = null;

      if (result.data != null) {
        // Storing lastFlag here means the following loadNextPage request sends the flag this page
        // returned.
        request.lastFlag = ((IndexInfo) result.data).lastFlag;
        items = ((IndexInfo) result.data).items;
      }

      // A missing data object or item list becomes an empty list, so on an ok result the action
      // always receives a non-null list.
      Observable.just(items == null ? Lists.<ProductInfo>newArrayList() : items).subscribe(action);
    } else {
      // A result that is not ok emits its msg text on subject instead of calling the action.
      subject.onNext(result.msg);
    }
  }

  static List<HistorySuggestion> parseHistory(ResponseJson response) {
    List<HistorySuggestion> items;

    if (response.isOk()) {
      items = Lists.newArrayList();

      // Treats data on an ok response as a list of keyword strings; each becomes one
      // HistorySuggestion, in the same order.
      for (final String keyword : (List<String>) response.data) {
        items.add(new HistorySuggestion(keyword));
      }
    } else {
      // A response that is not ok yields an empty list rather than an error.
      items = Lists.newArrayList();
    }

    return items;
  }

  static void onSearchHisAdded(Boolean result) {
  }

  void setHaitaoId(Integer id) {
    request.haitaoId = id;
  }

  /**
   * Same unpacking as handleNextPageResult: on ok it overwrites request.lastFlag and passes the
   * items, or an empty list, to the action.
   */
  void handleFirstPageResult(Action1<List<ProductInfo>> action, ResponseJson result) {
    if (result.isOk()) {
      List<ProductInfo> items = null;

      if (result.data != null) {
        request.lastFlag = ((IndexInfo) result.data).lastFlag;
        items = ((IndexInfo) result.data).items;
      }

      Observable.just(items == null ? Lists.<ProductInfo>newArrayList() : items).subscribe(action);
    } else {
      subject.onNext(result.msg);
    }
  }

  void setInlandId(Integer id) {
    request.inlandId = id;
  }

  void setKeyword(String keyword) {
    request.keyword = keyword;
  }

  /**
   * Writes the same categoryId field as setCategoryId, so whichever consumer fires last sets the
   * filter.
   */
  void setCategory(Integer id) {
    request.categoryId = id;
  }

  static void onSuggestError(Throwable error) {
  }

  static void onHistoryLoadError(Throwable error) {
  }

  static void onSearchHisAddError(Throwable error) {
  }

  static void onDeleteHisError(Throwable error) {
  }

  static void onClearHisError(Throwable error) {
  }

  final void onNextPageError(Throwable throwable) {
    // Converts the throwable with getErrorMessage and emits the text on subject, the same path a
    // non-ok page result takes.
    subject.onNext(getErrorMessage(throwable));
  }

  final void onSearchError(Throwable throwable) {
    subject.onNext(getErrorMessage(throwable));
  }

  static void onAddKeywordError(Throwable error) {
  }

  public void deleteHistory(String keyword, Action1<Boolean> result) {
    subscribeWithError(SearchHisModel.deleteSearchHis(keyword), result, SearchHisDeleteErrorConsumer.getInstance());
  }

  public void search(Action1<List<ProductInfo>> result) {
    // Cleared before each new search. loadNextPage keeps it, so that call sends the lastFlag left
    // by the previous response.
    request.lastFlag = null;

    // Only a keyword that is neither null nor empty is recorded in history, so a search using
    // filters alone adds no entry.
    if (!TextUtils.isEmpty(request.keyword)) {
      subscribeWithError(SearchHisModel.addSearchHis(request.keyword), SearchHisAddedConsumer.getInstance(), AddKeywordErrorConsumer.getInstance());
    }

    // The history write and the search are separate subscriptions with their own error handlers.
    subscribeWithError(RecommendModel.search(request), FirstPageConsumer.create(this, result), SearchErrorConsumer.create(this));
  }

  public void addHistory(String keyword, Action1<Boolean> result) {
    // Uses SearchHisAddErrorConsumer and the caller's action, whereas search records keywords with
    // SearchHisAddedConsumer and AddKeywordErrorConsumer.
    subscribeWithError(SearchHisModel.addSearchHis(keyword), result, SearchHisAddErrorConsumer.getInstance());
  }

  public void loadNextPage(Action1<List<ProductInfo>> action) {
    // Unlike search, this leaves lastFlag as the previous page result set it and writes no history
    // entry.
    subscribeWithError(RecommendModel.search(request), NextPageConsumer.create(this, action), NextPageErrorConsumer.create(this));
  }

  public void suggest(String keyword, Action1<List<HistorySuggestion>> result) {
    // The raw suggest response is mapped through parseHistory before it reaches the caller's
    // action.
    subscribeWithError(RecommendModel.suggest(keyword).map(HistoryParseFunc.getInstance()), result, SuggestErrorConsumer.getInstance());
  }

  public void clearHistory(Action1<Boolean> result) {
    subscribeWithError(SearchHisModel.deleteAllSearchHis(), result, SearchHisClearErrorConsumer.getInstance());
  }

  public void loadHistory(Action1<List<HistorySuggestion>> action) {
    subscribeWithError(SearchHisModel.getSearchHisData(), action, SearchHisLoadErrorConsumer.getInstance());
  }

  /**
   * Each call creates a new consumer bound to this presenter. Values it receives only update
   * request and do not start a search.
   */
  public Action1<String> getKeywordConsumer() {
    return KeywordConsumer.create(this);
  }

  public Action1<Integer> getCategoryConsumer() {
    return CategoryConsumer.create(this);
  }

  public Action1<Integer> getInlandConsumer() {
    return InlandConsumer.create(this);
  }

  public Action1<Integer> getHaitaoConsumer() {
    return HaitaoConsumer.create(this);
  }

  public Action1<Integer> getCategoryIdConsumer() {
    return CategoryIdConsumer.create(this);
  }
}
