/*
 * Sends an HTTP request through a list of candidate hosts and delivers one response string to an
 * RxJava subscriber. newRequest tries the hosts in order, calling get or post for each and
 * blocking on the result. get and post each build an OkHttp call, enqueue it, and turn every
 * failure into an empty string rather than an error. An empty reply, or a JSON reply with code 800
 * or 900, moves on to the next host. When no host answers, JSON callers get a synthetic code -1
 * response, and non-dispatcher requests start a dispatcher run.
 */
package com.galvarex.app.http;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galvarex.app.R;
import com.galvarex.app.app.PushApplication;
import com.galvarex.app.http.cache.HttpUrlCache;
import com.galvarex.app.http.dispatcher.DispatcherUtil;
import com.galvarex.app.util.GsonUtil;
import com.galvarex.app.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.AndroidSubscriptions;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * rx网络访问封装
 */
public class RxNet {

    /**
     * Both timeouts are in milliseconds, so 30000 means 30 seconds; READ_TIME_OUT also serves as
     * the write timeout.
     */
    private static final int CONNECT_TIME_OUT = 30000;
    private static final int READ_TIME_OUT = 30000;

    /**
     * 实现数据请求同步,节省代码块可读性
     */
    public static Observable<String> newRequest(final Request rxRequest) {
        // The lambda runs on whichever thread subscribes and blocks that thread on each host
        // attempt until the enqueued OkHttp callback fires, so total latency grows with every host
        // tried. The begin and end times span all attempts.
        return Observable.create(subscriber -> {
            String success = null;
            String url = null;
            List<String> headUrls = rxRequest.getHeadUrl();
            // 请求开始时间
            rxRequest.setBeginTime(System.currentTimeMillis());
            // With hosts [A, B, C], a 900 reply from A and a normal reply from B stop the loop at
            // i = 1 with url = B, and C is never tried. An empty list skips the loop and falls
            // through to the code -1 result below.
            for (int i = 0; i < headUrls.size(); i++) {
                // url stays null when the first host answers, which tells the code below that no
                // reordering is needed.
                if (i > 0) {
                    url = headUrls.get(i);
                }
                final String realUrl = rxRequest.getUrl(headUrls.get(i));
                try {
                    // GET is used only when the method enum is exactly GET; a null enum or any
                    // other value sends a form POST with the body object.
                    if (rxRequest.getRestMethodEnum() != null && rxRequest.getRestMethodEnum() == RestMethodEnum.GET) {
                        success = get(realUrl).toBlocking().single();
                    } else {
                        success = post(realUrl,rxRequest.getBodyObj()).toBlocking().single();
                    }
                } catch (Exception e) {
                    // The shown get and post never signal errors themselves, so this path covers
                    // exceptions from elsewhere in the attempt. It emits an error and ends without
                    // trying the remaining hosts or setting the end time.
                    subscriber.onError(new RuntimeException(PushApplication.getPushInstance().getString(R.string.text_network_error)));
                    return;
                }
                /**
                 * json模式,错误码800与900一定是当前正确的HOST地址有问题
                 */
                if (!rxRequest.isHtml() && !TextUtils.isEmpty(success)) {
                    ResponsePara data = GsonUtil.fromJson(success, new TypeToken<ResponsePara>() {}.getType());
                    // These two codes mark the host as unusable. The reply is cleared so the loop
                    // tries the next host, and if this was the last host the cleared value takes
                    // the failure branch below. Any other code is accepted as the answer.
                    if (data.code == 800 || data.code == 900) {
                        success = "";
                    } else {
                        LogUtil.print("Http response:" + success);
                        break;
                    }
                }
                /**
                 * Html模式,success有值则一定配置完好
                 */
                else if (rxRequest.isHtml() && !TextUtils.isEmpty(success)) {
                    // HTML mode does no parsing, so any non-empty body is the answer.
                    LogUtil.print("Http response:" + success);
                    break;
                }
            }
            /**
             * 过滤空数据,加入请求是否为dispatcher请求标签,如果是则不用走掉单元分配流程
             */
            if (!rxRequest.isHtml() && TextUtils.isEmpty(success)) {
                // Exhausted hosts are reported as an ordinary onNext carrying a JSON body with
                // code -1 and a localized network error message, so JSON subscribers do not get
                // onError for this case.
                ResponseJson data = new ResponseJson<>();
                data.code = -1;
                data.msg = PushApplication.getPushInstance().getString(R.string.text_network_error);
                success = GsonUtil.toJson(data);
                // Requests flagged as dispatcher requests skip this step, so a failed one does not
                // start another dispatcher run. init is called before routerMac is read.
                if (!rxRequest.isDispatcher()) {
                    // 掉单元分配流程
                    ParaAndroidConfig.getInstance().init(PushApplication.getPushInstance());
                    DispatcherUtil.getInstance().dispatcher(ParaAndroidConfig.getInstance().routerMac);
                }
            } else if (rxRequest.isHtml() && TextUtils.isEmpty(success)) {
                success = "";
            } else if (!TextUtils.isEmpty(url)) {
                HttpUrlCache.getInstance().sortIndex(url);
            }
            rxRequest.setEndTime(System.currentTimeMillis());
            subscriber.onNext(success);
            subscriber.onCompleted();
        });
    }

    /**
     * 实现get请求,并订阅请求结果,异步
     */
    public static Observable<String> get(final String url) {
        return Observable.create(subscriber -> {
            LogUtil.print("url:" + url);
            // Each call builds a new OkHttpClient with the 30-second limits and enqueues the
            // request. The HTTP work therefore runs on OkHttp's threads, and results arrive in the
            // callback.
            final Call call = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                    .build()
                    .newCall(new okhttp3.Request.Builder()
                            .url(url)
                            .get()
                            .build());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures become an empty string followed by completion, which
                    // newRequest reads as a signal to try the next host.
                    subscriber.onNext("");
                    subscriber.onCompleted();
                }
                @Override
                public void onResponse(Call call, Response response) {
                    InputStream input = null;
                    ByteArrayOutputStream baos = null;
                    // Only status 200 with a body yields data. Any other status, a missing body,
                    // or an IOException while reading falls through to the empty result at the
                    // end.
                    if (response != null && response.code() == 200) {
                        try {
                            if (response.body() != null && response.body().byteStream() != null) {
                                input = response.body().byteStream();
                                baos = new ByteArrayOutputStream();
                                // The body is copied in 1024-byte chunks and decoded as UTF-8 only
                                // once fully read, so a multi-byte character split across chunks
                                // is decoded intact.
                                byte[] cache = new byte[1024];
                                int ch = -1;
                                while ((ch = input.read(cache, 0, cache.length)) != -1) {
                                    baos.write(cache, 0, ch);
                                }
                                baos.flush();
                                String data = new String(baos.toByteArray(),"UTF-8");
                                subscriber.onNext(data);
                                subscriber.onCompleted();
                                // Returning here skips the empty emission below, and the finally
                                // block still closes both streams.
                                return;
                            }
                        } catch (IOException e) {
                        } finally {
                            if (baos != null) {
                                try {
                                    baos.close();
                                } catch (IOException e) {}
                            }
                            if (input != null) {
                                try {
                                    input.close();
                                } catch (IOException e) {}
                            }
                        }
                    }
                    subscriber.onNext("");
                    subscriber.onCompleted();
                }
            });
            // call.cancel() runs on the UI thread when the subscriber unsubscribes.
            subscriber.add(AndroidSubscriptions.unsubscribeInUiThread(() -> {
                // Cancelling stops pending network work for a subscriber that has stopped
                // listening.
                if (call != null) {
                    call.cancel();
                }
            }));
        });
    }

    /**
     * 实现post请求,并订阅请求结果
     */
    private static Observable<String> post(final String url, final String data) {
        return Observable.create(subscriberPost -> {
            LogUtil.print("url:" + url);
            LogUtil.print("para:" + data);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                    .build();
            // The body is sent as a single form field named data; a null body becomes an empty
            // field rather than being omitted.
            FormBody requestBody = new FormBody.Builder().add("data", data == null ? "" : data).build();
            okhttp3.Request request = new okhttp3.Request.Builder().url(url).post(requestBody).build();
            final Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // As in get, failures and non-200 replies become an empty string so the host
                    // loop in newRequest can move on.
                    subscriberPost.onNext("");
                    subscriberPost.onCompleted();
                }
                @Override
                public void onResponse(Call call, Response response) {
                    InputStream input = null;
                    ByteArrayOutputStream baos = null;
                    if (response != null && response.code() == 200) {
                        try {
                            if (response.body() != null && response.body().byteStream() != null) {
                                input = response.body().byteStream();
                                baos = new ByteArrayOutputStream();
                                byte[] cache = new byte[1024];
                                int ch = -1;
                                while ((ch = input.read(cache, 0, cache.length)) != -1) {
                                    baos.write(cache, 0, ch);
                                }
                                baos.flush();
                                String data = new String(baos.toByteArray(),"UTF-8");
                                subscriberPost.onNext(data);
                                subscriberPost.onCompleted();
                                return;
                            }
                        } catch (IOException e) {
                        } finally {
                            if (baos != null) {
                                try {
                                    baos.close();
                                } catch (IOException e) {}
                            }
                            if (input != null) {
                                try {
                                    input.close();
                                } catch (IOException e) {}
                            }
                        }
                    }
                    subscriberPost.onNext("");
                    subscriberPost.onCompleted();
                }
            });
            // Unsubscribing cancels the pending POST in the same way as in get.
            subscriberPost.add(AndroidSubscriptions.unsubscribeInUiThread(() -> {
                if (call != null) {
                    call.cancel();
                }
            }));
        });
    }
}
