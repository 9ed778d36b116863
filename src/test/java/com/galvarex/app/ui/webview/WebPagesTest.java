/*
 * Exercises WebViewActivity and BrowserActivity under Robolectric, with a fresh BackendServer for
 * each test. The LoadingWebView shadow is installed so that every load completes at once and
 * leaves history. openLink goes through MainActivity's launch with an http link and builds the
 * WebViewActivity from the intent it started. openRow does the same from a FailListActivity row
 * click. Both then idle the main looper so page callbacks reach the toolbar. Assertions read the
 * shadow's recorded loads, reloads and history, along with Robolectric's started-intent queue,
 * clipboard, dialogs and toasts.
 */
package com.galvarex.app.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.galvarex.app.R;
import com.galvarex.app.TestSupport;
import com.galvarex.app.model.entity.ProductDetailUrlInfo;
import com.galvarex.app.ui.admin.FailListActivity;
import com.galvarex.app.ui.admin.FailListActivityTest;
import com.galvarex.app.ui.home.MainActivity;
import com.galvarex.app.util.ActivityStackManager;
import com.galvarex.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.time.Duration;

/**
 * The in-app web viewer (WebViewActivity) and the admin browser (BrowserActivity). X5 runs on
 * the platform WebView's shadow, which fetches nothing; LoadingWebView lets each loadUrl finish as
 * a page would (the clients get progress, title and finish) and enter the history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPagesTest.LoadingWebView.class)
public class WebPagesTest {
    /**
     * Both URLs point at the test server. PAGE is the link the app is launched with; LINK is the
     * one followed inside the page or typed into the admin browser.
     */
    static final String PAGE = "http://127.0.0.1:8765/img/page-a";
    static final String LINK = "http://127.0.0.1:8765/img/page-b";

    @Implements(android.webkit.WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Runs the client callbacks inside loadUrl itself, so the activity's clients have seen
            // progress, title and finish by the time the call returns.
            performSuccessfulPageLoadClientCallbacks();
            // The pushed entry forms the back/forward history that the viewer's buttons and back
            // key are checked against; without it there would be nothing to go back to.
            pushEntryToHistory(url);
            super.loadUrl(url);
        }
    }

    /**
     * Started in setUp and stopped in tearDown, so unlike the subscribe tests every test here gets
     * its own server.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        ActivityStackManager.finish();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static LoadingWebView shadow(com.tencent.smtt.sdk.WebView x5) {
        // The X5 view wraps a platform WebView returned by getView(). The @Config on this class
        // makes its shadow a LoadingWebView, which is what allows the cast.
        return (LoadingWebView) shadowOf((android.webkit.WebView) x5.getView());
    }

    /** The app from its launcher with an http link, which MainActivity hands to WebViewActivity. */
    private WebViewActivity openLink(String url) {
        TestSupport.startMain(app, url);
        // MainActivity only starts WebViewActivity as an intent; building from
        // getNextStartedActivity runs it with exactly the extras MainActivity passed.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    private static void menu(WebViewActivity web, int id) {
        ((Toolbar) web.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void linkOpensTheWebViewerWhoseToolbarAndMenuFollowThePage() {
        WebViewActivity web = openLink(PAGE);
        ProgressBar progress = web.findViewById(R.id.progressBar1);
        assertEquals(100, progress.getProgress());
        // Progress at 100 with the bar GONE shows the instant load has already reached its finish
        // callback.
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(PAGE, web.binding.toolbarContent.titleView.getText().toString());
        assertEquals(PAGE, web.binding.toolbarContent.urlView.getText().toString());
        // The first page has nothing behind or ahead of it, so back and forward stay hidden.
        assertFalse(web.binding.toolbarContent.backButton.isShown());
        assertFalse(web.binding.toolbarContent.forwardButton.isShown());
        // A plain link keeps the default user agent. Only the desktop store link at the end of the
        // back test switches to USER_AGENT.
        assertFalse(WebViewActivity.USER_AGENT.equals(web.binding.webView.getSettings().getUserAgentString()));

        menu(web, R.id.action_refresh);
        assertEquals(1, shadow(web.binding.webView).getReloadInvocations());
        menu(web, R.id.action_browers);
        // The browser action hands the current URL to an outside app through an ACTION_VIEW
        // intent.
        Intent external = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals(PAGE, external.getDataString());
        menu(web, R.id.action_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        menu(web, R.id.action_share);
        RecyclerView icons = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertEquals(4, icons.getAdapter().getItemCount());
        // Robolectric's package manager has no share targets installed, so tapping the first of
        // the four icons shows the not-installed toast and closes the dialog.
        icons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.dialog_share_not_installed), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Toolbar toolbar = web.findViewById(R.id.toolbar);
        // The navigation button has no id. It is found among the toolbar's children as the
        // ImageButton whose drawable is the navigation icon, and clicking it finishes the viewer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton
                    && ((ImageButton) toolbar.getChildAt(i)).getDrawable() == toolbar.getNavigationIcon()) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(web.isFinishing());
    }

    @Test
    public void translateTogglesBetweenTheTranslatedAndTheOriginalPage() throws Exception {
        WebViewActivity web = openLink(PAGE);
        menu(web, R.id.action_translate);
        String translated = web.translateUrlPrefix + URLEncoder.encode(PAGE, "UTF-8");
        assertEquals(translated, shadow(web.binding.webView).getLastLoadedUrl());
        Toolbar toolbar = web.findViewById(R.id.toolbar);
        assertEquals(app.getString(R.string.text_origin_url), toolbar.getMenu().findItem(R.id.action_translate).getTitle());
        // The second tap reloads the untranslated PAGE and flips the item title back, so the
        // action toggles rather than stacking translations.
        menu(web, R.id.action_translate);
        assertEquals(PAGE, shadow(web.binding.webView).getLastLoadedUrl());
        assertEquals(app.getString(R.string.translate), toolbar.getMenu().findItem(R.id.action_translate).getTitle());
    }

    @Test
    public void backWalksTheHistoryFirstThenClosesAndAStoreLinkOfType1IsDesktop() {
        WebViewActivity web = openLink(PAGE);
        // A link followed in the page: back and forward appear, only back usable.
        web.binding.webView.loadUrl(LINK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.binding.toolbarContent.backButton.isShown() && web.binding.toolbarContent.backButton.isEnabled());
        assertTrue(web.binding.toolbarContent.forwardButton.isShown());
        // Forward is shown as soon as there is history, but it stays disabled because nothing lies
        // ahead of LINK.
        assertFalse(web.binding.toolbarContent.forwardButton.isEnabled());
        assertEquals(LINK, web.binding.toolbarContent.urlView.getText().toString());
        // forward takes the right edge (the hidden "more" leaves it free); title and URL keep the middle
        View forward = web.binding.toolbarContent.forwardButton;
        assertEquals(((View) forward.getParent()).getWidth(), forward.getRight());
        assertTrue(web.binding.toolbarContent.urlView.getWidth() > 0);

        // Back is sent as a down and up pair. With LINK on top, it goes back to PAGE instead of
        // finishing the activity.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(PAGE, web.binding.webView.getUrl());
        assertFalse(web.isFinishing());
        web.binding.toolbarContent.forwardButton.performClick();
        assertEquals(LINK, web.binding.webView.getUrl());
        // Forward then back returns to PAGE, which has no entry behind it, so the next back key
        // finishes the activity.
        web.binding.toolbarContent.backButton.performClick();
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());

        // DetailActivity opens a store link with its type; type 1 is the desktop page.
        Intent store = new Intent().setData(Uri.parse(LINK)).putExtra("type", ProductDetailUrlInfo.TYPE_PC).setClass(app, WebViewActivity.class);
        WebViewActivity desktop = Robolectric.buildActivity(WebViewActivity.class, store).setup().get();
        // With type TYPE_PC the settings carry USER_AGENT, which the plain link in the first test
        // does not.
        assertEquals(WebViewActivity.USER_AGENT, desktop.binding.webView.getSettings().getUserAgentString());
    }

    /** A failed link's row opened from the admin's list, as the list starts BrowserActivity. */
    private BrowserActivity openRow(FailListActivity list, int position) {
        // The row click only records a started intent, so the browser is built from that intent,
        // just as the list would start it.
        FailListActivityTest.row(list, position).performClick();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return browser;
    }

    @Test
    public void adminFixesAFailedLinkInTheBrowserAndSubmitRemovesItsRow() {
        // Admin rights are granted before the list opens; the non-admin test skips this step.
        TestSupport.makeAdmin(server);
        FailListActivity list = FailListActivityTest.openList(app);
        BrowserActivity browser = openRow(list, 1);
        EditText address = browser.findViewById(R.id.search_view);
        // Row 1 is failed link 3002, and its stored URL fills the address bar.
        assertEquals("https://tmall.example.com/item/9002.html", address.getText().toString());
        browser.findViewById(R.id.action_clear).performClick();
        assertEquals("", address.getText().toString());
        address.setText(LINK);
        // Go loads the typed address. Loading LINK enables the back control and writes LINK back
        // into the address bar.
        browser.findViewById(R.id.btn_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LINK, shadow(browser.binding.webview).getLastLoadedUrl());
        assertEquals(LINK, address.getText().toString());
        assertTrue(browser.findViewById(R.id.back).isEnabled());
        browser.findViewById(R.id.action_refresh).performClick();
        assertEquals(1, shadow(browser.binding.webview).getReloadInvocations());
        browser.findViewById(R.id.action_browers).performClick();
        assertEquals(LINK, shadowOf(app).getNextStartedActivity().getDataString());

        browser.findViewById(R.id.action_submit).performClick();
        // Submit goes to the server asynchronously, so idleUntil keeps idling for up to 5 s until
        // the success toast appears.
        assertTrue(TestSupport.idleUntil(() -> app.getString(R.string.text_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The row is still present right after the toast. It is removed only after another 500 ms
        // of idling, so its removal comes later than the success toast.
        assertTrue(FailListActivityTest.ids(list).contains("3002"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(FailListActivityTest.ids(list).contains("3002"));
        // Seven ids remain, one fewer than the full list the non-admin test compares against.
        assertEquals(7, FailListActivityTest.ids(list).size());
        // The product with this title now carries LINK as its URL, so the submit stored the
        // corrected address on the server.
        assertEquals(LINK, FailListActivityTest.products("天猫 戴森吹风机 HD15 直降").get(0).url);
        browser.findViewById(R.id.action_back).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void submitAsANonAdminSendsNothing() {
        FailListActivity list = FailListActivityTest.openList(app);
        BrowserActivity browser = openRow(list, 0);
        browser.findViewById(R.id.action_submit).performClick();
        // The condition is never true, so this simply idles 1.5 s, long enough for any submit
        // reply to arrive.
        TestSupport.idleUntil(() -> false, 1500);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(FailListActivityTest.ALL, FailListActivityTest.ids(list));
        // The server's first page of five ids is unchanged as well, so nothing was sent to it.
        assertEquals(FailListActivityTest.ALL.subList(0, 5), FailListActivityTest.firstPage());
    }
}
