/*
 * Runs the app's first screen: a guide of three pages on the first launch, otherwise a short icon
 * splash, and in the end MainActivity. Above Lollipop it first shows the icon and requests runtime
 * permissions, and checkFirstLaunch runs when the answer arrives, whether or not the permissions
 * were granted. On the guide path the start button appears only on the last page, and tapping it
 * stores the flag that skips the guide next time. goToMain forwards any URI from the launching
 * intent and finishes this activity. presenter.loadStartupData runs at the end of every
 * checkFirstLaunch call.
 */
package com.galvarex.app.ui.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.galvarex.app.R;
import com.galvarex.app.ui.holder.ImageHolderView;
import com.galvarex.app.ui.home.MainActivity;
import com.galvarex.app.util.ActivityStackManager;
import com.galvarex.app.util.Lists;
import com.galvarex.app.util.SharedPreferencesUtil;
import com.galvarex.app.widget.viewpagerindicator.ConvenientBanner;
import com.galvarex.app.widget.viewpagerindicator.ViewPagerTransformer;

import rx.android.app.AppObservable;

import unnamed.InitPresenter;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;

public class LaunchActivity extends Activity {
    private ConvenientBanner bannerView;
    private Button startButton;
    private ImageView iconView;
    private InitPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_launch_layout);

        // Created with a null argument; it is used only at the end of checkFirstLaunch.
        presenter = new InitPresenter(null);
        startButton = (Button) findViewById(R.id.btn);
        bannerView = (ConvenientBanner) findViewById(R.id.viewpager);

        // Above Lollipop the onboarding views are hidden, the icon is shown and runtime
        // permissions are requested; checkFirstLaunch then runs on the permission answer.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            startButton.setVisibility(View.GONE);
            bannerView.setVisibility(View.GONE);

            iconView = (ImageView) findViewById(R.id.icon);
            // Loads the icon from the assets without animation or transformation, fitted to the
            // centre.
            Glide.with(this)
                    .load("file:///android_asset/icon_start.png")
                    .dontAnimate().dontTransform().fitCenter()
                    .into(iconView);

            requestPermissions();
        } else {
            checkFirstLaunch();
        }


    }

    private void onStartClick(View v) {
        // goToMain calls finish but returns, so the flag below is still written and the guide is
        // skipped on the next launch.
        goToMain();
        //启动项只显示一次
        SharedPreferencesUtil.setBoolean(v.getContext(), "Config_file", "isFirst", false);
    }

    private void handlePermissionResult(Boolean granted) {
        // Handle the result
        if (!granted) {
            // A denial only shows a toast; startup continues through checkFirstLaunch either way.
            Toast.makeText(this, getString(R.string.text_error_permission), Toast.LENGTH_LONG).show();
        }
        checkFirstLaunch();
    }

    /**
     * 检查有没有第一次启动标志
     */
    private void checkFirstLaunch() {
        //是否是第一次启动
        boolean isFirstLaunch = SharedPreferencesUtil.getBoolean(this, "Config_file", "isFirst", true);
        // Defaults to true when the flag has never been stored, so a fresh install shows the
        // guide.
        if (isFirstLaunch) {
            bannerView.setVisibility(View.VISIBLE);
            // Only below Lollipop does the button get the green selector background and the base
            // text colour.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                startButton.setBackgroundResource(R.drawable.btn_green_rect_selector);
                startButton.setTextColor(getResources().getColor(R.color.base_color));
            }
            // Hidden until the guide reaches its last page; see onPageSelected.
            startButton.setVisibility(View.GONE);
            startButton.setOnClickListener(this::onStartClick);

            ViewPagerTransformer transformer = new ViewPagerTransformer(ViewPagerTransformer.TransformType.SLIDE_OVER);

            // Three asset images, each shown by an ImageHolderView(-1), with looping off so the
            // third page is a real end.
            bannerView.setPages(() -> new ImageHolderView(-1),
                    Lists.newArrayList("file:///android_asset/1.png", "file:///android_asset/2.png", "file:///android_asset/3.png"))
                    .setPointViewVisible(true)
                    .setPageTransformer(transformer)
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focus})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setCanLoop(false);

            bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Position 2 is the third and last page; swiping back from it hides the button
                    // again.
                    if (position == 2) {
                        startButton.setVisibility(View.VISIBLE);
                    } else {
                        startButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // If MainActivity is already in the activity stack, the splash is skipped and goToMain
            // runs right away.
            if (ActivityStackManager.isContain(MainActivity.class.getName())) {
                goToMain();
            } else {
                startButton.setVisibility(View.GONE);
                bannerView.setVisibility(View.GONE);

                iconView = (ImageView) findViewById(R.id.icon);
                Glide.with(this)
                        .load("file:///android_asset/icon_start.png")
                        .dontAnimate().dontTransform().fitCenter()
                        .into(iconView);

                // Shows the icon for 2000 ms, then onSplashTimeout moves on.
                iconView.postDelayed(this::onSplashTimeout, 2000);
            }
        }

        presenter.loadStartupData();
    }

    private void requestPermissions() {
        RxPermissions rxPermissions = RxPermissions.getInstance(this);

        // The request emits one Boolean for the whole set of permissions, and binding it to the
        // activity ties the subscription to this activity.
        AppObservable.bindActivity(this, rxPermissions.request(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.ACCESS_WIFI_STATE,
                android.Manifest.permission.READ_PHONE_STATE))
                .subscribe(this::handlePermissionResult)
        ;
    }

    private void goToMain() {
        Intent intent = new Intent(LaunchActivity.this, MainActivity.class);

        if (getIntent().getData() != null) {
            // Passes the launching URI on, so that MainActivity.handleIntent can select a tab or
            // open it.
            intent.setData(getIntent().getData());
        }

        // Brings an existing MainActivity to the front instead of stacking a new one, and the
        // intent is then delivered to its onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        // Finishes the launch screen, so going back from MainActivity does not return to it.
        LaunchActivity.this.finish();
    }

    private void onSplashTimeout() {
        // Not after the user has left the splash.
        if (!isFinishing()) {
            goToMain();
        }
    }

    /**
     * Static entry points that let the unnamed listener classes reach the private handlers.
     */
    public static void onStartClickBridge(LaunchActivity activity, View v) {
        activity.onStartClick(v);
    }

    public static void handlePermissionBridge(LaunchActivity activity, Boolean granted) {
        activity.handlePermissionResult(granted);
    }

    public static void checkFirstLaunchBridge(LaunchActivity activity) {
        activity.checkFirstLaunch();
    }

    public static ImageHolderView createHolderView() {
        // Builds the same page holder as the lambda given to setPages.
        return new ImageHolderView(-1);
    }
}
