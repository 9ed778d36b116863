/*
 * Fragment version of the share holder with the same fields, defaults and chainable setters. QQ
 * shares here pass imageUrl to SendQQ unchanged, with no download or progress step. WeChat shares
 * take a 150x150 bitmap only from an asset or a file. SendQQ and SendWX are created on first use
 * and dropped when the fragment's view is destroyed.
 */
package com.galvarex.app.share;

import android.content.Intent;
import android.graphics.Bitmap;

import com.galvarex.app.R;
import com.galvarex.app.http.UrlSigner;
import com.galvarex.app.http.cache.HttpUrlCache;
import com.galvarex.app.share.qq.SendQQ;
import com.galvarex.app.share.weixin.SendWX;
import com.galvarex.app.ui.base.BaseFragment;
import com.galvarex.app.util.BitmapUtil;

public class BaseShareFragment extends BaseFragment {
    private String imageUrl;
    /**
     * Unlike the activity version, url starts as null, so a share before url() passes null to the
     * helpers.
     */
    private String url;
    private String message;
    private SendQQ sendQQ;
    private SendWX  sendWX;
    private String title;

    /**
     * Private entry points for the bitmap overloads; callers outside the class go through the
     * Assets/File variants.
     */
    private void shareWeiXin(Bitmap bitmap) {
        if(sendWX == null){
            sendWX = new SendWX(getActivity());
        }
        sendWX.send(url, title, message, bitmap);

    }

    private void shareWeiXinTimeLine(Bitmap bitmap) {
        if(sendWX == null){
            sendWX = new SendWX(getActivity());
        }
        sendWX.sendTimeLine(url, title, message, bitmap);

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

    protected String getShareTitle() {
        return getString(R.string.text_share_title);
    }

    protected String getShareUrl() {
        return UrlSigner.builder().url(
                HttpUrlCache.getInstance().getUrl(getString(R.string.url_share))).toUrl();
    }

    public BaseShareFragment imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public BaseShareFragment message(String message) {
        this.message = message;
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides any progress indicator when a result returns; this class never turns one on
        // itself.
        setProgressVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tied to the view's lifetime; the next share call builds fresh helpers with
        // getActivity().
        sendQQ = null;
        sendWX = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        setProgressVisible(false);
    }

    public void shareQQ() {
        if(sendQQ == null){
            sendQQ = new SendQQ(getActivity());
        }
        // imageUrl is handed to SendQQ as given, while the activity version first downloads it to
        // a local file.
        sendQQ.sendQQ(url, title, message,imageUrl);
    }

    public void shareQQzone() {
        if(sendQQ == null ){
            sendQQ = new SendQQ(getActivity());
        }
        sendQQ.shareToQQzone(url, title, message,imageUrl);
    }

    public BaseShareFragment shareTitle(String title) {
        this.title = title;
        return this;
    }

    public void shareWeiXinAssets() {
        // Reads imageUrl as an asset path, cropped to 150x150, and sends the result of get() as a
        // normal WeChat message.
        shareWeiXin(BitmapUtil.getCropBitmapFromAssets(getActivity(), imageUrl, 150, 150).get());
    }

    public void shareWeiXinFile() {
        shareWeiXin(BitmapUtil.getCropBitmapFromFile(imageUrl, 150, 150).get());
    }

    public void shareWeiXinTimeLineAssets() {
        shareWeiXinTimeLine(BitmapUtil.getCropBitmapFromAssets(getActivity(), imageUrl, 150, 150).get());
    }

    public void shareWeiXinTimeLineFile() {
        // File-path variant that posts through sendTimeLine instead of send.
        shareWeiXinTimeLine(BitmapUtil.getCropBitmapFromFile(imageUrl, 150, 150).get());
    }

    public BaseShareFragment url(String url) {
        this.url = url;
        return this;
    }
}
