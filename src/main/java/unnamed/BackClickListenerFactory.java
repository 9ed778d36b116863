/*
 * Click listener that holds one WebViewActivity and routes every click, with the clicked view, to
 * that activity's static goBack helper.
 */
package unnamed;

import android.view.View;

import com.galvarex.app.ui.webview.WebViewActivity;

/**
 * Clicks on the toolbar back button step back in the page history through WebViewActivity.goBack.
 */
public final class BackClickListenerFactory implements View.OnClickListener {
    private final WebViewActivity activity;

    private BackClickListenerFactory(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new instance on every call; each one keeps a strong reference to the activity for
     * as long as it is referenced.
     */
    public static View.OnClickListener create(WebViewActivity activity) {
        return new BackClickListenerFactory(activity);
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.goBack(activity, view);
    }
}
