/*
 * Opens DetailActivity under Robolectric and checks its cards, price chart, link and share sheets,
 * and admin menu. The server data is the shared data.json plus four extra products. setUp writes
 * both into a temporary file and starts a new BackendServer on it for each test; tearDown drains
 * the AsyncTask serial executor before stopping the server. A detail screen is reached either
 * through MainActivity, whose started intents are scanned for the VIEW intent, or built directly
 * with an "id" extra. open waits until the fab has a tag or a dialog appears, which these tests
 * take as the end of loading or an error. The dialog, sheet and clipboard helpers read what is on
 * screen through ShadowDialog and the clipboard.
 */
package com.galvarex.app.ui.detail;

import static com.galvarex.app.TestSupport.idleUntil;
import static com.galvarex.app.TestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvarex.app.R;
import com.galvarex.app.TestSupport;
import com.galvarex.app.model.entity.ProductDetailUrlInfo;
import com.galvarex.app.model.entity.ProductInfo;
import com.galvarex.app.ui.home.MainActivity;
import com.galvarex.app.ui.webview.WebViewActivity;
import com.galvarex.app.util.ActivityStackManager;
import com.galvarex.server.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import unnamed.LinkSpan;
import unnamed.LinechartBinding;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /** Added to the stand-in's products: 9001 full (newest in the feed), 9002 bare, 9003 with a WeChat link, 9004 hidden. */
    private static final String PRODUCTS = "[{id:9001,title:'X1 降噪耳机',shop:'11',cat:'1',status:10,hoursAgo:1,"
            + "prices:[[175,59900],[160,58900],[140,57900],[120,56900],[100,55900],[80,39900],[65,54900],[45,44900],"
            + "[30,53900],[20,52900],[10,51900],[2,49900]],tags:'满减',name:'X1',images:3,"
            + "desc:'见<a href=\"https://m.jd.example.com/item/9001.html\">手机页</a><img src=\"http://127.0.0.1:8765/img/p/9001/d.png\">'},"
            + "{id:9002,title:'Bare',shop:'24',cat:'3',status:1,hoursAgo:3000,prices:[]},"
            + "{id:9003,title:'Pillow',shop:'14',cat:'8',status:1,hoursAgo:3001,prices:[[9,19900]]},"
            + "{id:9004,title:'Gone',shop:'11',cat:'1',status:-10,hoursAgo:3002,prices:[[9,9900]]}]";
    /**
     * The share link the tests expect for 9001, in the WeChat message, the clipboard and the
     * source info.
     */
    private static final String SHARE_URL = "http://127.0.0.1:8765/share?id=9001";

    private BackendServer server;
    private Application app;
    /**
     * Set by startMain: the last VIEW intent MainActivity started, or the earlier value if it
     * started none.
     */
    private Intent viewIntent;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Finishes activities from earlier tests, so no old screen or dialog is still around.
        ActivityStackManager.finish();
        // An earlier test's launch may still be sleeping in InitModel.upgrade: its upgrade dialog
        // would open over the next detail screen.
        TestSupport.awaitRequests(10000);
        TestSupport.resetGlide();
        // The shared data file is read into a tree, and PRODUCTS is added to its "products" array;
        // Gson's JsonParser.parse is lenient, so unquoted keys and single quotes still parse.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonArray("products").addAll(new JsonParser().parse(PRODUCTS).getAsJsonArray());
        // The merged data goes into a temporary file, so the shared data.json on disk is never
        // changed.
        File file = File.createTempFile("data", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = BackendServer.start(TestSupport.PORT, file);
    }

    @After
    public void tearDown() {
        // Content images load in AsyncTasks that wait on the main looper: let them end first.
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks in order, so once countDown runs, every content-image
        // task queued before it has ended.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // idleUntil keeps the main looper turning, since those tasks are waiting on it.
        idleUntil(() -> done.getCount() == 0, 5000);
        server.stop();
    }

    /** The app started with the link; keeps the VIEW intent MainActivity hands the link on with. */
    private MainActivity startMain(String link) {
        MainActivity main = TestSupport.startMain(app, link);
        // Every started intent is drained, so the next getNextStartedActivity sees only what the
        // test itself causes.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            viewIntent = "com.galvarex.app.VIEW".equals(next.getAction()) ? next : viewIntent;
        }
        return main;
    }

    /** The home feed's first row (9001) once bound. */
    private static View firstRow(MainActivity main) {
        // A one-element array lets the lambda store the list it finds, because a local variable
        // captured by a lambda must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        // Retries until the first fragment's view holds a RecyclerView and row 0 is bound.
        assertTrue(idleUntil(() -> (list[0] = TestSupport.find(main.getSupportFragmentManager().getFragments().get(0).getView(),
                RecyclerView.class)) != null && list[0].findViewHolderForAdapterPosition(0) != null, 5000));
        return list[0].findViewHolderForAdapterPosition(0).itemView;
    }

    private DetailActivity open(Intent intent) {
        // Resetting first means a dialog from an earlier open cannot satisfy the wait below.
        ShadowDialog.reset();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // A tag on the fab or any dialog ends the wait, so both a successful load and an error
        // return; after 5 s with neither, the assert fails.
        assertTrue(idleUntil(() -> detail.binding.fab.getTag() != null || ShadowDialog.getLatestDialog() != null, 5000));
        return detail;
    }

    /** Opens the detail with the intent a feed row tap sends (ProductAdapter.openDetail). */
    private DetailActivity open(long id) {
        return open(new Intent(app, DetailActivity.class).putExtra("id", id));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog or it was dismissed; otherwise the visible texts as a list
        // string.
        return dialog == null || !dialog.isShowing() ? null : visibleTexts(dialog.getWindow().getDecorView()).toString();
    }

    private static String waitDialog(String text) {
        idleUntil(() -> dialogText() != null && dialogText().contains(text), 5000);
        // String.valueOf turns a missing dialog into "null", which the chart test checks against.
        return String.valueOf(dialogText());
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the button click posted.
        idle(0);
    }

    private static RecyclerView sheet(DetailActivity d) {
        // Idles first so the bottom sheet dialog is laid out before its list is searched.
        idle(0);
        return TestSupport.find(d.dialog.getWindow().getDecorView(), RecyclerView.class);
    }

    private static java.util.List<String> firstPeriod(DetailActivity d) {
        return visibleTexts(d.binding.timeLineDetail.timeLineColumn1.getChildAt(0));
    }

    private String clip() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void feedRowTapOpensTheDetailWithItsCards() {
        firstRow(startMain(null)).performClick();
        // The intent the row click started is built directly, so the detail gets the row's own
        // extras.
        DetailActivity d = open(shadowOf(app).getNextStartedActivity());
        // The current price is 499 (49900 at day 2). Within 90 days the range runs from 399 (day
        // 80) to 559 (day 100); the entries at 120 days and older fall outside it.
        assertEquals("[京东, 1小时前 - 小编推荐, X1 降噪耳机, ￥499, X1, 近90天最低 ￥399，最高 ￥559]", visibleTexts(d.binding.titleDetail.getRoot()).toString());
        Spanned content = (Spanned) d.binding.infoDetail.contentText.getText();
        // The anchor in desc becomes a LinkSpan with the same URL.
        assertEquals("https://m.jd.example.com/item/9001.html", content.getSpans(0, content.length(), LinkSpan.class)[0].getUrl());
        Drawable image = content.getSpans(0, content.length(), ImageSpan.class)[0].getDrawable();
        assertTrue(idleUntil(() -> image.getLevel() == 1, 5000));
        assertEquals("满减 数码", d.binding.infoDetail.tag.getText().toString().trim());
        // The banner gets one indicator per image, and 9001 has images:3.
        assertEquals(3, TestSupport.find(d.binding.banner, LinearLayout.class).getChildCount());
        // 11 earlier prices: 10 shown, 3 in the first column; 12 price periods: 10 shown, 5 a column.
        assertEquals(3, d.binding.historyDetail.historyColumn1.getChildCount());
        assertEquals(7, d.binding.historyDetail.expandLayout.getChildCount());
        assertTrue(visibleTexts(d.binding.historyDetail.historyColumn1.getChildAt(0)).toString()
                .matches("\\[京东, \\d\\d-\\d\\d \\d\\d:\\d\\d, X1 降噪耳机, ￥519, 持续8天]"));
        assertEquals(5, d.binding.timeLineDetail.timeLineColumn1.getChildCount());
        assertEquals(5, d.binding.timeLineDetail.collapsibleLayout.getChildCount());
        // The first period is the current 499, a drop of 20 from 519.
        assertEquals("[1小时前  已持续1天, ￥499\n降价 ￥20]", firstPeriod(d).toString());
    }

    @Test
    public void deepLinkOpensTheDetailAndAFailedLoadShowsTheError() {
        startMain("galvarex://detail?id=9003");
        // 9003 opens from the deep link MainActivity handed on.
        assertEquals("Pillow", open(viewIntent).binding.titleDetail.titleText.getText().toString());
        // The same VIEW intent is reused with the hidden 9004, which the server reports as an
        // error shown in a dialog.
        open(viewIntent.setData(Uri.parse("galvarex://detail?id=9004")));
        assertTrue(waitDialog("商品已删除").contains("商品已删除"));
    }

    @Test
    public void emptySectionsAreHiddenAndOneLinkOpensDirectly() {
        // 9002 has no prices, so history, timeline and chart are all hidden.
        DetailActivity d = open(9002);
        assertFalse(d.binding.historyDetail.historyContainer.isShown());
        assertFalse(d.binding.timeLineDetail.container.isShown());
        assertFalse(d.binding.chartDetail.getRoot().isShown());
        // At 3000 hours old, the time shows as a date rather than a relative time.
        assertTrue(visibleTexts(d.binding.titleDetail.getRoot()).get(1).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d - 小编推荐"));
        // With only one link, the fab skips the sheet and opens WebViewActivity directly.
        d.binding.fab.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://ashford.example.com/item/9002.html", web.getDataString());
        assertEquals(ProductDetailUrlInfo.TYPE_PC, web.getIntExtra("type", 0));
    }

    @Test
    public void chartShowsTheLastSixtyPointsFollowsScrollAndTouchAndCachesPeriods() {
        DetailActivity d = open(9001);
        LinechartBinding chart = d.binding.chartDetail.chartBlock;
        // 91 points for 90 days; the lowest of the last 60 is 449 (399 is older).
        assertTrue(chart.minText.getText().toString().matches("最低\\d{4}\\.\\d\\d\\.\\d\\d ￥449.00"));
        idle(100);
        // Point markers are drawn as bitmaps, so this Canvas subclass catches drawBitmap to record
        // each marker's centre; other drawing falls through to a real bitmap.
        java.util.List<float[]> points = new java.util.ArrayList<>(); // the centres of the drawn point markers
        chart.chartView.draw(new Canvas(Bitmap.createBitmap(chart.chartView.getWidth(), 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                points.add(new float[]{left + bitmap.getWidth() / 2f, top + bitmap.getHeight() / 2f});
            }
        });
        // Lets the chart's posted work finish before the price text is read.
        idle(500);
        assertEquals("￥499.00", chart.priceSymbol.getText() + "" + chart.priceText.getText());
        // 449..549 takes the middle half of the 140 px drawing height; a tap on the first 449 point selects it.
        float[] low = points.stream().max(java.util.Comparator.comparingDouble(p -> p[1])).get();
        assertEquals(70, low[1] - points.stream().mapToDouble(p -> p[1]).min().getAsDouble(), 1);
        // A down and up at that point's centre count as a tap on it.
        chart.chartView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, low[0], low[1], 0));
        chart.chartView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, low[0], low[1], 0));
        idle(0);
        assertEquals("449.00", chart.priceText.getText().toString());

        ViewGroup tabs = d.binding.chartDetail.periodTabs;
        // Tab 1 is selected when the chart first shows, matching the 60-point view above.
        assertTrue(tabs.getChildAt(1).isSelected());
        // Tab 0 loads its own period from the server; its minimum is 499.
        tabs.getChildAt(0).performClick();
        assertTrue(idleUntil(() -> chart.minText.getText().toString().endsWith("￥499.00"), 5000));
        // With the server stopped, tabs 1 and 0 must still show their values, so periods already
        // loaded are kept and reused.
        server.stop();
        tabs.getChildAt(1).performClick();
        assertTrue(chart.minText.getText().toString().endsWith("￥449.00"));
        tabs.getChildAt(0).performClick();
        assertTrue(chart.minText.getText().toString().endsWith("￥499.00"));
        // No error appears for the cached tabs.
        assertNull(dialogText());
        // Tab 3 was never loaded, so it needs the stopped server, and a dialog appears; waitDialog
        // returns "null" only when none is showing.
        tabs.getChildAt(3).performClick();
        assertFalse(waitDialog("").equals("null"));
    }

    @Test
    public void severalLinksOpenASheetWithPricesAndAWeChatLinkGoesToWeChat() {
        DetailActivity d = open(9001);
        d.binding.fab.performClick();
        RecyclerView rows = sheet(d);
        // 9001 has PC, mobile and app links, so the fab opens a sheet with three rows at the
        // current price.
        assertEquals("[京东 电脑版￥499.00, 直达链接 >, 京东 手机版￥499.00, 直达链接 >, 京东 APP￥499.00, 直达链接 >]", visibleTexts(rows).toString());
        // Position 1 is the mobile link, which opens in WebViewActivity.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.jd.example.com/item/9001.html", web.getDataString());

        DetailActivity pillow = open(9003);
        pillow.binding.fab.performClick();
        // Position 2 of 9003's sheet is its WeChat link. With WeChat not installed, it shows a
        // toast and starts nothing.
        sheet(pillow).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(app.getString(R.string.dialog_share_not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static void share(DetailActivity d, int position) {
        // The share sheet is opened from the toolbar menu, and then the row at the given position
        // is clicked.
        d.binding.toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        sheet(d).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void shareSendsToWeChatAndQqAndCopyTakesTheLink() throws Exception {
        // A package that passes the WeChat SDK's signature check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Installs a package named as the SDK expects, carrying that signature, so the WeChat
        // share goes ahead.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        DetailActivity d = open(9001);
        share(d, 0);
        // The share is sent only after an idle wait, so the test waits for the started activity.
        assertTrue(idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        // The started intent's extras are rebuilt into a Req, so the scene, text, URL and
        // thumbnail can be checked.
        SendMessageToWX.Req req = new SendMessageToWX.Req(shadowOf(app).getNextStartedActivity().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("X1 降噪耳机￥499", req.message.description);
        assertEquals(SHARE_URL, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.message.thumbData.length > 0);

        // Position 2 shows the loading view while it works, then a not-installed toast, and hides
        // the loading view again.
        share(d, 2);
        assertTrue(d.findViewById(R.id.loading_view).isShown());
        assertTrue(idleUntil(() -> app.getString(R.string.dialog_share_not_installed).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(d.findViewById(R.id.loading_view).isShown());

        d.binding.toolbar.getMenu().performIdentifierAction(R.id.action_copy, 0);
        assertEquals(SHARE_URL, clip());
        assertEquals(app.getString(R.string.text_copyed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adminActionsReachTheServer() {
        // Making the user an admin before the screen opens makes the menu include the admin items.
        TestSupport.makeAdmin(server);
        Menu menu = open(9001).binding.toolbar.getMenu();
        Menu status = menu.findItem(DetailActivity.MENU_STATUS_ID).getSubMenu();
        String done = app.getString(R.string.text_success);
        assertEquals(7, status.size());
        // The entry for the product's current status (status 10) is disabled.
        assertFalse(status.findItem(ProductInfo.STATUS_LOW_PRICE).isEnabled());
        assertTrue(status.findItem(ProductInfo.STATUS_SOLD_OUT).isEnabled());
        // Each admin action shows a success dialog, which has to be confirmed before the next
        // action.
        menu.performIdentifierAction(DetailActivity.MENU_START_ID, 0);
        assertTrue(waitDialog(done).contains(done));
        confirmDialog();
        status.performIdentifierAction(ProductInfo.STATUS_SOLD_OUT, 0);
        assertTrue(waitDialog(done).contains(done));
        confirmDialog();
        // After the sold-out change, publishing is refused and the dialog names that status.
        menu.performIdentifierAction(DetailActivity.MENU_PUBLISH_ID, 0);
        assertTrue(waitDialog("不能推送").contains("该商品当前状态（售罄）不能推送"));
        confirmDialog();
        // Hiding first asks for confirmation; the request goes to the server only after the
        // confirm click.
        status.performIdentifierAction(ProductInfo.STATUS_HIDDEN, 0);
        assertTrue(dialogText().contains(app.getString(R.string.dialog_msg_remove_detail)));
        confirmDialog();
        assertTrue(waitDialog(done).contains(done));
        confirmDialog();
        menu.performIdentifierAction(DetailActivity.MENU_INFO_SOURCE_ID, 0);
        // The source-info dialog's text is copied to the clipboard when it is confirmed.
        assertTrue(dialogText().contains("productId: P9001"));
        confirmDialog();
        assertTrue(clip().contains("shareUrl: " + SHARE_URL));

        // Reopened: hidden now (only an admin still sees it), caught just now, and with no share link.
        DetailActivity again = open(9001);
        assertFalse(again.binding.toolbar.getMenu().findItem(DetailActivity.MENU_STATUS_ID).getSubMenu().findItem(ProductInfo.STATUS_HIDDEN).isEnabled());
        assertTrue(firstPeriod(again).get(0).startsWith("1分钟前"));
        assertNull(again.binding.toolbar.getMenu().findItem(R.id.action_share));
    }

    @Test
    public void usersGetNoAdminMenuAndAdminsTouchFromTheFeedRow() {
        Menu menu = open(9001).binding.toolbar.getMenu();
        // A plain user gets two menu items, one of which is share.
        assertEquals(2, menu.size());
        assertTrue(menu.findItem(R.id.action_share) != null);

        TestSupport.makeAdmin(server);
        View row = firstRow(startMain(null));
        RecyclerView list = (RecyclerView) row.getParent();
        // The row that showed 9001 is bound again, for the next item (1001) as a scroll recycles it.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), 1);
        row.findViewById(R.id.btn_start).performClick();
        // Waits until the server has finished the start request.
        assertTrue(TestSupport.awaitRequests(5000));
        // The start reached 1001, whose newest period is now "1分钟前", while 9001 keeps its old
        // period.
        assertTrue(firstPeriod(open(1001)).get(0).startsWith("1分钟前"));
        assertFalse(firstPeriod(open(9001)).get(0).startsWith("1分钟前"));
    }
}
