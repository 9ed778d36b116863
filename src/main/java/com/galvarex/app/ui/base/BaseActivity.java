/*
 * Base activity. Each setContentView finds the toolbar, wires its back button, and adds one hidden
 * loading overlay to the window's decor view. onCreate registers the activity with EventBus and
 * ActivityStackManager, starts RefreshTsCountService and refreshes the push alias; onDestroy
 * unregisters it again. Back presses go first to the registered BackPressHandlers in registration
 * order. An AppUpgradeEvent shows a forced upgrade dialog in any activity, but shows an optional
 * one only while the activity is resumed (isShow). error hides the overlay and shows a dialog with
 * the message.
 */
package com.galvarex.app.ui.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.galvarex.app.R;
import com.galvarex.app.app.PushApplication;
import com.galvarex.app.app.RefreshTsCountService;
import com.galvarex.app.event.AppUpgradeEvent;
import com.galvarex.app.ui.home.MainActivity;
import com.galvarex.app.ui.webview.WebViewActivity;
import com.galvarex.app.util.ActivityStackManager;
import com.galvarex.app.util.DialogUtil;
import com.galvarex.app.util.DrawableHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.DelayedViewEnabler;
import unnamed.ProgressLayoutClickListener;
import unnamed.ToolbarBackClickListener;
import unnamed.ErrorDismissListener;
import unnamed.ForcedUpgradeListener;
import unnamed.OptionalUpgradeListener;
import unnamed.UpgradeDismissListener;
import unnamed.BackPressHandler;

public class BaseActivity extends RxBaseActivity {

    static {
        // Runs once when the class loads, before any subclass inflates a layout, so vector
        // drawables in resources are enabled for AppCompat views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Created in onCreate before super.onCreate, so fragments restored during super.onCreate can
     * already register. Calls that reach it before then would throw a NullPointerException.
     */
    public List<BackPressHandler> fragmentBackHelperList;

    protected View mProgressView;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        setToolbarBackDrawable();
        // The overlay is added to the decor view, so it covers the whole window, toolbar included.
        // initProgressLayout adds it only once, even if setContentView is called again.
        rootView = (ViewGroup) getWindow().getDecorView();
        initProgressLayout();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setToolbarBackDrawable();
        rootView = (ViewGroup) getWindow().getDecorView();
        initProgressLayout();
    }

    public <T extends View> T getView(@IdRes int viewId) {
        View view = findViewById(viewId);
        if (view == null) {
            // Throws rather than returning null, so optional views must be checked with
            // findViewById first, as setToolbarBackDrawable does for the line view.
            throw new IllegalArgumentException("view 0x" + Integer.toHexString(viewId) + " doesn't exist");
        }
        //noinspection unchecked
        return (T) view;
    }

    public Toolbar mToolbar;

    protected View LoadingView;
    ViewGroup rootView;

    public void setToolbarBackDrawable() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(ToolbarBackClickListener.create(this));
        }
        // When DrawableHelper.LOLLIPOP is set, hides the view with id line, if the layout has one.
        if (DrawableHelper.LOLLIPOP) {
            if (findViewById(R.id.line) != null) {
                getView(R.id.line).setVisibility(View.GONE);
            }
        }
    }

    public final void onBackClick(View v) {
        onBackPressed();
    }

    public void removeFragmentBackHelper(BackPressHandler fragmentBackHelper) {
        if (fragmentBackHelper != null && fragmentBackHelperList.contains(fragmentBackHelper)) {
            fragmentBackHelperList.remove(fragmentBackHelper);
        }
    }

    public void setFragmentBackHelper(BackPressHandler fragmentBackHelper) {
        if (fragmentBackHelper != null) {
            fragmentBackHelperList.add(fragmentBackHelper);
        }
    }

    @Override
    public void onBackPressed() {
        // The first handler that returns true consumes the press; if none does, the default back
        // handling runs.
        for (BackPressHandler fragmentBackHelper : fragmentBackHelperList) {
            if (fragmentBackHelper.handleBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        fragmentBackHelperList = new ArrayList<>();
        super.onCreate(savedInstanceState);
        // Each activity is registered here, so every live activity receives each posted event,
        // which is why the optional upgrade dialog checks isShow.
        EventBus.getDefault().register(this);
        PushApplication.getPushInstance().refreshAlias();
        startService(new Intent(getActivity(), RefreshTsCountService.class));
        ActivityStackManager.add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityStackManager.remove(this);
    }

    /**
     * True between onResume and onPause, so among all registered activities only the resumed one
     * shows the optional upgrade dialog.
     */
    private boolean isShow = false;

    public void onEventMainThread(String workername) {

    }

    public void onEventMainThread(AppUpgradeEvent event) {
        // Skips events without upgrade info, events where no upgrade is needed, and cases where
        // there is no activity.
        if (event == null || event.upgradeInfo == null || !event.upgradeInfo.need || getActivity() == null) {
            return;
        }
        if (event.upgradeInfo.force) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.dialog_title_upgrade, event.upgradeInfo.version));
            builder.setMessage(event.upgradeInfo.info);
            builder.setPositiveButton(R.string.btn_upgrade, null);
            // The forced dialog cannot be dismissed with back or an outside touch.
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            // Set on the button itself: a builder's button listener always dismisses the dialog.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> ForcedUpgradeListener.create(this,
                    event).onClick(dialog, DialogInterface.BUTTON_POSITIVE));
        } else {
            if (isShow) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.dialog_title_upgrade, event.upgradeInfo.version));
                builder.setMessage(event.upgradeInfo.info);
                builder.setPositiveButton(R.string.btn_upgrade, OptionalUpgradeListener.create(this,
                        event));
                builder.setNegativeButton(R.string.btn_cancel, UpgradeDismissListener.getInstance());
                builder.show();
            }
        }

    }

    // The forced upgrade dialog stays open after the download page is opened.
    public final void openForcedUpgradeUrl(AppUpgradeEvent event, DialogInterface dialog, int i) {
        Intent intent = new Intent();
        // NEW_TASK lets the view intent start from any context. If nothing can handle it, the
        // exception is only printed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        Uri url = Uri.parse(event.upgradeInfo.url);
        intent.setData(url);
        try {
            getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openUpgradeUrl(AppUpgradeEvent event, DialogInterface dialog, int i) {
        // The optional dialog is dismissed before the download page is opened.
        dialog.dismiss();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        Uri url = Uri.parse(event.upgradeInfo.url);
        intent.setData(url);
        try {
            getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissUpgradeDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    @Override
    public void error(String errMsg) {
        // Hides the loading overlay before showing the error dialog, so the overlay does not stay
        // over the dialog.
        setProgressVisible(false);
        DialogUtil.createDialogView(getActivity(), errMsg, ErrorDismissListener.getInstance(),
                R.string.btn_confirm);
    }

    public static void dismissDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Initialise progress layout
     */
    protected void initProgressLayout() {
        // The null check keeps the overlay from being added twice when setContentView is called
        // more than once.
        if (mProgressView == null) {
            mProgressView = getLayoutInflater().inflate(R.layout.loading_layout, rootView, false);
            // The overlay gets a click listener, so taps on it stop there while it is visible.
            mProgressView.setOnClickListener(ProgressLayoutClickListener.get());
            LoadingView = mProgressView.findViewById(R.id.loading_view);
            // Starts hidden; it is added to the root only after its visibility is set.
            setProgressVisible(false);
            rootView.addView(mProgressView);
        }
    }

    // Consumes clicks on the progress overlay.
    public static void onProgressClick(View v) {
    }

    /**
     * Set visibility of progress layout
     *
     * @param isVisible if true results in a visible progress layout
     */
    public void setProgressVisible(final boolean isVisible) {
        if (mProgressView != null) {
            // Uses the platform's short animation duration for the fade.
            int animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
            // Visibility is set both at once and again when the fade ends. Because of that, hiding
            // takes effect immediately, and the fade can only be seen when showing.
            mProgressView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            LoadingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            mProgressView.animate().setDuration(animationDuration).alpha(isVisible ? 1.0f : 0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mProgressView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    LoadingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public void dismissKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // If nothing has focus, getCurrentFocus returns null; the resulting exception is
            // swallowed, so the call does nothing.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            getCurrentFocus().clearFocus();
        } catch (Exception e) {

        }
    }

    public void startHomeScreen() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Brings MainActivity forward (reusing it if it exists), then finishes this activity and
        // every activity below it in the task with the same affinity.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        ActivityCompat.finishAffinity(getActivity());
    }

    //region 转场动画
    public static final String EXTRA_TRANSITION = "EXTRA_TRANSITION";
    public static final String TRANSITION_EXPLODE_BOUNCE = "EXPLODE_BOUNCE";
    public static final String TRANSITION_EXPLODE = "EXPLODE";
    public static final String TRANSITION_SLIDE_RIGHT = "SLIDE_RIGHT";
    public static final String TRANSITION_FADE_FAST = "FADE_FAST";
    public static final String TRANSITION_SLIDE_BOTTOM = "SLIDE_BOTTOM";
    public static final String TRANSITION_FADE_SLOW = "FADE_SLOW";
    //endregion

    public void startUrl(Uri uri) {

        Intent intent = null;
        // The URI must have a scheme, or getScheme returns null and this throws. The "http" prefix
        // also matches https.
        if (uri.getScheme().startsWith("http")) {
            intent = new Intent(getActivity(), WebViewActivity.class);
        } else {
            intent = new Intent();
            // Non-web schemes go out as an implicit intent with the app's own VIEW action.
            intent.setAction("com.galvarex.app.VIEW");
        }
        intent.setData(uri);
        startActivity(intent);
    }

    public int getColors(@ColorRes int color) {
        return getResources().getColor(color);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets JPush track when the activity is resumed.
        JPushInterface.onResume(getActivity());
        isShow = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets JPush track when the activity is paused.
        JPushInterface.onPause(getActivity());
        isShow = false;
    }

    public static void setViewEnabled(View v) {
        v.setEnabled(true);
    }

    public void setViewDisableDelay(View v) {
        v.setEnabled(false);
        // Disables the view at once and posts DelayedViewEnabler on it 600 ms later.
        // FailListAdapter calls this on each button click.
        v.postDelayed(DelayedViewEnabler.create(v), 600);
    }
}
