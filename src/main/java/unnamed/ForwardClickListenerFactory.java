/*
 * Click listener that holds one WebViewActivity and routes every click, with the clicked view, to
 * that activity's static goForward helper.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.webview.WebViewActivity;

/**
 * Clicks on the toolbar forward button step forward in the page history through WebViewActivity.goForward.
 */
public final class ForwardClickListenerFactory implements View.OnClickListener {
    private final WebViewActivity activity;

    private ForwardClickListenerFactory(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new instance on every call; each one keeps a strong reference to the activity for
     * as long as it is referenced.
     */
    public static View.OnClickListener create(WebViewActivity activity) {
        return new ForwardClickListenerFactory(activity);
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.goForward(activity, view);
    }
}
