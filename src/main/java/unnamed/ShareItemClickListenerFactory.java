/*
 * Turns a share-sheet click into a call on the owning WebViewActivity: create wraps the activity
 * once, and every later click hands that same activity and the clicked icon resource to the static
 * shareTo.
 */
package unnamed;

import com.galvarex.app.ui.share.ShareAdapter;
import com.galvarex.app.ui.webview.WebViewActivity;

/**
 * Share sheet clicks pass the chosen icon id to WebViewActivity.shareTo.
 */
public final class ShareItemClickListenerFactory implements ShareAdapter.OnShareClickListener {
    private final WebViewActivity activity;

    private ShareItemClickListenerFactory(WebViewActivity activity) {
        this.activity = activity;
    }

    public static ShareAdapter.OnShareClickListener create(WebViewActivity activity) {
        return new ShareItemClickListenerFactory(activity);
    }

    @Override
    public void onShareClick(int iconRes) {
        WebViewActivity.shareTo(activity, iconRes);
    }
}
