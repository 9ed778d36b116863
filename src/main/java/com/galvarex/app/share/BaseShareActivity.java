/*
 * Keeps the data for one share (link, title, message, image) and passes it to lazily created
 * SendQQ and SendWX helpers. The fields are filled through setters or the chainable
 * url/shareTitle/message/imageUrl methods and must be set before a share call runs. The getShare*
 * methods only build defaults from string resources, and the share calls never read them. For QQ,
 * the image is first fetched by Glide on a background thread to a local file, with a progress
 * indicator shown until the download finishes or fails. For WeChat, a 150x150 bitmap is loaded
 * from a remote address, an asset or a file before it is sent.
 */
package com.galvarex.app.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.galvarex.app.R;
import com.galvarex.app.app.BaseApplication;
import com.galvarex.app.http.UrlSigner;
import com.galvarex.app.http.cache.HttpUrlCache;
import com.galvarex.app.share.qq.SendQQ;
import com.galvarex.app.share.weixin.SendWX;
import com.galvarex.app.ui.base.BaseActivity;
import com.galvarex.app.util.BitmapUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class BaseShareActivity extends BaseActivity {
    private String imageUrl;
    /**
     * Only url starts as an empty string; imageUrl, message and title start as null until set.
     */
    private String url  = "";
    private String message;
    private String title;
    private SendQQ  sendQQ;
    private SendWX  sendWX;

    /**
     * Nothing runs until subscription; future.get() blocks until Glide has the file, so callers
     * must subscribe off the main thread. The file is requested at 250x250 and the absolute path
     * is emitted, with null mapped to "". Interruption or a failed load goes to onError.
     */
    private Observable<String> downloadImage(final String imageUrl) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                FutureTarget<File> future = Glide.with(BaseShareActivity.this).load(imageUrl).downloadOnly(250, 250);
                try {
                    String imageLocalUrl = future.get().getAbsolutePath();
                    subscriber.onNext(imageLocalUrl == null ? "" : imageLocalUrl);
                    subscriber.onCompleted();
                } catch (InterruptedException e) {
                    subscriber.onError(e);
                } catch (ExecutionException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public String getImageUrl() {
        return imageUrl;
    }

    protected String getShareImageFileName() {
        return "share_logo.png";
    }

    protected String getShareImageUrl() {
        return getString(R.string.text_share_logo);
    }

    protected String getShareMessage() {
        return getString(R.string.text_share_message);
    }

    public String getShareTitle() {
        return getString(R.string.text_share_title);
    }

    protected String getShareUrl() {
        // Looks up the cached address for the url_share resource key in HttpUrlCache and returns
        // it after passing it through the UrlSigner builder.
        return UrlSigner.builder().url(
                HttpUrlCache.getInstance().getUrl(getString(R.string.url_share))).toUrl();
    }

    public String getSharedTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public BaseShareActivity imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public BaseShareActivity message(String message) {
        this.message = message;
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides the progress indicator when any result comes back, for example after the QQ client
        // returns.
        setProgressVisible(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helpers are recreated on the next share call by the null checks.
        sendQQ = null;
        sendWX = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears a progress indicator left visible if the activity loses the foreground while a
        // download is pending.
        setProgressVisible(false);
    }

    public void openWechatWebView(String wechatId) {
        if(sendWX == null){
            sendWX = new SendWX(getActivity());
        }
        sendWX.openWebView(wechatId);

    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void shareQQ() {
        if(sendQQ == null){
            sendQQ = new SendQQ(getActivity());
        }

        setProgressVisible(true);

        // subscribeOn moves the blocking download to a new thread, and observeOn brings the result
        // back to the main thread, where the progress view and the QQ helper are used. On error
        // only the progress indicator is hidden and nothing is shared.
        downloadImage(imageUrl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        setProgressVisible(false);
                        // The downloaded path is turned into a file Uri and read back with
                        // getPath() before it goes to SendQQ with the current url, title and
                        // message.
                        sendQQ.sendQQ(url, title, message,Uri.fromFile(new File(s)).getPath());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        setProgressVisible(false);
                    }
                });
    }

    public void shareQQzone() {

        if(sendQQ == null ){
            sendQQ = new SendQQ(getActivity());
        }

        setProgressVisible(true);

        downloadImage(imageUrl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        setProgressVisible(false);
                        sendQQ.shareToQQzone(url, title, message,Uri.fromFile(new File(s)).getPath());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        setProgressVisible(false);
                    }
                });
    }

    public BaseShareActivity shareTitle(String title) {
        this.title = title;
        return this;
    }

    public void shareWeiXin() {
        // The Glide request uses the application instance rather than this activity. The bitmap is
        // fit-centered into 150x150 and handed over on the main thread once ready; a failed load
        // never reaches the callback, so nothing is sent.
        Glide.with(BaseApplication.getBaseInstance())
                .load(imageUrl)
                .asBitmap()
                .fitCenter()
                .into(new SimpleTarget(150, 150) {
                    @Override
                    public void onResourceReady(Object b, GlideAnimation transition) {
                        shareWeiXin((Bitmap) b);
                    }
                });
    }

    public void shareWeiXin(Bitmap bitmap) {
        if(sendWX == null ){
            sendWX = new SendWX(getActivity());
        }
        sendWX.send(url,title,message,bitmap);

    }

    public void shareWeiXinAssets() {

        // Uses imageUrl as an asset path cropped to 150x150; the result of get() goes straight to
        // the bitmap overload.
        shareWeiXin(BitmapUtil.getCropBitmapFromAssets(getActivity(), imageUrl, 150, 150).get());
    }

    public void shareWeiXinFile() {

        // Same as the asset variant, but imageUrl is read as a file path.
        shareWeiXin(BitmapUtil.getCropBitmapFromFile(imageUrl, 150, 150).get());
    }

    public void shareWeiXinTimeLine() {

        // Same loading as shareWeiXin, but the bitmap is posted through sendTimeLine instead of
        // send.
        Glide.with(BaseApplication.getBaseInstance()).load(imageUrl).asBitmap().fitCenter()
                .into(new SimpleTarget(150, 150) {
                    @Override
                    public void onResourceReady(Object b, GlideAnimation transition) {
                        shareWeiXinTimeLine((Bitmap) b);
                    }
                });
    }

    public void shareWeiXinTimeLine(Bitmap bitmap) {
        if(sendWX == null){
            sendWX = new SendWX(getActivity());
        }
        sendWX.sendTimeLine(url,title,message,bitmap);
    }

    public void shareWeiXinTimeLineAssets() {
        shareWeiXinTimeLine(BitmapUtil.getCropBitmapFromAssets(getActivity(), imageUrl, 150, 150).get());
    }

    public void shareWeiXinTimeLineFile() {
        shareWeiXinTimeLine(BitmapUtil.getCropBitmapFromFile(imageUrl, 150, 150).get());
    }

    public BaseShareActivity url(String url) {

        this.url = url;

        return this;
    }
}
