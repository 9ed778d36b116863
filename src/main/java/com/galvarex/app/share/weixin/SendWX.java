/*
 * The constructor creates the API from weixin_app_id and registers the app before any request is
 * sent. Every public call runs checkInstalled first, then builds a request object and returns what
 * api.sendReq returns. send and sendTimeLine differ only in the scene they pass to sendWebPage: a
 * chat or Moments. A true result means WeChat took the request, not that the user finished
 * sharing.
 */
package com.galvarex.app.share.weixin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.galvarex.app.R;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to a WeChat chat or to Moments, or opens a page in WeChat, through the WeChat
 * open SDK. Each call returns whether WeChat took the request; when WeChat is not installed it
 * shows dialog_share_not_installed and returns false.
 */
public class SendWX {

    /**
     * WeChat rejects thumbnails over 32 KB, so larger bitmaps are scaled down to this edge first.
     */
    private static final int THUMB_SIZE = 150;

    private final Activity activity;
    private final IWXAPI api;

    public SendWX(Activity activity) {
        this.activity = activity;
        String appId = activity.getString(R.string.weixin_app_id);
        // The third argument, true, asks the SDK to check the app's signature.
        api = WXAPIFactory.createWXAPI(activity, appId, true);
        // Registration must happen before sendReq, so it is done once here.
        api.registerApp(appId);
    }

    public boolean send(String url, String title, String message, Bitmap bitmap) {
        return sendWebPage(url, title, message, bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public boolean sendTimeLine(String url, String title, String message, Bitmap bitmap) {
        return sendWebPage(url, title, message, bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Opens the URL in WeChat's own browser.
     */
    public boolean openWebView(String url) {
        if (!checkInstalled()) {
            return false;
        }
        OpenWebview.Req req = new OpenWebview.Req();
        req.url = url;
        return api.sendReq(req);
    }

    private boolean sendWebPage(String url, String title, String message, Bitmap bitmap, int scene) {
        if (!checkInstalled()) {
            return false;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = message;
        if (bitmap != null) {
            // Only a bitmap larger than THUMB_SIZE on either side is scaled; smaller ones go as
            // they are.
            if (bitmap.getWidth() > THUMB_SIZE || bitmap.getHeight() > THUMB_SIZE) {
                // The smaller ratio fits the longer side to 150 and keeps the aspect; 600x300
                // gives a scale of 0.25 and a thumbnail of 150x75.
                float scale = Math.min((float) THUMB_SIZE / bitmap.getWidth(), (float) THUMB_SIZE / bitmap.getHeight());
                // max(1, ...) stops a thin image from rounding to zero: at 6000x10 the height is
                // 0.25, which rounds to 0 and is raised to 1.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            msg.setThumbImage(bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond suffix gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        return api.sendReq(req);
    }

    private boolean checkInstalled() {
        // Shows a toast and returns false, so no request object is built.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, R.string.dialog_share_not_installed, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
