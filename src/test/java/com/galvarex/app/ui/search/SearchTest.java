/*
 * Robolectric tests for the search screens: SearchFilterActivity opened from MainActivity's
 * toolbar, its grids, FloatingSearchView suggestions and history, keyword results with paging in
 * SearchPageActivity, category and shop lists in SearchCategoryActivity, search links, and empty
 * and failed states. One server is shared by the class; the last test stops it and starts a new
 * one. openMain waits for the init data, openSearch clicks the toolbar search item, and next turns
 * the last started intent into a built activity. type drives a search bar and waits for its
 * suggestion rows, and loaded waits for an exact adapter count before copying the items.
 */
package com.galvarex.app.ui.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.galvarex.app.R;
import com.galvarex.app.TestSupport;
import com.galvarex.app.model.SearchHisModel;
import com.galvarex.app.model.db.InitDaoHelper;
import com.galvarex.app.model.entity.ProductInfo;
import com.galvarex.app.ui.filter.HistorySuggestion;
import com.galvarex.app.ui.filter.SearchFilterActivity;
import com.galvarex.app.ui.home.MainActivity;
import com.galvarex.app.util.ActivityStackManager;
import com.galvarex.server.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Reassigned in the last test when the server is restarted, so stopServer stops the current
     * one.
     */
    private static BackendServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityStackManager.finish();
    }

    /** Builds the activity from the intent the app started last (resolving the app's VIEW links). */
    private <T extends Activity> T next(Class<T> type) {
        // Some starts follow asynchronous work, so the intent is awaited for up to three seconds.
        assertTrue(TestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 3000));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Intents from links carry only an action and data, so the component is filled in from the
        // package manager's match.
        if (intent.getComponent() == null) {
            intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the started intent, as Android would; idle runs its posted
        // work.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The app started (the /init reply is stored) with the link; returns Main. */
    private MainActivity openMain(Uri link) {
        MainActivity main = TestSupport.startMain(app, link == null ? null : link.toString());
        // The search grids read categories from InitDaoHelper, so tests wait until the init reply
        // is stored.
        assertTrue(TestSupport.idleUntil(() -> !InitDaoHelper.getInstance().getCategories().isEmpty(), 10000));
        return main;
    }

    private SearchFilterActivity openSearch() {
        MainActivity main = openMain(null);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(1).getActionView().performClick();
        return next(SearchFilterActivity.class);
    }

    private static FloatingSearchView bar(Activity activity) {
        return activity.findViewById(R.id.floating_search_view);
    }

    /** The suggestion rows from the top down. */
    private static List<View> rows(FloatingSearchView bar) {
        RecyclerView list = bar.findViewById(R.id.suggestions_list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // RecyclerView child order can differ from screen order after recycling, so rows are
        // sorted by top.
        rows.sort(Comparator.comparingInt(View::getTop));
        return rows;
    }

    private static List<String> texts(FloatingSearchView bar) {
        return rows(bar).stream().map(row -> ((TextView) row.findViewById(R.id.body)).getText().toString())
                .collect(Collectors.toList());
    }

    /** Types into the bar and waits until the rows start with the given text. */
    private static List<String> type(FloatingSearchView bar, String text, String first) {
        if (!bar.isSearchBarFocused()) {
            bar.setSearchFocused(true);
            // A condition that is never true makes idleUntil advance the looper for the full 300
            // ms; its result is ignored.
            TestSupport.idleUntil(() -> false, 300); // the history the focus loads comes first
        }
        bar.setSearchText(text);
        // Waiting on the first row's text, not just on any rows, skips rows left from the previous
        // text.
        assertTrue(TestSupport.idleUntil(() -> !texts(bar).isEmpty() && texts(bar).get(0).equals(first), 10000));
        return texts(bar);
    }

    private static void pressSearchKey(Activity activity) {
        // Only an ENTER key-up is sent to the bar's text field, which the tests use to submit the
        // typed text.
        activity.findViewById(R.id.search_bar_text).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static List<String> history() {
        // Blocks on the first emission of the stored history.
        return SearchHisModel.getSearchHisData().toBlocking().first().stream()
                .map(HistorySuggestion::getBody).collect(Collectors.toList());
    }

    private static List<ProductInfo> loaded(BasePageActivity page, int count) {
        assertTrue(TestSupport.idleUntil(() -> page.listView.getAdapter() != null
                && page.adapter.getItemCount() == count, 10000));
        // A copy, so later adapter changes do not alter the returned list; the refresh check
        // compares items by identity against it.
        return new ArrayList<ProductInfo>(page.adapter.getItems());
    }

    @Test
    public void searchItemRevealsTheGridsAndASuggestionOpensItsResults() {
        SearchFilterActivity search = openSearch();
        // The toolbar click passes the reveal start location used for the opening animation.
        assertNotNull(search.getIntent().getIntArrayExtra("reveal_start_location"));
        assertTrue(TestSupport.visibleTexts(search.findViewById(R.id.scrollView))
                .containsAll(Arrays.asList("iPhone", "Kindle", "咖啡机", "数码", "家居")));
        int[] grids = {R.id.grid_app_promo, R.id.grid_filter, R.id.grid_inner, R.id.grid_outter};
        // Child counts per grid: 10 hot words, 8 categories, 4 inland and 4 overseas shops.
        assertArrayEquals(new int[]{10, 8, 4, 4},
                Arrays.stream(grids).map(id -> ((GridView) search.findViewById(id)).getChildCount()).toArray());

        FloatingSearchView bar = bar(search);
        // "iph" gives a keyword row followed by a product-title row.
        assertEquals(Arrays.asList("iPhone", "Apple iPhone 15 128GB 手机"), type(bar, "iph", "iPhone"));
        // Clicking the title row stores it as history and opens its results.
        rows(bar).get(1).performClick();
        assertTrue(TestSupport.idleUntil(() -> history().equals(Arrays.asList("Apple iPhone 15 128GB 手机")), 10000));
        SearchPageActivity page = next(SearchPageActivity.class);
        assertEquals("Apple iPhone 15 128GB 手机", page.keyword);
        assertEquals(1001, loaded(page, 1).get(0).id);
        GridView hotWords = search.findViewById(R.id.grid_app_promo);
        // Position 1 of the hot words opens a search for its word.
        hotWords.performItemClick(hotWords.getChildAt(1), 1, 1);
        assertEquals("Kindle", next(SearchPageActivity.class).keyword);

        // With focus cleared, the left action finishes the activity, as the assertion checks.
        bar.clearSearchFocus();
        search.findViewById(R.id.left_action).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void keywordResultsLoadTheNextPagesByLastFlag() {
        SearchFilterActivity search = openSearch();
        bar(search).setSearchText("历史低价");
        pressSearchKey(search);
        SearchPageActivity page = next(SearchPageActivity.class);
        assertEquals("历史低价", page.keyword);
        // 32 items carry the tag: a first page of 20, then the next by lastFlag, appended.
        assertEquals(32, loaded(page, 32).stream().map(p -> p.id).distinct().count());
        assertEquals(Arrays.asList("历史低价"), history());

        // At the end the next load brings nothing. A new, empty search from the page's own bar then
        // pages again, and stores no blank history row.
        RecyclerView list = page.listView.getRecyclerView();
        // Scrolling past the last item triggers the next load, which brings nothing; awaitRequests
        // lets it finish before the new search.
        list.scrollBy(0, 100000);
        TestSupport.awaitRequests(5000);
        bar(page).setSearchText("");
        pressSearchKey(page);
        // The new search replaces the 32 results, and the next scroll appends the second page, 20
        // plus 14 for 34.
        assertTrue(TestSupport.idleUntil(() -> page.adapter.getItemCount() != 32, 10000));
        list.scrollBy(0, 100000);
        assertEquals(34, loaded(page, 34).stream().map(p -> p.id).distinct().count());
        // The blank keyword left history unchanged.
        assertEquals(Arrays.asList("历史低价"), history());
    }

    @Test
    public void categoryFromItsGridListsItRefreshesAndScrollsToTop() throws Exception {
        SearchFilterActivity search = openSearch();
        GridView categories = search.findViewById(R.id.grid_filter);
        // Position 1 of the category grid is the category titled as asserted, with catalog 2.
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        SearchCategoryActivity list = next(SearchCategoryActivity.class);
        assertEquals("家电", list.mToolbar.getTitle());
        List<ProductInfo> items = loaded(list, 8);
        assertTrue(items.stream().allMatch(p -> p.catalog == 2));

        SwipeRefreshLayout swipe = TestSupport.find(list.listView, SwipeRefreshLayout.class);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Identity comparison: the reload brings new item objects.
        assertTrue(TestSupport.idleUntil(() -> list.adapter.getItems().get(0) != items.get(0), 10000));
        // Still 8 after the refresh, so the list was replaced, not extended to 16.
        loaded(list, 8); // reloaded, not appended

        // At the top of the list the fab is hidden.
        assertFalse(list.fab.isShown());
        RecyclerView recycler = list.listView.getRecyclerView();
        recycler.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling to the last item and then up by 10 pixels shows the fab.
        recycler.scrollBy(0, -10);
        assertTrue(list.fab.isShown());
        list.fab.performClick();
        // The result is ignored; the assertion below reports a failure.
        TestSupport.idleUntil(() -> list.layoutManager.findFirstCompletelyVisibleItemPosition() == 0, 3000);
        assertEquals(0, list.layoutManager.findFirstCompletelyVisibleItemPosition());
    }

    @Test
    public void historyRowsAreAddedDeletedAndAnEmptyKeywordIsNotStored() {
        SearchFilterActivity search = openSearch();
        FloatingSearchView bar = bar(search);
        // An empty keyword lists all 34 products and stores no history.
        bar.setSearchText("");
        pressSearchKey(search);
        SearchPageActivity page = next(SearchPageActivity.class);
        assertEquals("", page.keyword);
        loaded(page, 34);
        assertTrue(history().isEmpty());

        FloatingSearchView pageBar = bar(page);
        type(pageBar, "耳机", "耳机");
        View suggestion = rows(pageBar).get(0);
        // A typed suggestion is not a history row, so it has no clear icon.
        assertFalse(suggestion.findViewById(R.id.right_icon).isShown());
        suggestion.performClick();
        assertTrue(TestSupport.idleUntil(() -> "耳机".equals(page.keyword), 3000));
        loaded(page, 3);
        pageBar.setSearchText("Kindle");
        pressSearchKey(page);
        // Both searches are stored, making two history rows.
        assertTrue(TestSupport.idleUntil(() -> history().size() == 2, 10000));
        assertEquals(Arrays.asList(1021L, 1002L), loaded(page, 2).stream().map(p -> p.id).collect(Collectors.toList()));

        // the start screen's history rows, then the results page's, each with its clear icon
        FloatingSearchView startBar = bar(search);
        // With empty text each bar shows history, newest first.
        assertEquals(Arrays.asList("Kindle", "耳机"), type(startBar, "", "Kindle"));
        assertTrue(rows(startBar).get(0).findViewById(R.id.right_icon).isShown());
        // The clear icon deletes that row from storage, so both bars then show only the older
        // entry.
        rows(startBar).get(0).findViewById(R.id.right_icon).performClick();
        assertEquals(Arrays.asList("耳机"), type(startBar, "", "耳机"));
        assertEquals(Arrays.asList("耳机"), type(pageBar, "", "耳机"));
        rows(pageBar).get(0).findViewById(R.id.right_icon).performClick();
        // Deleting the last row empties both the stored history and the bar's rows.
        assertTrue(TestSupport.idleUntil(() -> history().isEmpty() && texts(pageBar).isEmpty(), 10000));
    }

    @Test
    public void eachShopTypeAndTheLinkFilterTheirField() {
        SearchFilterActivity search = openSearch();
        GridView inland = search.findViewById(R.id.grid_inner);
        // Position 0 of each shop grid opens a list of that shop type, filtered by vendor: 11
        // inland, 21 overseas.
        inland.performItemClick(inland.getChildAt(0), 0, 0);
        SearchCategoryActivity jd = next(SearchCategoryActivity.class);
        assertEquals(SearchFilterActivity.SearchType.InnerShop, jd.getIntent().getSerializableExtra("type"));
        assertTrue(loaded(jd, 5).stream().allMatch(p -> p.vendorId == 11));

        GridView overseas = search.findViewById(R.id.grid_outter);
        overseas.performItemClick(overseas.getChildAt(0), 0, 0);
        SearchCategoryActivity amazon = next(SearchCategoryActivity.class);
        assertEquals(SearchFilterActivity.SearchType.OutterShop, amazon.getIntent().getSerializableExtra("type"));
        assertTrue(loaded(amazon, 6).stream().allMatch(p -> p.vendorId == 21));

        // The category link carries both filters and the toolbar title.
        openMain(Uri.parse("galvarex://category?categoryId=1&vendorId=11&title=京东数码"));
        SearchCategoryActivity link = next(SearchCategoryActivity.class);
        assertEquals("京东数码", link.mToolbar.getTitle());
        assertTrue(loaded(link, 3).stream().allMatch(p -> p.vendorId == 11 && p.catalog == 1));
    }

    @Test
    public void emptyResultShowsItsTextAndAFailedSearchItsMessage() throws Exception {
        // An unknown keyword gives zero results and shows the empty-search text.
        openMain(Uri.parse("galvarex://search?keyword=火星车"));
        SearchPageActivity page = next(SearchPageActivity.class);
        assertEquals("火星车", page.keyword);
        loaded(page, 0);
        assertTrue(TestSupport.visibleTexts(page.listView).contains(app.getString(R.string.empty_search_text)));

        // With the server stopped, a rebuilt results page shows the network error dialog; finally
        // restarts the server so stopServer and later tests have one.
        server.stop();
        try {
            Robolectric.buildActivity(SearchPageActivity.class, page.getIntent()).setup();
            // (the launch's upgrade prompt may show too)
            assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> TestSupport
                    .visibleTexts(d.getWindow().getDecorView()).contains(app.getString(R.string.text_network_error))), 10000));
        } finally {
            server = TestSupport.startServer();
        }
    }
}
