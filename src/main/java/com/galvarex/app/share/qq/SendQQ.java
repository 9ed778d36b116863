/*
 * Each instance wraps one Tencent object made with the app's qq_app_id, plus one listener that
 * both share methods use. Each method fills a Bundle with the SDK's keys and hands it to the SDK
 * with that listener. Only errors are acted on; completion and cancel do nothing, so the caller
 * isn't told the outcome.
 */
package com.galvarex.app.share.qq;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.galvarex.app.R;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * Shares a web page (link, title, summary and image) to a QQ chat or to Qzone through the QQ SDK.
 * A failure is shown as a toast; dialog_share_not_installed when QQ is missing.
 */
public class SendQQ {

    private final Activity activity;
    private final Tencent tencent;

    /**
     * Shared by the QQ and Qzone calls; it holds the activity to show its toasts.
     */
    private final IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError error) {
            // A missing QQ gets the app's own text; any other error shows the SDK's errorMessage
            // as it stands.
            Toast.makeText(activity, error.errorCode == Tencent.ERROR_NOT_INSTALLED
                    ? activity.getString(R.string.dialog_share_not_installed) : error.errorMessage, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
        }
    };

    public SendQQ(Activity activity) {
        this.activity = activity;
        // Made with the application context, though the activity itself is still kept in a field.
        this.tencent = Tencent.createInstance(activity.getString(R.string.qq_app_id), activity.getApplicationContext());
    }

    /**
     * imageLocalUrl is the path of a local image file.
     */
    public void sendQQ(String url, String title, String message, String imageLocalUrl) {
        Bundle params = new Bundle();
        // The default type shares a link with a title, a summary and an image.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, message);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imageLocalUrl);
        tencent.shareToQQ(activity, params, listener);
    }

    public void shareToQQzone(String url, String title, String message, String imageUrl) {
        Bundle params = new Bundle();
        // The image-text type takes a list of image URLs instead of one local path.
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        // These SHARE_TO_QQ_* constants belong to QzoneShare and are its keys for the Qzone share.
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, message);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
        ArrayList<String> images = new ArrayList<>();
        // A null imageUrl still goes in as a one-element list.
        images.add(imageUrl);
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        tencent.shareToQzone(activity, params, listener);
    }
}
