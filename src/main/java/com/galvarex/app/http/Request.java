/*
 * Builder-style request: every setter stores one field and returns this, so calls chain from
 * builder() up to requestPI(). The getters give what a request runner needs: the host list
 * (getHeadUrl), a full signed URL for one host (getUrl), the body JSON (getBodyObj) and the
 * dispatcher flag. The signature in getUrl is taken over the method, userId and the body string,
 * so all of them must be set before the Observable is subscribed. beginTime and endTime are set
 * from outside, and setEndTime logs the time between them.
 */
package com.galvarex.app.http;

import android.support.annotation.StringRes;

import com.galvarex.app.R;
import com.galvarex.app.app.BaseApplication;
import com.galvarex.app.http.cache.HttpUrlCache;
import com.galvarex.app.http.sign.Signer;
import com.galvarex.app.util.GsonUtil;
import com.galvarex.app.util.Lists;
import com.galvarex.app.util.LogUtil;
import com.galvarex.app.util.UrlUtils;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 接口请求构造: 路径(字符串资源)、JSON请求体、用户id和返回类型。
 * requestPI() 经 RxNet 按 HttpUrlCache 的HOST顺序请求, 再用 Gson 解析为 T。
 */
public class Request<T extends ResponseJson> {

    /**
     * Passed to Signer in getUrl; it stays null if restMethod is never called.
     */
    private RestMethodEnum restMethodEnum;
    /**
     * A string resource id, resolved only when getUrl runs.
     */
    @StringRes
    private int url;
    /**
     * Body fields in the order they were added; sent as one JSON object.
     */
    private final Map<String, Object> body = new LinkedHashMap<>();
    /**
     * A whole JSON body, set by addBody(String); used instead of the fields when set.
     */
    private String bodyJson;
    /**
     * Defaults to 0 when userId() is never called, and 0 is then signed.
     */
    private long userId;
    /**
     * The Type Gson parses the reply into; it is needed because T is erased at run time.
     */
    private Type toJsonType;
    private boolean html;
    private boolean dispatcher;
    private long beginTime;
    private long endTime;

    /**
     * The caller names T, e.g. Request.<ResponseJson<List<String>>>builder() in DispatcherUtil.
     */
    public static <T extends ResponseJson> Request<T> builder() {
        return new Request<T>();
    }

    public Request<T> restMethod(RestMethodEnum restMethodEnum) {
        this.restMethodEnum = restMethodEnum;
        return this;
    }

    public Request<T> url(@StringRes int url) {
        this.url = url;
        return this;
    }

    /**
     * Putting the same key twice replaces the value but keeps the key's first position, because
     * the map is a LinkedHashMap.
     */
    public Request<T> addBody(String key, Object value) {
        body.put(key, value);
        return this;
    }

    /**
     * Takes priority over every addBody(key, value) field; those fields stay in the map but
     * getBodyObj ignores them.
     */
    public Request<T> addBody(String json) {
        this.bodyJson = json;
        return this;
    }

    public Request<T> userId(long userId) {
        this.userId = userId;
        return this;
    }

    public Request<T> setToJsonType(Type toJsonType) {
        this.toJsonType = toJsonType;
        return this;
    }

    /**
     * 单元分配请求: 全部HOST失败时不再触发单元分配
     */
    public Request<T> dispatcher(boolean dispatcher) {
        // It also makes getHeadUrl return api_host alone.
        this.dispatcher = dispatcher;
        return this;
    }

    /**
     * 发起请求, 返回解析后的结果。网络失败时为 code -1 的结果。
     */
    public Observable<T> requestPI() {
        // Nothing is sent until subscription, and the map parses each reply with toJsonType, so
        // setToJsonType must have been called.
        return RxNet.newRequest(this).map(json -> GsonUtil.<T>fromJson(json, toJsonType));
    }

    /**
     * The hosts to try in order. The dispatcher request goes to api_host, where it is served, so
     * it still gets through when every cached host is dead.
     */
    public List<String> getHeadUrl() {
        if (dispatcher) {
            return Lists.newArrayList(BaseApplication.getBaseInstance().getString(R.string.api_host));
        }
        // Otherwise the cached hosts front first, as a copy that later setUrlList or sortIndex
        // calls don't change.
        return HttpUrlCache.getInstance().copyUrlList();
    }

    /**
     * head + 接口路径 + "?" + 签名参数(含userId)
     */
    public String getUrl(String head) {
        // Resolved at call time from the resource id set by url().
        String path = BaseApplication.getBaseInstance().getString(url);
        return UrlUtils.addEndSeparator(head) + UrlUtils.deleteBeginSeparator(path)
                + "?" + Signer.toSign(true, userId, restMethodEnum, getBodyObj());
    }

    public RestMethodEnum getRestMethodEnum() {
        return restMethodEnum;
    }

    /**
     * The JSON sent in the form field "data": the whole body if one was given, else the fields
     * as an object, else "".
     */
    public String getBodyObj() {
        // A whole body set through addBody(String) wins even if fields were also added.
        if (bodyJson != null) {
            return bodyJson;
        }
        // Fields a=1 then b="x" give {"a":1,"b":"x"}, in insertion order. With no fields the
        // result is "", not "{}".
        return body.isEmpty() ? "" : GsonUtil.toJson(body);
    }

    public boolean isHtml() {
        return html;
    }

    public boolean isDispatcher() {
        return dispatcher;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        // Needs setBeginTime first; otherwise beginTime is 0 and the logged figure is the whole
        // current timestamp.
        LogUtil.print("Http time:" + (endTime - beginTime) + "ms");
    }
}
