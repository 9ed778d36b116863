/*
 * Loads the recommended feed through RecommendModel.list and reports each outcome to the caller's
 * action as a Boolean, plus a message on subject when it fails. refresh and loadMore pass that
 * action into the success and error actions they build; handleResult appends items to the adapter,
 * while handleResultAndBanners publishes banners and replaces the adapter contents. lastCreateTime
 * is the state both loads share.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.model.RecommendModel;
import com.galvarex.app.model.entity.BannerInfo;
import com.galvarex.app.model.entity.IndexInfo;
import com.galvarex.app.ui.base.BaseRecyclerViewAdapter;
import com.galvarex.app.util.Lists;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * Paged feed loader. refresh replaces the list and publishes banners. loadMore appends, using the
 * last item's createTime as its cursor.
 */
public class RecommendListPresenter extends RxViewModel {
    /**
     * Behavior subject: a late subscriber immediately receives the most recent banner list.
     */
    protected BehaviorSubject<List<BannerInfo>> bannerSubject = BehaviorSubject.create();
    /**
     * Holds the last ok response body; every ok response overwrites it, even when its data is
     * null.
     */
    protected IndexInfo indexInfo;
    /**
     * Sent unchanged with every request; no method here advances it.
     */
    private int page;
    private boolean hasBanners;
    /**
     * Emptied by refresh and moved forward only by a non-empty page, so an empty page leaves it
     * unchanged and the next loadMore repeats the same request.
     */
    private String lastCreateTime;
    /**
     * Optional; when it is null, results still update the state and report flags, but nothing is
     * shown.
     */
    private BaseRecyclerViewAdapter adapter;
    /**
     * Items requested per call. page itself changes only through setPage.
     */
    private int pageSize = 20;

    public RecommendListPresenter(Object lifecycle) {
        super(lifecycle);
    }

    void handleResult(Action1 action, ResponseJson json) {
        if (json.isOk()) {
            // The cast expects IndexInfo as the response data; null data is allowed and skips the
            // adapter and cursor updates.
            indexInfo = (IndexInfo) json.data;
            if (adapter != null && indexInfo != null) {
                // A null item list is appended as an empty list, so the adapter is still called.
                adapter.addItems(indexInfo.items == null ? Lists.newArrayList()
                    : indexInfo.items);
            }

            if (indexInfo != null && indexInfo.items != null && indexInfo.items.size() > 0) {
                // Cursor for the next page. For example, a last item with createTime 1500 gives
                // "1500".
                lastCreateTime = "" + indexInfo.items.get(indexInfo.items.size() - 1).createTime;
            }

            // Emits true only when this page had items, so the caller can tell whether to keep
            // loading.
            Observable.just(indexInfo != null && indexInfo.items != null
                && indexInfo.items.size() > 0)
                .subscribe(action);
        } else {
            Observable.just(false)
                .subscribe(action);
            // A failure reports false first, then pushes the server message to subject.
            subject.onNext(json.msg);
        }
    }

    /**
     * For a request or parse failure the action gets false and subject gets the text from
     * getErrorMessage.
     */
    void handleError(Action1 action, Throwable throwable) {
        Observable.just(false)
            .subscribe(action);
        subject.onNext(getErrorMessage(throwable));
    }

    /**
     * Like handleResult, except updateBanners publishes banners and replaces the adapter contents;
     * the cursor and the Boolean follow the same rules.
     */
    void handleResultAndBanners(Action1 action, ResponseJson json) {
        if (json.isOk()) {
            indexInfo = (IndexInfo) json.data;
            updateBanners();
            if (indexInfo != null && indexInfo.items != null && indexInfo.items.size() > 0) {
                lastCreateTime = "" + indexInfo.items.get(indexInfo.items.size() - 1).createTime;
            }

            Observable.just(indexInfo != null && indexInfo.items != null
                && indexInfo.items.size() > 0)
                .subscribe(action);
        } else {
            Observable.just(false)
                .subscribe(action);
            subject.onNext(json.msg);
        }
    }

    /**
     * Behaves exactly as handleError.
     */
    void handleErrorAndBanners(Action1 action, Throwable throwable) {
        Observable.just(false)
            .subscribe(action);
        subject.onNext(getErrorMessage(throwable));
    }

    /**
     * Returns early when data was null, which keeps hasBanners and the adapter contents from the
     * previous response.
     */
    private void updateBanners() {
        if (indexInfo == null) {
            return;
        }

        // Normalised to an empty list so banner subscribers never receive null.
        if (indexInfo.banners == null) {
            indexInfo.banners = Lists.newArrayList();
        }
        // Published before hasBanners changes, so a subscriber that reads hasBanners() during this
        // synchronous onNext sees the old value.
        bannerSubject.onNext(indexInfo.banners);

        // Example: two banners give true; an empty or missing list gives false.
        hasBanners = indexInfo.banners.size() > 0;
        if (adapter != null) {
            // Replaces the adapter contents, unlike handleResult, which appends.
            adapter.setItems(indexInfo.items == null ? Lists.newArrayList() : indexInfo.items);
        }
    }

    public void setAdapter(BaseRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void refresh(final Action1<Boolean> action) {
        // Cleared so the request starts from the first page. The 400 ms delay postpones the
        // result.
        lastCreateTime = "";
        // The request uses the current page and the empty cursor; delay without a scheduler runs
        // on RxJava's computation scheduler.
        subscribeWithError(RecommendModel.list(page, lastCreateTime, pageSize).delay(400,
            TimeUnit.MILLISECONDS), RecommendSuccessAction.create(this, action), RecommendErrorAction.create(this, action));
    }

    /**
     * Applies from the next request on; the stored cursor is not reset.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void loadMore(final Action1<Boolean> action) {
        // No delay and no cursor reset: it continues from the createTime stored by the last
        // non-empty page, and if neither load has run yet the cursor is still null.
        subscribeWithError(RecommendModel.list(page, lastCreateTime, pageSize), RecommendLoadSuccessAction.create(this, action), RecommendLoadErrorAction.create(this, action));
    }

    public boolean hasBanners() {
        return hasBanners;
    }

    public int getPage() {
        return page;
    }

    /**
     * The only way page changes; each request reads it when the request is made.
     */
    public void setPage(int page) {
        this.page = page;
    }
}
