/*
 * Loads pages of URL-parse failure items through RecommendModel.failList and routes each outcome
 * back through small Action1 adapters that call into this presenter. refresh resets the paging
 * cursor to an empty string and asks for the first page, while loadMore asks for the page after
 * the stored lastFlag. On an OK response the new lastFlag is saved and the item list is handed to
 * the caller's consumer. On a non-OK response or a thrown error, a message is pushed to the
 * inherited subject instead.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.model.RecommendModel;
import com.galvarex.app.model.entity.FailInfo;
import com.galvarex.app.model.entity.UrlParseFailedItem;
import com.galvarex.app.util.Lists;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class FailListPresenter extends RxViewModel {

    /**
     * Only lastFlag is read or written here; it is the paging cursor that refresh resets and
     * loadMore sends.
     */
    FailInfo failInfo = new FailInfo();

    public FailListPresenter(Object tag) {
        super(tag);
    }

    final void refreshError(Throwable e) {
        subject.onNext(getErrorMessage(e));
    }

    void loadMoreError(Throwable e) {
        subject.onNext(getErrorMessage(e));
    }

    final void refreshResponse(Action1<List<UrlParseFailedItem>> data, ResponseJson json) {
        if (json.isOk()) {
            List<UrlParseFailedItem> items = null;
            if (json.data != null) {
                // The payload must be a FailInfo, or the cast throws ClassCastException.
                FailInfo failInfo = (FailInfo) json.data;
                this.failInfo.lastFlag = failInfo.lastFlag;
                items = failInfo.urlParseFailedItems;
            }
            // A missing payload or a null item list becomes an empty list, so on success the
            // consumer still receives one list, never null.
            Observable.just(items == null ? Lists.<UrlParseFailedItem>newArrayList() : items).subscribe(data);
        } else {
            subject.onNext(json.msg);
        }
    }

    void loadMoreResponse(Action1<List<UrlParseFailedItem>> data, ResponseJson json) {
        if (json.isOk()) {
            List<UrlParseFailedItem> items = null;
            if (json.data != null) {
                FailInfo failInfo = (FailInfo) json.data;
                this.failInfo.lastFlag = failInfo.lastFlag;
                items = failInfo.urlParseFailedItems;
            }
            Observable.just(items == null ? Lists.<UrlParseFailedItem>newArrayList() : items).subscribe(data);
        } else {
            subject.onNext(json.msg);
        }
    }

    public void refresh(Action1<List<UrlParseFailedItem>> data) {
        failInfo.lastFlag = "";
        subscribeWithError(RecommendModel.failList(""), FailListRefreshResponseAction.create(this, data), FailListRefreshErrorAction.create(this));
    }

    public void loadMore(Action1<List<UrlParseFailedItem>> data) {
        subscribeWithError(RecommendModel.failList(failInfo.lastFlag), FailListLoadMoreResponseAction.create(this, data), FailListLoadMoreErrorAction.create(this));
    }
}
