/*
 * Hosts the home screen: a view pager of fragments with tabs, a toolbar with search and admin
 * actions, and a count badge on the admin action. onCreate builds the layout and passes the
 * fragments and titles from CustomRecyclerViewAdapter to FragmentAdapter for the pager. It also
 * registers RefreshTsReceiver and handles any URI in the launching intent. Later intents go
 * through onNewIntent and the same handleIntent path. The receiver either hands count info to the
 * adapter or updates the admin badge, depending on the broadcast action. Back presses go to the
 * registered handlers first, then need a second press within 3500 ms before the app leaves to the
 * home screen.
 */
package com.galvarex.app.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.galvarex.app.R;
import com.galvarex.app.event.RefreshTabEvent;
import com.galvarex.app.model.entity.RefreshTsCountInfo;
import com.galvarex.app.ui.admin.FailListActivity;
import com.galvarex.app.ui.base.BaseActivity;
import com.galvarex.app.ui.filter.SearchFilterActivity;
import com.galvarex.app.ui.subscribe.SubscribeActivity;
import com.galvarex.app.util.DrawableHelper;
import com.galvarex.app.util.Utils;
import com.galvarex.app.widget.BadgeView;

import unnamed.ActivityMainBinding;
import unnamed.BackPressHandler;
import android.databinding.DataBindingUtil;
import com.eftimoff.androidplayer.Player;
import com.eftimoff.androidplayer.actions.property.PropertyAction;

public class MainActivity extends BaseActivity {

    ActivityMainBinding binding;
    BadgeView adminBadge;
    BadgeView badgeView;


    FragmentAdapter fragmentAdapter;
    /**
     * Supplies the pager's fragments and titles and the tab setup, and later receives tab refresh
     * events and count info.
     */
    private CustomRecyclerViewAdapter recyclerAdapter;

    // handles the double back press action
    protected Boolean exitPending = true;

    /**
     * Kept as a field so that onDestroy unregisters the same instance that onCreate registered.
     */
    private RefreshTsReceiver refreshTsReceiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every later view access goes through binding, so this has to run before anything else in
        // onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        //underline
        if (!DrawableHelper.LOLLIPOP) {
            // Only below Lollipop is the tab indicator height set, to 4 dp converted to pixels.
            binding.tabs.setIndicatorHeight(Utils.dip2px(4));
        }
        binding.toolbar.setLogo(R.color.color_background);
        getWindow().setBackgroundDrawableResource(R.color.color_background);


        // The fragment list and the title list come from the same adapter that the tabs use, so
        // page i and tab i come from the same index.
        recyclerAdapter = new CustomRecyclerViewAdapter(binding.viewpager);

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),
                recyclerAdapter.getFragments(), recyclerAdapter.getTitles());

        binding.viewpager.setAdapter(fragmentAdapter);
        // Keeps two pages on each side of the current one alive, instead of the default one.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.tabs.setUpWithAdapter(recyclerAdapter);




        //toolbar
        binding.toolbar.getMenu().add(0, 1, 0, R.string.action_search).
                setIcon( R.drawable.ic_search_theme_24dp )
                .setActionView(R.layout.toolbar_search_layout).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Item id 2 is admin; its custom action view holds the icon and the badge used below.
        binding.toolbar.getMenu().add(0, 2, 0, R.string.action_admin)
                .setActionView(R.layout.toolbar_cart_number_layout)
                .setIcon(R.drawable.ic_person_black_24dp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        binding.toolbar.setOnMenuItemClickListener(this::handleMenuItem);
        // The search item uses a custom action view, so its click listener is set on that view.
        binding.toolbar.getMenu().findItem(1).getActionView().setOnClickListener(this::onSearchAction);

        // Get our menu item
        MenuItem adminItem = binding.toolbar.getMenu().findItem(2);
        // Let's expand the action view
        MenuItemCompat.expandActionView(adminItem);
        // Now let's get it's view
        View adminActionView = adminItem.getActionView();

        ImageView iconView = (ImageView) adminActionView.findViewById(R.id.icon);
        iconView.setImageResource(R.drawable.ic_person_black_24dp);
        // badge updated by RefreshTsReceiver
        adminBadge = (BadgeView) adminActionView.findViewById(R.id.badge_view);
        // The badge starts hidden and only appears when a count broadcast carries a value above
        // zero.
        adminBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        adminBadge.hide();

        // Bind click listener to the admin action view
        adminActionView.setOnClickListener(this::onAdminClick);


        animateViews(mToolbar, binding.viewpager, binding.appBarLayout);

        refreshTsReceiver = new RefreshTsReceiver();
        // Both actions share one filter, and onReceive tells them apart by the exact action
        // string.
        IntentFilter intentFilter = new IntentFilter("com.galvarex.app.app.RefreshTsCountService");
        intentFilter.addAction("com.galvarex.app.app.RefreshTsCountService.count");
        registerReceiver(refreshTsReceiver, intentFilter);

        // Runs last, so the pager already has its adapter when handleIntent selects a tab.
        handleIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(refreshTsReceiver);
    }

    public void onEventMainThread(RefreshTabEvent event) {
        // Passes each event straight to the adapter.
        recyclerAdapter.onRefreshTab(event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleIntent reads getIntent(), so the new intent must be stored first or the old one
        // would be handled again.
        setIntent(intent);
        handleIntent();
    }

    public void onSearchClick(View view) {
        int[] startingLocation = new int[2];
        view.getLocationOnScreen(startingLocation);
        // Gives the screen position of the view's horizontal centre and its top edge: a view at
        // x=900 with width 96 gives x=948.
        startingLocation[0] += view.getWidth() / 2;
        SearchFilterActivity.startFromLocation(startingLocation, MainActivity.this);
        // Turns off the default window transition for this start.
        overridePendingTransition(0, 0);
    }

    public void onSubscribeClick(View view) {
        int[] startingLocation = new int[2];
        view.getLocationOnScreen(startingLocation);
        startingLocation[0] += view.getWidth() / 2;
        // Same centre calculation as onSearchClick, but it opens SubscribeActivity.
        SubscribeActivity.startFromLocation(startingLocation, MainActivity.this);
        overridePendingTransition(0, 0);
    }

    private void handleIntent() {
        final Intent intent = getIntent();
        final Uri uri = intent.getData();
        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            // A "type" query parameter selects a tab; any other non-empty URI goes to startUrl as
            // a whole.
            if (!TextUtils.isEmpty(uri.getQueryParameter("type"))) {
                selectTabFromUri(uri);
            } else {
                startUrl(uri);
            }

            // Clears the data so a later handleIntent on this same intent does not act on the URI
            // again.
            getIntent().setData(null);
        }
    }

    private void selectTabFromUri(Uri uri) {
        int type = Utils.getInteger(uri.getQueryParameter("type"));
        // Values above 2 fall back to the first tab: type=5 gives 0, while type=1 stays 1.
        if (type > 2) {
            type = 0;
        }
        binding.viewpager.setCurrentItem(type);
    }

    private void onAdminClick(View view) {
        // Resets the badge text to "0" and hides it before FailListActivity opens.
        adminBadge.setText("0");
        adminBadge.hide();
        startActivity(new Intent(getActivity(), FailListActivity.class));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * async start animation
     */
    private void animateViews(View toolbar, View pager, View appBar) {
        // Called with the toolbar, the pager and the app bar layout in that order. The app bar is
        // built on its own here; the other two are passed together to the Player below.
        PropertyAction.newPropertyAction(appBar)
                .translationY((float) -Utils.dip2px(1000.0F))
                .duration(500)
                .interpolator(new AccelerateDecelerateInterpolator())
                .alpha(0.4f)
                .build();

        // The toolbar action uses a translationY of -200 px, alpha 0.4, 750 ms duration and a 1233
        // ms delay.
        PropertyAction toolbarAction = PropertyAction.newPropertyAction(toolbar).interpolator(new DecelerateInterpolator())
                .translationY(-200.0F)
                .duration(750)
                .delay(1233)
                .alpha(0.4f).build();

        // The pager action uses a translationY of 1000 px, alpha 0, 750 ms duration and no delay.
        PropertyAction pagerAction = PropertyAction.newPropertyAction(pager)
                .translationY(1000.0F)
                .duration(750)
                .alpha(0.0f).build();

        // Both actions are queued in the same step and played together.
        Player.init()
                .animate(toolbarAction)
                .animate(pagerAction)
                .then().play();
    }

    /**
     * Returns false in every case, so the click is never reported as consumed.
     */
    private boolean handleMenuItem(MenuItem menu) {
        if (menu.getItemId() == 0) {
            startActivity(new Intent(getActivity(), SubscribeActivity.class));
        }
        if (menu.getItemId() == 1) {
            onSearchAction(menu.getActionView());
        }

        if (menu.getItemId() == 2) {
            // Opens the same screen as onAdminClick with the same transition, but leaves the badge
            // as it is.
            startActivity(new Intent(getActivity(), FailListActivity.class));
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }

        return false;
    }

    private void onSearchAction(View view) {
        onSearchClick(view);
    }

    // reset the backpress condition after 3500 ms
    private void resetBackPressed() {
        // Re-arms the first-press state, so the next back press shows the toast again instead of
        // exiting.
        exitPending = true;
    }

    @Override
    public void onBackPressed() {
        //用于给fragment的返回事件监听器使用
        for (BackPressHandler backPressHandler : fragmentBackHelperList) {
            // Handlers are asked in list order, and the first one that returns true consumes the
            // press.
            if (backPressHandler.handleBackPress()) {
                return;
            }
        }

        // A press at t=0 shows the toast and disarms; a press at t=2000 ms exits; at t=3500 ms the
        // posted reset re-arms, so a press at t=4000 ms only shows the toast again.
        if (exitPending) {
            Toast.makeText(getActivity(), getString(R.string.toast_back_again), Toast.LENGTH_LONG).show();
            exitPending = false;
            binding.viewpager.postDelayed(this::resetBackPressed, 3500L);
        } else {
            // Finishes this activity and the ones below it with the same affinity, then opens the
            // launcher home screen with a fade.
            ActivityCompat.finishAffinity(this);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

    /**
     * Static entry points that let the unnamed listener classes reach the private handlers.
     */
    public static void onSearchClickBridge(MainActivity activity, View view) {
        activity.onSearchClick(view);
    }

    public static void onAdminClickBridge(MainActivity activity, View view) {
        activity.onAdminClick(view);
    }

    public static boolean handleMenuItemBridge(MainActivity activity, MenuItem item) {
        return activity.handleMenuItem(item);
    }

    public static void resetBackPressedBridge(MainActivity activity) {
        activity.resetBackPressed();
    }

    /**
     * An inner class so that it can reach recyclerAdapter and adminBadge on the enclosing
     * activity.
     */
    public class RefreshTsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.galvarex.app.app.RefreshTsCountService".equals(intent.getAction())) {
                RefreshTsCountInfo info = null;
                try {
                    // Any exception while reading the extra leaves info null, and the broadcast is
                    // then ignored.
                    info = intent.getParcelableExtra("KEY_DATA");
                } catch (Exception e) {
                }

                if (info == null) {
                    return;
                }

                if (recyclerAdapter != null) {
                    recyclerAdapter.setCountInfo(info);
                }
            } else if ("com.galvarex.app.app.RefreshTsCountService.count".equals(intent.getAction())) {
                // The count broadcast uses the same key but with a long value, defaulting to 0;
                // for example 3 shows "3", and 0 or a missing extra hides the badge.
                long data = intent.getLongExtra("KEY_DATA", 0);
                adminBadge.setText(data + "");
                if (data>0) {
                    adminBadge.show();
                } else {
                    adminBadge.hide();
                }
            }
        }
    }
}
