/*
 * Builds one Request with the dispatcher flag set, so getHeadUrl sends it to api_host alone, and
 * writes a usable answer into the shared HttpUrlCache. The reply type is given through a TypeToken
 * because the generic ResponseJson<List<String>> is erased at run time. Errors are swallowed, so a
 * caller gets no signal either way.
 */
package com.galvarex.app.http.dispatcher;

import com.google.gson.reflect.TypeToken;
import com.galvarex.app.R;
import com.galvarex.app.http.Request;
import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.http.RestMethodEnum;
import com.galvarex.app.http.cache.HttpUrlCache;

import java.util.List;

import rx.schedulers.Schedulers;

/**
 * 单元分配: 按当前网络(路由器MAC或"3G/4G")向 api_dispatcher 取HOST列表, 替换 HttpUrlCache 中的HOST。
 * 失败时保留原列表。
 */
public class DispatcherUtil {

    /**
     * The instance holds no state; every call builds a new request.
     */
    private static DispatcherUtil dispatcherUtil;

    public static DispatcherUtil getInstance() {
        if (dispatcherUtil == null) {
            synchronized (DispatcherUtil.class) {
                if (dispatcherUtil == null) {
                    dispatcherUtil = new DispatcherUtil();
                }
            }
        }
        return dispatcherUtil;
    }

    /**
     * Runs in the background. The request carries no userId: it is also sent from
     * BaseApplication.onCreate before the database is open.
     */
    public void dispatcher(String routerMac) {
        // routerMac goes into the body, so getUrl signs it along with the DISPATCHER method.
        Request.<ResponseJson<List<String>>>builder()
                .restMethod(RestMethodEnum.DISPATCHER)
                .url(R.string.api_dispatcher)
                .addBody("routerMac", routerMac)
                .dispatcher(true)
                .setToJsonType(new TypeToken<ResponseJson<List<String>>>() {
                }.getType())
                .requestPI()
                .subscribeOn(Schedulers.newThread())
                .subscribe(response -> {
                    // A non-ok, null or empty answer leaves the old list in place, so this path
                    // never empties the cache.
                    if (response.isOk() && response.data != null && response.data.size() > 0) {
                        HttpUrlCache.getInstance().setUrlList(response.data);
                    }
                }, throwable -> {
                });
    }
}
