/*
 * Drives the subscribe screen under Robolectric against one BackendServer shared by the whole
 * class. Each test builds SubscribeActivity with a reveal start point, then idles the main looper
 * so fragment transactions and server replies land. It then walks the list, manage and add
 * fragments through their toolbar actions. menu() is the shared step: it finds the top fragment by
 * its class-name tag, fires its action and checks that the next fragment's toolbar is shown. The
 * asserted counts and labels depend on what the test server returns.
 */
package com.galvarex.app.ui.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.galvarex.app.R;
import com.galvarex.app.TestSupport;
import com.galvarex.app.ui.base.BaseRevealActivity;
import com.galvarex.app.ui.home.MainActivity;
import com.galvarex.app.widget.SuperRecyclerView;
import com.galvarex.app.widget.tag.TagView;
import com.galvarex.server.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The subscribe screen from the home toolbar, its list, manage and add fragments. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    /**
     * Started once before all tests and stopped after them, so a change one test makes on the
     * server may still be there in the next test.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * An earlier class's launch may still be sleeping in InitModel.upgrade; its AppUpgradeEvent
     * would open the upgrade dialog over this screen.
     */
    @Before
    public void awaitEarlierLaunches() {
        TestSupport.awaitRequests(10000);
        // Clears any dialog an earlier launch opened, so getLatestDialog only sees dialogs opened
        // by the current test; the assertNull at the end of the add test depends on this.
        ShadowDialog.reset();
    }

    private static void settle() {
        // Runs every main-looper task due within one simulated second, which lets posted fragment
        // transactions and callbacks finish before the next lookup by tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ActivityController<SubscribeActivity> build() {
        // Supplies the same two-int reveal point that the home test shows MainActivity's toolbar
        // click passing, so the activity starts as it would from home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscribeActivity.class)
                .putExtra(BaseRevealActivity.EXTRA_REVEAL_START_LOCATION, new int[]{200, 40});
        // setup() takes the activity through create, start, resume and visible, so its first
        // fragment is added before get() returns.
        return Robolectric.buildActivity(SubscribeActivity.class, intent).setup();
    }

    private static SubscribeActivity open() {
        SubscribeActivity activity = build().get();
        settle();
        return activity;
    }

    /** Taps the toolbar action of the fragment on top and returns the fragment it opens. */
    private static Fragment menu(SubscribeActivity activity, Class<? extends Fragment> top, Class<? extends Fragment> opens) {
        // Fragments are tagged with their class name, which is why every lookup passes getName().
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(top.getName());
        Toolbar toolbar = fragment.getView().findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        // Id 0 is Menu.NONE, so this fires the first menu item added without an id, the single
        // action each fragment's toolbar is expected to carry.
        toolbar.getMenu().performIdentifierAction(0, 0);
        settle();
        Fragment opened = activity.getSupportFragmentManager().findFragmentByTag(opens.getName());
        assertTrue(opened.getView().findViewById(R.id.toolbar).isShown());
        return opened;
    }

    @Test
    public void homeToolbarOpensSubscribeScreenAndBackClosesEachPart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.toolbar).performClick();
        // Robolectric only records the started intent and creates no activity, so the test builds
        // SubscribeActivity itself from that intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntArrayExtra(BaseRevealActivity.EXTRA_REVEAL_START_LOCATION).length);

        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class, intent).setup().get();
        settle();
        View list = activity.getSupportFragmentManager()
                .findFragmentByTag(SubscribeListFragment.class.getName()).getView();
        assertTrue(TestSupport.visibleTexts(list).contains(activity.getString(R.string.title_subscribe_list)));
        SuperRecyclerView recycler = list.findViewById(R.id.list);
        assertTrue(recycler.isShown());
        // The list fragment shows zero items here, although the manage fragment opened next
        // already shows tags.
        assertEquals(0, recycler.getAdapter().getItemCount());

        View manage = menu(activity, SubscribeListFragment.class, SubscribeManageFragment.class).getView();
        assertTrue(TestSupport.visibleTexts(manage).contains(activity.getString(R.string.title_subscibe_manage)));
        // Tag names count up from 机械键盘0, so 机械键盘19 is the last of the 20 tags; the delete test
        // confirms this when 机械键盘4 moves into index 3.
        assertTrue(TestSupport.visibleTexts(manage).contains("机械键盘19"));

        SubscribeAddFragment add = (SubscribeAddFragment) menu(activity, SubscribeManageFragment.class, SubscribeAddFragment.class);
        // With this server's data the add fragment shows 20 keyword tags, 10 filter tags and 10
        // shop tags.
        assertEquals(20, add.binding.tagViewKey.getChildCount());
        assertEquals(10, add.binding.tagViewFilter.getChildCount());
        assertEquals(10, add.binding.tagViewShop.getChildCount());
        assertTrue(TestSupport.visibleTexts(add.getView()).contains("京东9+"));

        // Each back press pops the top fragment. isFinishing staying false after the second press
        // proves it popped manage rather than closing the screen. Only the third press, with just
        // the list left, finishes the activity.
        activity.onBackPressed();
        settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SubscribeAddFragment.class.getName()));
        activity.onBackPressed();
        settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SubscribeManageFragment.class.getName()));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedScreenKeepsOneList() {
        // recreate destroys and rebuilds the activity. The restored fragment manager already holds
        // the list, so an onCreate that added it again unconditionally would leave two fragments.
        SubscribeActivity activity = build().recreate().get();
        settle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void deletingATagAsksFirstAndRemovesOnlyOnConfirm() {
        SubscribeActivity activity = open();
        TagView tags = ((SubscribeManageFragment) menu(activity, SubscribeListFragment.class,
                SubscribeManageFragment.class)).tagView;

        // Tapping a tag in manage opens a confirmation dialog instead of deleting at once.
        tags.getChildAt(3).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_cancel_subscribe),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // Negative is the cancel button, so all 20 tags remain.
        assertEquals(20, tags.getChildCount());

        tags.getChildAt(3).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(19, tags.getChildCount());
        // Index 3 held 机械键盘3. After the removal, 机械键盘4 shifts into that slot, which shows the
        // tapped tag was removed and no other.
        assertEquals("机械键盘4", ((TextView) tags.getChildAt(3)).getText().toString());
    }

    @Test
    public void addTagsToggleSelectionOneByOne() {
        SubscribeActivity activity = open();
        menu(activity, SubscribeListFragment.class, SubscribeManageFragment.class);
        SubscribeAddFragment add = (SubscribeAddFragment) menu(activity, SubscribeManageFragment.class, SubscribeAddFragment.class);
        // Shop 2 starts selected. Tapping it clears only that view: shop 1 and key 2 stay
        // selected, and no dialog opens.
        View shop = add.binding.tagViewShop.getChildAt(2);
        assertTrue(shop.isSelected());
        shop.performClick();
        assertFalse(shop.isSelected());
        assertTrue(add.binding.tagViewShop.getChildAt(1).isSelected());
        assertTrue(add.binding.tagViewKey.getChildAt(2).isSelected());
        shop.performClick();
        assertTrue(shop.isSelected());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
