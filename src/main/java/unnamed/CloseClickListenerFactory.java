/*
 * Click listener that holds one WebViewActivity and routes every click, with the clicked view, to
 * that activity's static closeActivity helper.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.webview.WebViewActivity;

/**
 * Toolbar navigation clicks close the web page screen through WebViewActivity.closeActivity.
 */
public final class CloseClickListenerFactory implements View.OnClickListener {
    private final WebViewActivity activity;

    private CloseClickListenerFactory(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new instance on every call; each one keeps a strong reference to the activity for
     * as long as it is referenced.
     */
    public static View.OnClickListener create(WebViewActivity activity) {
        return new CloseClickListenerFactory(activity);
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.closeActivity(activity, view);
    }
}
