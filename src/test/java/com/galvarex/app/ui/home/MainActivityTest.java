/*
 * Robolectric tests drive MainActivity against a local BackendServer started before each test and
 * stopped after it, covering the three-tab feed and its paging, pull-to-refresh, scroll-to-top,
 * the empty view, new-deal tab counts from RefreshTsCountService, the admin failed-link badge,
 * deep links, the device-id tap gesture and double-back exit. The private helpers reach into
 * MainActivity's fragments, adapters and bound rows, so assertions read loaded data and views
 * directly. Loading is asynchronous, so TestSupport.idleUntil polls those helpers while the main
 * looper advances. Started activities and services are taken from the shadow application's queue,
 * so each read consumes one intent in start order.
 */
package com.galvarex.app.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvarex.app.R;
import com.galvarex.app.TestSupport;
import com.galvarex.app.app.RefreshTsCountService;
import com.galvarex.app.http.ParaAndroidConfig;
import com.galvarex.app.model.RecommendModel;
import com.galvarex.app.model.entity.ProductInfo;
import com.galvarex.app.model.entity.RefreshTsCountInfo;
import com.galvarex.app.model.entity.UrlParseFailedItem;
import com.galvarex.app.ui.admin.FailListActivity;
import com.galvarex.app.ui.detail.DetailActivity;
import com.galvarex.app.ui.filter.SearchFilterActivity;
import com.galvarex.app.ui.holder.BaseViewHolder;
import com.galvarex.app.ui.search.SearchCategoryActivity;
import com.galvarex.app.ui.search.SearchPageActivity;
import com.galvarex.app.ui.webview.WebViewActivity;
import com.galvarex.app.util.ActivityStackManager;
import com.galvarex.app.widget.SuperRecyclerView;
import com.galvarex.server.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import unnamed.MainItemBinding;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reassigned when a test restarts the server with other data, so tearDown always stops the
     * server that is current.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Activities left from an earlier test are finished before a new server starts, so each
        // test begins with an empty stack.
        ActivityStackManager.finish();
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String next() {
        // Consumes the next started activity intent; if none was started the null fails the test
        // with an exception rather than an assertion.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static SuperRecyclerView list(MainActivity main, int tab) {
        // The tab index is the fragment position in fragmentAdapter, matching the tab order
        // asserted in the first test: 0 home, 1 inland, 2 overseas.
        return ((BaseMainFragment) main.fragmentAdapter.getFragments().get(tab)).recyclerView;
    }

    private static List<ProductInfo> items(MainActivity main, int tab) {
        MainAdapter adapter = (MainAdapter) list(main, tab).getAdapter();
        // Null while the fragment has not yet set its adapter; loaded treats that as not loaded.
        return adapter == null ? null : adapter.items;
    }

    private static boolean loaded(MainActivity main, int tab, int size) {
        // An exact size is required, so waiting on 34 for tab 0 waits for both pages (20 plus 14),
        // not just the first.
        return items(main, tab) != null && items(main, tab).size() == size;
    }

    private static MainItemBinding row(MainActivity main, int position) {
        // Reads tab 0 only; a position that is not laid out has no holder, and getBinding then
        // fails, so callers ask only for visible rows.
        RecyclerView.ViewHolder holder = list(main, 0).getRecyclerView().findViewHolderForAdapterPosition(position);
        return (MainItemBinding) ((BaseViewHolder) holder).getBinding();
    }

    /** The count shown on the tab; "" when hidden. */
    private static String tabCount(MainActivity main, int tab) {
        RecyclerView.ViewHolder holder = main.binding.tabs.findViewHolderForAdapterPosition(tab);
        TextView count = holder == null ? null : holder.itemView.findViewById(R.id.text2);
        // "?" marks a tab not yet bound, which no assertion accepts, so idleUntil keeps waiting
        // instead of taking it for a hidden count.
        return count == null ? "?" : count.isShown() ? count.getText().toString() : "";
    }

    /** Runs the service BaseActivity started, as Android would; its timer ticks after 5 s. */
    private void runCountService() {
        Intent started;
        // The condition both pulls and tests each started service, so the empty loop skips other
        // services; if the count service never started, the null intent fails the test.
        while (!(started = shadowOf(app).getNextStartedService()).getComponent().getClassName()
                .equals(RefreshTsCountService.class.getName())) {
        }
        // Flags 0 and start id 1, as the first start of a service would deliver.
        Robolectric.buildService(RefreshTsCountService.class, started).create().startCommand(0, 1);
    }

    /** A deal that arrives now: the stand-in adds a product when an unknown link is submitted. */
    private static String addInlandDeal() {
        UrlParseFailedItem link = new UrlParseFailedItem();
        link.guideId = "new";
        link.materialId = "";
        link.url = "https://jd.example.com/item/777.html";
        // Blocks on the single reply and requires isOk; the submitted url later appears as the new
        // product's title.
        assertTrue(RecommendModel.touch(link).toBlocking().single().isOk());
        return link.url;
    }

    @Test
    public void feedShowsRowsPagesRefreshesScrollsUpAndOpensDetailAndSearch() throws Exception {
        MainActivity main = TestSupport.startMain(app, null);
        assertEquals(Arrays.asList(app.getString(R.string.tab_home), app.getString(R.string.tab_inner), app.getString(R.string.tab_outter)),
                TestSupport.visibleTexts(main.binding.tabs));
        // 34 products: page one (20), then the page after its last item's createTime (14).
        assertTrue(TestSupport.idleUntil(() -> loaded(main, 0, 34), 5000));
        // Distinct ids show the second page does not repeat the item at the page boundary.
        assertEquals(34, items(main, 0).stream().map(p -> p.id).distinct().count());
        // The other tabs load on their own: 19 inland and 15 overseas products.
        assertTrue(TestSupport.idleUntil(() -> loaded(main, 1, 19) && loaded(main, 2, 15), 5000));
        MainItemBinding row = row(main, 0);
        assertEquals("[Apple iPhone 15 128GB 手机, ￥4999, 京东, 小编推荐 2小时前, 历史低价 比上次降价 ￥400, APP专享 ￥4899, "
                + "分期免息 满减 历史低价]", TestSupport.visibleTexts(row.root).toString());
        // A non-admin row shows the status line but neither cover nor startButton; the admin test
        // sees startButton shown.
        assertTrue(row.status.isShown());
        assertFalse(row.cover.isShown() || row.startButton.isShown());

        // Pull to refresh reloads page one, which now starts with a deal that arrived meanwhile.
        String link = addInlandDeal();
        // SwipeRefreshLayout offers no public trigger, so the private listener is read by
        // reflection and called as a pull gesture would.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(TestSupport.find(list(main, 0), SwipeRefreshLayout.class))).onRefresh();
        assertTrue(TestSupport.idleUntil(() -> items(main, 0).get(0).title.equals(link), 5000));
        // The data may update before the row is rebound, so the bound title is awaited separately.
        assertTrue(TestSupport.idleUntil(() -> row(main, 0).title.getText().toString().equals(link), 5000));
        assertEquals("", row(main, 0).state.getText().toString());

        RecyclerView recycler = list(main, 0).getRecyclerView();
        // A long scroll down followed by a short scroll up leaves the list off the top, the state
        // in which the fab is expected to show.
        recycler.scrollBy(0, 5000);
        recycler.scrollBy(0, -100);
        LinearLayoutManager layout = (LinearLayoutManager) recycler.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        View fab = ((View) list(main, 0).getParent()).findViewById(R.id.fab);
        assertTrue(fab.isShown());
        fab.performClick();
        // Three seconds of looper time let the scroll back to the top finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, layout.findFirstVisibleItemPosition());

        // After the scroll to top, position 1 is laid out again, so row(main, 1) has a holder.
        row(main, 1).root.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // getLongExtra returns 0 when absent, which no product id here is.
        assertEquals(items(main, 0).get(1).id, detail.getLongExtra("id", 0));
        // Menu item 1 is the search entry; its action view takes the click.
        main.binding.toolbar.getMenu().findItem(1).getActionView().performClick();
        assertEquals(SearchFilterActivity.class.getName(), next());
    }

    @Test
    public void failedOrEmptyFeedShowsTheEmptyView() throws Exception {
        // With the server stopped before start, the first load fails.
        server.stop();
        SuperRecyclerView list = list(TestSupport.startMain(app, null), 0);
        assertTrue(TestSupport.idleUntil(() -> TestSupport.visibleTexts(list).contains(app.getString(R.string.empty_data)), 5000));
        assertEquals(0, list.getAdapter().getItemCount());
        // Child 1 of the SuperRecyclerView holds the empty view; its first child is the image,
        // which shows the wifi-off icon on a failed load.
        ImageView image = (ImageView) ((ViewGroup) list.getChildAt(1)).getChildAt(0);
        assertTrue(image.isShown());
        assertEquals(R.drawable.ic_signal_wifi_off_black_24dp, shadowOf(image.getDrawable()).getCreatedFromResId());

        // The product list of the server data is replaced by an empty array and written to a temp
        // file, so the second activity gets a successful but empty reply.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()),
                "UTF-8")).getAsJsonObject();
        data.add("products", new JsonArray());
        File empty = File.createTempFile("data", ".json");
        Files.write(empty.toPath(), data.toString().getBytes("UTF-8"));
        // Same port as before, so the app's configured address still reaches it; tearDown stops
        // this server through the field.
        server = BackendServer.start(TestSupport.PORT, empty);
        ActivityStackManager.finish();
        MainActivity second = TestSupport.startMain(app, null);
        assertTrue(TestSupport.idleUntil(() -> items(second, 0) != null, 5000));
        assertTrue(items(second, 0).isEmpty());
        assertTrue(TestSupport.visibleTexts(list(second, 0)).contains(app.getString(R.string.empty_data)));
        // On an empty success the text stays but the image is hidden, unlike the failed case
        // above.
        assertFalse(((ViewGroup) list(second, 0).getChildAt(1)).getChildAt(0).isShown());
    }

    @Test
    public void newDealsShowAsCappedTabCountsAndAShownTabReloadsAndClearsItsCount() {
        MainActivity main = TestSupport.startMain(app, null);
        // All three tabs must finish their initial loads before the deal is added.
        assertTrue(TestSupport.idleUntil(() -> loaded(main, 0, 34) && loaded(main, 1, 19) && loaded(main, 2, 15), 5000));
        String link = addInlandDeal();
        runCountService();
        // Eight seconds cover the service's first timer tick at five.
        assertTrue(TestSupport.idleUntil(() -> tabCount(main, 0).equals("1"), 8000));
        assertEquals("1", tabCount(main, 1));
        // The added deal is inland, so tabs 0 and 1 count it and overseas tab 2 shows no count.
        assertEquals("", tabCount(main, 2));
        assertFalse(main.adminBadge.isShown());

        main.binding.viewpager.setCurrentItem(1);
        // Selecting tab 1 reloads its first page and clears its count, while tab 0 keeps "1".
        assertTrue(TestSupport.idleUntil(() -> tabCount(main, 1).isEmpty(), 5000));
        assertEquals(link, items(main, 1).get(0).title);
        // 20 is one page: after the reload only page one is loaded, now led by the new deal.
        assertEquals(20, items(main, 1).size());
        assertEquals("1", tabCount(main, 0));

        RefreshTsCountInfo info = new RefreshTsCountInfo();
        info.homePageCount = 150;
        info.haitaoCount = 99;
        app.sendBroadcast(new Intent(RefreshTsCountService.action).putExtra("KEY_DATA", info));
        // The broadcast is delivered on the main looper, which this idle runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 150 is above the cap and shows as "99+", 99 shows as is on tab 2; the first two tabs
        // together must read "99+", so one of them stays empty.
        assertEquals("99+ 99", tabCount(main, 0) + tabCount(main, 1) + " " + tabCount(main, 2));
    }

    @Test
    public void adminSeesTheFailedLinkCountAndItsTapOpensTheList() {
        // Admin state is set on the server before MainActivity starts.
        TestSupport.makeAdmin(server);
        MainActivity main = TestSupport.startMain(app, null);
        assertTrue(TestSupport.idleUntil(() -> loaded(main, 0, 34), 5000));
        assertTrue(row(main, 0).startButton.isShown());
        runCountService();
        assertTrue(TestSupport.idleUntil(() -> main.adminBadge.isShown(), 8000));
        // The badge shows the failed-link count the server reports for this data, 8.
        assertEquals("8", main.adminBadge.getText().toString());

        main.binding.toolbar.getMenu().findItem(2).getActionView().performClick();
        assertEquals(FailListActivity.class.getName(), next());
        // Opening the failed-link list hides the badge.
        assertFalse(main.adminBadge.isShown());
    }

    @Test
    public void deepLinkSelectsTheTabOrOpensTheLink() {
        // type=1 selects the second tab directly.
        assertEquals(1, TestSupport.startMain(app, "galvarex://main?type=1").binding.viewpager.getCurrentItem());
        ActivityStackManager.finish();
        TestSupport.startMain(app, "http://127.0.0.1:8765/share?id=1001");
        assertEquals(WebViewActivity.class.getName(), next());
        ActivityStackManager.finish();
        // The detail link is forwarded as a VIEW action intent with no component, so target
        // resolves it through the package manager.
        TestSupport.startMain(app, "galvarex://detail?id=1001");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals("com.galvarex.app.VIEW", view.getAction());
        assertEquals(DetailActivity.class.getName(), target(view));
        // New intents with the same action check that search and category links each resolve to
        // their own activity.
        assertEquals(SearchPageActivity.class.getName(), target(new Intent(view.getAction(), Uri.parse("galvarex://search?keyword=kindle"))));
        assertEquals(SearchCategoryActivity.class.getName(),
                target(new Intent(view.getAction(), Uri.parse("galvarex://category?categoryId=1&vendorId=11&title=x"))));
    }

    /** The one activity that takes the link (none is MainActivity, so no loop back). */
    private String target(Intent intent) {
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        // Exactly one match is required; several would mean the link could be claimed by more than
        // one activity.
        assertEquals(1, found.size());
        return found.get(0).activityInfo.name;
    }

    @Test
    public void unknownTypeValuesOpenTheFirstTab() {
        // "5" is out of range and "x" is not a number; both fall back to tab 0.
        for (String type : new String[]{"5", "x"}) {
            ActivityStackManager.finish();
            assertEquals(0, TestSupport.startMain(app, "galvarex://main?type=" + type).binding.viewpager.getCurrentItem());
            // The unknown type starts no other activity.
            assertEquals(null, shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void fiveTapsOnTheThirdTabCopyTheDeviceId() {
        MainActivity main = TestSupport.startMain(app, null);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // a tap on another tab first: the count starts over from there
        main.binding.tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The clipboard is empty before each tap, so only the fifth tap on tab 2 copies.
        for (int i = 1; i <= 5; i++) {
            assertFalse(clipboard.hasPrimaryClip());
            main.binding.tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
            // A short idle between taps lets each click be handled while staying inside the tap
            // window.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        String deviceId = ParaAndroidConfig.getInstance().deviceId;
        assertEquals(deviceId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(deviceId));
        // The taps also select tab 2.
        assertEquals(2, main.binding.viewpager.getCurrentItem());
    }

    @Test
    public void backTwiceWithinTheWindowLeavesToHome() {
        MainActivity main = TestSupport.startMain(app, null);
        main.onBackPressed();
        assertEquals(app.getString(R.string.toast_back_again), ShadowToast.getTextOfLatestToast());
        // 3600 ms passes the back window, so the next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        // Reset so the next assertion sees a new toast, not the one from the first press.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(app.getString(R.string.toast_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press inside the window finishes the activity and starts the home screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
