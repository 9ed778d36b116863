/*
 * Tests FailListActivity, the admin list of links that failed to parse. A new BackendServer is
 * started for each test and stopped after it, so discards and resubmits never carry over between
 * tests. openList reaches the list the way the app does: it starts MainActivity as an admin,
 * clicks the toolbar action view, builds the intent that click started, and waits until both pages
 * are in. ids and row read what the screen shows. products and firstPage call RecommendModel
 * directly, so a test can compare the screen with what the server reports now.
 */
package com.galvarex.app.ui.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.galvarex.app.R;
import com.galvarex.app.TestSupport;
import com.galvarex.app.model.RecommendModel;
import com.galvarex.app.model.entity.ProductInfo;
import com.galvarex.app.model.entity.SearchRequestInfo;
import com.galvarex.app.model.entity.UrlParseFailedItem;
import com.galvarex.app.ui.home.MainActivity;
import com.galvarex.app.util.ActivityStackManager;
import com.galvarex.app.widget.SuperRecyclerView;
import com.galvarex.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The admin's list of links that failed to parse (paging, start, discard). */
@RunWith(RobolectricTestRunner.class)
public class FailListActivityTest {
    /** The stand-in's failed links, newest first (stubs/server/data.json, pages of 5). */
    public static final List<String> ALL = Arrays.asList("3001", "3002", "3003", "3004", "3005", "3006", "3007", "3008");
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, so one test's discards and resubmits are gone by the next
        // test.
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        // Finishes activities left over from earlier tests, so MainActivity starts fresh.
        ActivityStackManager.finish();
        // This must happen before openList, which looks for the admin toolbar item.
        TestSupport.makeAdmin(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the launcher to MainActivity, then its admin item, as the app opens the list. */
    public static FailListActivity openList(Application app) {
        MainActivity main = TestSupport.startMain(app, null);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(2).getActionView().performClick();
        // The list is built from the intent MainActivity just started, so it receives the same
        // extras the app would pass.
        FailListActivity list = Robolectric.buildActivity(FailListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits for 8 rows, the first page of 5 plus the next page of 3, so no test begins while
        // paging is still going on.
        TestSupport.idleUntil(() -> ids(list).size() == ALL.size(), 5000);
        return list;
    }

    public static List<String> ids(FailListActivity list) {
        List<String> ids = new ArrayList<>();
        // The item count comes from the SuperRecyclerView's adapter, and a missing adapter just
        // gives an empty list.
        RecyclerView.Adapter adapter = ((SuperRecyclerView) list.findViewById(R.id.list)).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // The items themselves are read through the activity's adapter field.
            ids.add(((UrlParseFailedItem) list.adapter.getItem(i)).guideId);
        }
        return ids;
    }

    public static View row(FailListActivity list, int position) {
        // findViewHolderForAdapterPosition is null for rows that are not laid out, so this works
        // only for rows currently on screen.
        return ((SuperRecyclerView) list.findViewById(R.id.list)).getRecyclerView()
                .findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A pull-down on the list: the listener the swipe layout calls once its spinner is in place
     * (a view animation, which Robolectric runs only while drawing, so the gesture never ends it).
     */
    private static void pull(FailListActivity list) throws Exception {
        SwipeRefreshLayout swipe = TestSupport.find(list.findViewById(R.id.list), SwipeRefreshLayout.class);
        // mListener is private in SwipeRefreshLayout, so reflection is the only way to reach the
        // refresh callback.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The stand-in's products whose title matches, through the app's own search request. */
    public static List<ProductInfo> products(String title) {
        SearchRequestInfo request = new SearchRequestInfo();
        request.keyword = title;
        // toBlocking().single() holds the test thread until the request's Observable emits its one
        // response.
        return RecommendModel.search(request).toBlocking().single().data.items;
    }

    /** The first page the stand-in lists now, through the app's own request. */
    public static List<String> firstPage() {
        List<String> ids = new ArrayList<>();
        // An empty lastFlag asks for the first page.
        for (UrlParseFailedItem item : RecommendModel.failList("").toBlocking().single().data.urlParseFailedItems) {
            ids.add(item.guideId);
        }
        return ids;
    }

    @Test
    public void adminOpensTheListAndStartResubmitsARowAtItsRedirectUrl() {
        FailListActivity list = openList(app);
        assertEquals(Arrays.asList("京东 小米手环8 限时秒杀", "https://jd.example.com/item/9001.html",
                "https://bbs.example.com/t/3001", app.getString(R.string.text_start), app.getString(R.string.text_discard)),
                TestSupport.visibleTexts(row(list, 0)));

        // Row 0 is 3001, the newest failed link.
        View start = row(list, 0).findViewById(R.id.btn_start);
        start.performClick();
        // The button is disabled while the request runs, which blocks a second click.
        assertFalse(start.isEnabled());
        // Success removes the row: ALL.subList(1, 8) is 3002 to 3008.
        assertTrue(TestSupport.idleUntil(() -> ids(list).equals(ALL.subList(1, 8)), 5000));
        assertEquals(app.getString(R.string.text_success), ShadowToast.getTextOfLatestToast());
        // The button is only enabled again after this 600 ms wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(start.isEnabled());
        // The server no longer lists 3001, so its first page is now 3002 to 3006.
        assertEquals(ALL.subList(1, 6), firstPage());
        // Start resubmits the link, so a product with this title now exists at the row's redirect
        // URL.
        assertEquals("https://jd.example.com/item/9001.html", products("京东 小米手环8 限时秒杀").get(0).url);
    }

    @Test
    public void nextPageFollowsLastFlagAndARefreshStartsOverFromTheStandIn() throws Exception {
        FailListActivity list = openList(app);
        // The first page (5) and the next from its lastFlag (3), appended in the stand-in's order.
        assertEquals(ALL, ids(list));
        // Another admin discards 3003; a pull reloads the list from the first page.
        RecommendModel.discard((UrlParseFailedItem) list.adapter.getItem(2)).toBlocking().single();
        List<String> now = Arrays.asList("3001", "3002", "3004", "3005", "3006", "3007", "3008");
        pull(list);
        // Only five rows are checked, because a pull reloads just the first page.
        assertTrue(TestSupport.idleUntil(() -> ids(list).subList(0, 5).equals(now.subList(0, 5)), 5000));
        ((SuperRecyclerView) list.findViewById(R.id.list)).getRecyclerView().scrollToPosition(4);
        assertTrue(TestSupport.idleUntil(() -> ids(list).equals(now), 5000));
    }

    @Test
    public void discardDropsTheLinkWithoutResubmittingIt() {
        FailListActivity list = openList(app);
        // Row 1 is 3002.
        View discard = row(list, 1).findViewById(R.id.btn_discard);
        discard.performClick();
        assertFalse(discard.isEnabled());
        assertTrue(TestSupport.idleUntil(() -> !ids(list).contains("3002"), 5000));
        assertEquals(app.getString(R.string.text_success), ShadowToast.getTextOfLatestToast());
        // After the discard the first page skips 3002, so 3006 moves up to fill it.
        assertEquals(Arrays.asList("3001", "3003", "3004", "3005", "3006"), firstPage());
        // A discarded link is not resubmitted, so no product with the row's title appears.
        assertEquals(0, products("天猫 戴森吹风机 HD15 直降").size());
    }

    @Test
    public void aRowScrolledAwayBeforeItsAnswerIsStillTheOneRemoved() {
        FailListActivity list = openList(app);
        // The reply arrives only after this scroll has moved row 0's view away.
        row(list, 0).findViewById(R.id.btn_discard).performClick();
        ((SuperRecyclerView) list.findViewById(R.id.list)).getRecyclerView().scrollBy(0, 5000);
        // The removed row is still 3001, so the result applies to the item clicked, not to
        // whatever the view shows now.
        assertTrue(TestSupport.idleUntil(() -> ids(list).equals(ALL.subList(1, 8)), 5000));
    }
}
