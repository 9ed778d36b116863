/*
 * Binds one WebViewActivity at creation and hands every toolbar menu click, with the clicked item,
 * to that activity's static handler.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.galvarex.app.ui.webview.WebViewActivity;

/**
 * Toolbar menu clicks go to WebViewActivity.onMenuItemSelected, whose result is returned as is.
 */
public final class MenuClickListenerFactory implements Toolbar.OnMenuItemClickListener {
    private final WebViewActivity activity;

    private MenuClickListenerFactory(WebViewActivity activity) {
        this.activity = activity;
    }

    public static Toolbar.OnMenuItemClickListener create(WebViewActivity activity) {
        return new MenuClickListenerFactory(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The boolean tells Toolbar whether the click was consumed, so the activity method alone
        // decides whether the click counts as handled.
        return WebViewActivity.onMenuItemSelected(activity, item);
    }
}
