/*
 * Static RxJava wrappers for the app's recommendation, search, price-chart, notice and
 * failed-link-parsing endpoints. Every network method builds a POST through Request.builder with
 * the current user id and a Gson TypeToken for the response type, and returns the lazy Observable
 * from requestPI without subscribing. A few of them reshape the result: list broadcasts and saves
 * the newest timestamp after a first-page load, search drops null items, refreshTsCount restores
 * the request timestamps, and refreshFailListCount reduces the response to a count. Per-type
 * refresh timestamps are kept in the "TYPE_TS_CACHE" preferences, keyed by the type number,
 * written by saveRefreshTime and read back by getRefreshTime.
 */
package com.galvarex.app.model;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galvarex.app.R;
import com.galvarex.app.app.BaseApplication;
import com.galvarex.app.app.RefreshTsCountService;
import com.galvarex.app.http.Request;
import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.http.RestMethodEnum;
import com.galvarex.app.model.entity.FailInfo;
import com.galvarex.app.model.entity.HotWordInfo;
import com.galvarex.app.model.entity.IndexInfo;
import com.galvarex.app.model.entity.ProductChartInfo;
import com.galvarex.app.model.entity.ProductDetailInfo;
import com.galvarex.app.model.entity.ProductInfo;
import com.galvarex.app.model.entity.RefreshTsCountInfo;
import com.galvarex.app.model.entity.SearchRequestInfo;
import com.galvarex.app.model.entity.UrlParseFailedItem;
import com.galvarex.app.util.Lists;
import com.galvarex.app.util.LogUtil;
import com.galvarex.app.util.SharedPreferencesUtil;
import com.galvarex.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述: 推荐相关 的model
 */
public class RecommendModel {


    /**
     * 商品列表类型
     */
    public static final int TYPE_HOME = 0;
    /**
     * These type values go out as the "type" field of list and also form the preference key and
     * the broadcast suffix; getRefreshTime reads only TYPE_HOME, TYPE_DOMESTIC and TYPE_SEA_AMOY,
     * so a timestamp saved for TYPE_FIND is not folded into its result.
     */
    public static final int TYPE_DOMESTIC = 1;
    public static final int TYPE_SEA_AMOY = 2;
    public static final int TYPE_FIND = 3;
    /**
     * 精品首页
     *
     * @param id
     * @return
     */
    public static Observable<ResponseJson<ProductDetailInfo>> detail(long id) {
        // Posts only the item id to the detail endpoint; insightDetail sends the same body and
        // expects the same ProductDetailInfo shape, but uses a different URL resource.
        return Request.<ResponseJson<ProductDetailInfo>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_recommend_detail)
                .addBody("id", id)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<ProductDetailInfo>>() {
                }.getType())
                .requestPI();
    }



    /**
     * The item must be non-null, because its guideId and materialId are read directly into the
     * body.
     */
    public static Observable<ResponseJson<Boolean>> discard(UrlParseFailedItem item){
        return Request.<ResponseJson<Boolean>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_guide_discard)
                .addBody("guideId", item.guideId)
                .addBody("materialId",item.materialId)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<Boolean>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 外网链接解析失败列表
     * @param lastFlag
     * @return
     */
    public static Observable<ResponseJson<FailInfo>> failList(String lastFlag){
        // lastFlag is forwarded unchanged in the body, so the caller decides what to send for the
        // first page.
        return Request.<ResponseJson<FailInfo>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_guide_fail_list)
                .addBody("lastFlag", lastFlag)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<FailInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 精品推荐
     *
     * @param id
     * @return
     */
    public static Observable<ResponseJson<ProductDetailInfo>> insightDetail(long id) {
        return Request.<ResponseJson<ProductDetailInfo>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_recommend_insight)
                .addBody("id", id)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<ProductDetailInfo>>() {
                }.getType())
                .requestPI();
    }


    /**
     * 推荐页商品列表
     *
     * @param type
     * @param lastTs
     * @param pageSize
     * @return
     */
    public static Observable<ResponseJson<IndexInfo>> list(int type, String lastTs, int pageSize) {
        // The request carries lastTs, pageSize and type; the doOnNext side effect below runs for
        // each response before subscribers see it and does not change the emitted value.
        return Request.<ResponseJson<IndexInfo>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_recommend_list)
                .addBody("lastTs", lastTs)
                .addBody("pageSize", pageSize)
                .addBody("type", type)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<IndexInfo>>() {
                }.getType())
                .requestPI()
                .doOnNext(indexInfoResponseJson -> {
                    // TextUtils.isEmpty is true for both null and "", so only a successful load
                    // with no lastTs updates the stored timestamp; loading later pages with a
                    // non-empty lastTs leaves it unchanged.
                    if (indexInfoResponseJson.isOk() && TextUtils.isEmpty(lastTs)) {
                        // The broadcast tells listeners of RefreshTsCountService.tsAction the new
                        // timestamp; for type 1 the "type" extra reads "TYPE_TS_CACHE1" and
                        // KEY_DATA holds the response ts.
                        Intent intent = new Intent(RefreshTsCountService.tsAction);
                        intent.putExtra("type", "TYPE_TS_CACHE" + type);
                        intent.putExtra("KEY_DATA", indexInfoResponseJson.ts);
                        BaseApplication.getBaseInstance().sendBroadcast(intent);

                        // saveRefreshTime is built with Observable.create and does nothing until
                        // subscribed, so this bare subscribe() is what actually writes the value,
                        // off the main thread on a new thread.
                        RecommendModel.saveRefreshTime(type, indexInfoResponseJson.ts)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                    }
                });
    }


    /**
     * The product id is sent as a string under "productId", together with the days count, and the
     * response is a list of chart points.
     */
    public static Observable<ResponseJson<List<ProductChartInfo>>> priceChart(String id, int days) {
        return Request.<ResponseJson<List<ProductChartInfo>>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_price_chart)
                .addBody("productId", id)
                .addBody("days", days)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<List<ProductChartInfo>>>() {
                }.getType())
                .requestPI();
    }

    /**
     * The whole body comes from requestInfo.toJson() instead of separate addBody fields.
     */
    public static Observable<ResponseJson<IndexInfo>> search(SearchRequestInfo requestInfo) {
        return Request.<ResponseJson<IndexInfo>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_recommend_search)
                .addBody(requestInfo.toJson())
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<IndexInfo>>() {
                }.getType())
                .requestPI()
                .map(responseJson -> {
                    // Only a successful response with non-null data and items is filtered; any
                    // other response passes through the map untouched.
                    if (responseJson.isOk() && responseJson.data != null && responseJson.data.items != null) {
                        List<ProductInfo> source = responseJson.data.items;
                        List<ProductInfo> target = Lists.newArrayList();
                        // Copies only the non-null entries in their original order, so items [a,
                        // null, b] become [a, b] and an all-null list becomes empty.
                        for (int i = 0; i < source.size(); i++) {
                            ProductInfo currentInfo = source.get(i);
                            if (currentInfo != null) {
                                target.add(currentInfo);
                            }
                        }
                        // The filtered list replaces items on the same response object that is
                        // then emitted.
                        responseJson.data.items = target;
                    }
                    return responseJson;
                });
    }

    /**
     * Sends the keyword as typed and expects a plain list of suggestion strings back.
     */
    public static Observable<ResponseJson<List<String>>> suggest(String keyWord) {
        return Request.<ResponseJson<List<String>>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_recommend_suggest)
                .addBody("keyword", keyWord)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<List<String>>>() {
                }.getType())
                .requestPI();
    }


    /**
     * 用户推荐页商品列表向下刷新的时间戳
     */
    public static Observable<RefreshTsCountInfo> getRefreshTime(long hotemPageTs, long inlandTs, long haitaoTs) {
        // The work runs on subscription, on whatever thread subscribeOn selects, and emits exactly
        // one RefreshTsCountInfo before completing.
        return Observable.create(subscriber -> {
            RefreshTsCountInfo refreshTsCountInfo = new RefreshTsCountInfo();
            List<Integer> types = new ArrayList<>();
            types.add(RecommendModel.TYPE_HOME);
            types.add(RecommendModel.TYPE_DOMESTIC);
            types.add(RecommendModel.TYPE_SEA_AMOY);
            for (int i = 0; i < types.size(); i++) {
                int type = types.get(i);
                // Reads the string saveRefreshTime stored under the type number (for example "0"
                // for TYPE_HOME); when it is null the matching field keeps its default value.
                String ts = SharedPreferencesUtil.get(BaseApplication.getBaseInstance(), "TYPE_TS_CACHE", type + "");
                LogUtil.print("TS1:" + type + "   " + ts);
                if (ts != null) {
                    if (type == RecommendModel.TYPE_HOME) {
                        refreshTsCountInfo.hotemPageTs = Utils.getLong(ts);
                    }else if (type == RecommendModel.TYPE_DOMESTIC) {
                        refreshTsCountInfo.inlandTs = Utils.getLong(ts);
                    }else  if (type == RecommendModel.TYPE_SEA_AMOY) {
                        refreshTsCountInfo.haitaoTs = Utils.getLong(ts);
                    }
                }
            }
            // Each field ends as the larger of the stored and the passed value: if home was stored
            // as 1000 and 900 is passed, 1000 stays; if 1200 is passed, it wins.
            if (hotemPageTs > refreshTsCountInfo.hotemPageTs)
                refreshTsCountInfo.hotemPageTs = hotemPageTs;
            if (inlandTs > refreshTsCountInfo.inlandTs)
                refreshTsCountInfo.inlandTs = inlandTs;
            if (haitaoTs > refreshTsCountInfo.haitaoTs)
                refreshTsCountInfo.haitaoTs = haitaoTs;
            subscriber.onNext(refreshTsCountInfo);
            subscriber.onCompleted();
        });
    }

    /**
     * 保存用户推荐页商品列表向下刷新的时间戳
     */
    public static Observable<Boolean> saveRefreshTime(int type, long ts) {
        return Observable.create(subscriber -> {
            LogUtil.print("TS:" + type + "   " + ts);
            // The timestamp is stored as a string, which is why getRefreshTime converts it back
            // with Utils.getLong.
            SharedPreferencesUtil.set(BaseApplication.getBaseInstance(), "TYPE_TS_CACHE", type + "", ts + "");
            // Emits true once the set call returns; the result of the write is not checked.
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }



    /**
     * Sends the three per-type timestamps, which is why getRefreshTime's merged value is the
     * natural input here.
     */
    public static Observable<ResponseJson<RefreshTsCountInfo>> refreshTsCount(RefreshTsCountInfo refreshTsCountInfo) {
        return Request.<ResponseJson<RefreshTsCountInfo>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_recommend_refresh)
                .addBody("haitaoTs", refreshTsCountInfo.haitaoTs)
                .addBody("hotemPageTs", refreshTsCountInfo.hotemPageTs)
                .addBody("inlandTs", refreshTsCountInfo.inlandTs)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<RefreshTsCountInfo>>() {
                }.getType())
                .requestPI()
                .map(refreshTsCountInfoResponseJson -> {
                    // The request's timestamps overwrite the ones in the response, so subscribers
                    // get the server's other data alongside the same timestamps the caller sent;
                    // non-ok responses or null data are emitted unchanged.
                    if (refreshTsCountInfoResponseJson.isOk() && refreshTsCountInfoResponseJson.data != null) {
                        // 用请求时的时间戳覆盖返回数据中的时间戳
                        refreshTsCountInfoResponseJson.data.inlandTs = refreshTsCountInfo.inlandTs;
                        refreshTsCountInfoResponseJson.data.hotemPageTs = refreshTsCountInfo.hotemPageTs;
                        refreshTsCountInfoResponseJson.data.haitaoTs = refreshTsCountInfo.haitaoTs;
                    }
                    return refreshTsCountInfoResponseJson;
                });
    }

    /**
     * The body holds only the user id; the response is parsed as RefreshTsCountInfo, and only its
     * count field is used.
     */
    public static Observable<Long> refreshFailListCount(){
        return Request.<ResponseJson<RefreshTsCountInfo>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_guide_refresh_fail_count)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<RefreshTsCountInfo>>() {
                }.getType())
                .requestPI().map(refreshTsCountInfoResponseJson -> {
                    // A non-ok response or missing data maps to 0, so subscribers always receive a
                    // count instead of a response wrapper.
                    if (refreshTsCountInfoResponseJson.isOk() && refreshTsCountInfoResponseJson.data != null) {
                       return refreshTsCountInfoResponseJson.data.count;
                    }else {
                        return 0l;
                    }
                });
    }


    /**
     * No parameters beyond the user id; returns the hot search words as a list.
     */
    public static Observable<ResponseJson<List<HotWordInfo>>> hotWord() {
        return Request.<ResponseJson<List<HotWordInfo>>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_product_hotWord)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<List<HotWordInfo>>>() {
                }.getType())
                .requestPI();
    }


    /**
     * Sends the id with the fixed action "touch" to the recommend-touch endpoint.
     */
    public static Observable<ResponseJson<Boolean>> touch(long id) {
        return Request.<ResponseJson<Boolean>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_recommend_touch)
                .addBody("id", id)
                .addBody("action","touch")
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<Boolean>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Unlike touch(long), this overload posts to the guide-recommend endpoint and also sends the
     * item's url; the item must be non-null.
     */
    public static Observable<ResponseJson<Boolean>> touch(UrlParseFailedItem item) {
        return Request.<ResponseJson<Boolean>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_guide_recommend)
                .addBody("guideId", item.guideId)
                .addBody("materialId",item.materialId)
                .addBody("url",item.url)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<Boolean>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Posts only the id to the notice publish endpoint and expects a Boolean result.
     */
    public static Observable<ResponseJson<Boolean>> publish(long id) {
        return Request.<ResponseJson<Boolean>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_notice_publish)
                .addBody("id", id)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<Boolean>>() {
                }.getType())
                .requestPI();
    }

    /**
     * The status string is forwarded unchanged, so any allowed values are decided by the caller
     * and the server.
     */
    public static Observable<ResponseJson<Boolean>> updateStatus(long id, String status) {
        return Request.<ResponseJson<Boolean>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_recommend_update_status)
                .addBody("id", id)
                .addBody("status", status)
                .userId(UserModel.getInstance().getUserId())
                .setToJsonType(new TypeToken<ResponseJson<Boolean>>() {
                }.getType())
                .requestPI();
    }
}
