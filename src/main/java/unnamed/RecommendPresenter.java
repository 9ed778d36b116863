/*
 * Fetches refresh info through RecommendModel and hands results to callers in two stages.
 * getRefreshTime loads a RefreshTsCountInfo, and RefreshCallback feeds it into refreshTsCount.
 * DeliverAction then passes that second response to deliverIfOk, which calls the caller's callback
 * only for an OK response with data. Errors on these paths go to IgnoreErrorAction or
 * LogErrorAction, whose static targets here have empty bodies.
 */
package unnamed;

import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.model.RecommendModel;
import com.galvarex.app.model.entity.RefreshTsCountInfo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RecommendPresenter extends RxViewModel {

    public RecommendPresenter(Object context) {
        super(context);
    }

    void refreshTsCount(Action1<RefreshTsCountInfo> success, RefreshTsCountInfo info) {

        Observable<ResponseJson<RefreshTsCountInfo>> t = RecommendModel.refreshTsCount(info);
        Action1<Throwable> f = IgnoreErrorAction.instance();
        Action1 deliverAction = DeliverAction.create(success);
        // Success and error both go through the inherited subscribeWithError; any failure of this
        // request is dropped.
        subscribeWithError(t, deliverAction, f);
    }

    static void deliverIfOk(Action1<RefreshTsCountInfo> callback, ResponseJson<RefreshTsCountInfo> t) {
        // Observable.just subscribes synchronously, so the callback runs on the thread that
        // delivered t. A response that is not OK, or whose data is null, ends here without a
        // callback.
        if (t.isOk() && t.data != null) {
            Observable.just(t.data).subscribe(callback);
        }
    }

    /**
     * 加载失败列表数量时的异常, 不做处理
     */
    static void logThrowable(Throwable ignored) {
    }

    /**
     * 忽略异常
     */
    static void ignoreThrowable(Throwable ignored) {
    }

    /**
     * 获取刷新时间
     * @param callback 成功时回调
     */
    public void getRefreshTime(long ts, long page, long limit, Action1<RefreshTsCountInfo> callback) {

        Observable<RefreshTsCountInfo> o = RecommendModel.getRefreshTime(ts, page, limit);
        // Each emitted info starts a second request through refreshTsCount, carrying the caller's
        // callback along.
        Action1 r = RefreshCallback.create(this, callback);
        subscribeIgnoringErrors(o, r);
    }

    public <T> void subscribeIgnoringErrors(Observable<T> t, Action1<? super T> cb) {

        // Work runs on a fresh thread and the callback always runs on the main thread; errors are
        // dropped by IgnoreErrorAction.
        t.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(cb, IgnoreErrorAction.instance());
    }

    /**
     * 加载刷新失败列表的数量
     */
    public void loadFailListCount(Action1<Long> success) {

        // A failure reaches logThrowable, which does nothing with it, so success is never called
        // in that case.
        subscribeWithError(RecommendModel.refreshFailListCount(), success, LogErrorAction.instance());
    }
}
