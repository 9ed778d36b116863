/*
 * In-app browser built on the Tencent X5 WebView. onCreate reads an integer type, an optional
 * UrlParseFailedItem and the intent's data URI. It configures the settings, with a desktop profile
 * for type 1, loads the URI when one is present and wires the buttons. The WebViewClient copies
 * the view's current URL into the search field and refreshes the back and forward buttons when a
 * page finishes. The WebChromeClient drives the progress bar. For admins, the submit action sends
 * the item with the search field's URL and, on success, shows a toast and posts a RemoveItemEvent.
 */
package com.galvarex.app.ui.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Toast;

import com.galvarex.app.R;
import com.galvarex.app.event.RemoveItemEvent;
import com.galvarex.app.model.RecommendModel;
import com.galvarex.app.model.UserModel;
import com.galvarex.app.model.entity.UrlParseFailedItem;
import com.galvarex.app.ui.base.BaseActivity;
import com.galvarex.app.util.ClipboardManagerUtil;
import com.galvarex.app.util.DrawableHelper;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ActivityBrowserBinding;
import android.databinding.DataBindingUtil;

public class BrowserActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Desktop Safari user agent, applied only when the type extra is 1.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_5) AppleWebKit/601.6.17 (KHTML, like Gecko) Version/9.1.1 Safari/601.6.17";
    BottomSheetDialog bottomSheetDialog;
    boolean flag;
    ActivityBrowserBinding binding;
    /**
     * Read from the KEY_DATA extra; it is null when the intent carries none. Submit overwrites its
     * url field.
     */
    UrlParseFailedItem parseFailedItem;
    String translateUrl = "http://fanyi.youdao.com/WebpageTranslate?keyfrom=fanyi.web.index&url=";

    private void initProgressBar() {
        // A maximum of 100 matches the 0 to 100 range that onProgressChanged reports.
        binding.progressBar.setMax(100);
        binding.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
    }

    class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Uses the view's URL rather than the url argument, so the field shows what the view
            // currently reports.
            binding.searchView.setText(view.getUrl());
            // Back and forward are enabled only here, once a page finishes; they start disabled in
            // onCreate.
            binding.back.setEnabled(view.canGoBack());
            binding.forward.setEnabled(view.canGoForward());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The field is updated again as soon as a load starts, before onPageFinished runs.
            binding.searchView.setText(view.getUrl());
        }


    }

    @Override
    public void onBackPressed() {
        // Back steps through web history first, and leaves the screen only when there is none.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            finish();
            // Called right after finish, this sets the exit animation.
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    public void onClick(View v) {
        setViewDisableDelay(v);
        switch (v.getId()) {
            case R.id.action_clear:
                binding.searchView.setText("");
                break;
            case R.id.btn_go:
                // Only null is checked, so empty text is still passed to loadUrl.
                if (null != binding.searchView.getText()) {
                    // The text is loaded as typed, with no scheme added.
                    binding.webview.loadUrl(binding.searchView.getText().toString());
                }
                break;
            case R.id.action_back:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case R.id.action_refresh:
                binding.webview.reload();
                break;
            case R.id.action_browers:
                // Hands the current page URL, once there is one, to whatever external app handles
                // ACTION_VIEW.
                if (binding.webview.getUrl() != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(binding.webview.getUrl())));
                }
                break;
            case R.id.action_submit:
                // For non-admins this click does nothing.
                if (UserModel.getInstance().isAdmin()) {
                    // The submitted URL is taken from the search field, so a URL the user edited
                    // there is what gets sent.
                    parseFailedItem.url = binding.searchView.getText().toString();
                    RecommendModel.touch(parseFailedItem)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(json -> {
                                Toast.makeText(getActivity(), R.string.text_success, Toast.LENGTH_LONG).show();
                                // Posted on the default bus so subscribers can drop this item.
                                EventBus.getDefault().post(new RemoveItemEvent(parseFailedItem));
                            }, throwable -> {
                                // Submission errors are ignored
                            });
                }
                break;
            case R.id.action_copy:
                // Copies the WebView's current URL, not the search field's text.
                ClipboardManagerUtil.setText(binding.webview.getUrl());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is missing the type defaults to 5. Only type 1 changes the profile.
        final int type = getIntent().getIntExtra("type", 5);
        parseFailedItem = getIntent().getParcelableExtra("KEY_DATA");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_browser_layout);
        initProgressBar();
        binding.back.setEnabled(false);
        binding.forward.setEnabled(false);
        WebSettings settings = binding.webview.getSettings();
        // Type 1 loads pages with a desktop user agent and overview layout
        if (type == 1) {
            settings.setUserAgent(USER_AGENT);
            // The user agent is set through both setters.
            settings.setUserAgentString(USER_AGENT);
            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
        }
        settings.setBuiltInZoomControls(true);
        settings.setEnableSmoothTransition(true);
        settings.setPluginsEnabled(true);
        // The wide viewport is enabled for every type, not just type 1.
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        if (DrawableHelper.LOLLIPOP) {
            // The divider line is hidden when DrawableHelper.LOLLIPOP is true.
            getView(R.id.line).setVisibility(View.GONE);
        }
        Uri uri = getIntent().getData();
        // Without a data URI nothing loads until the user presses Go.
        if (uri != null) {
            binding.webview.loadUrl(uri.toString());
        }
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        // Back and forward call the WebView directly instead of going through onClick.
        binding.back.setOnClickListener(v -> binding.webview.goBack());
        binding.forward.setOnClickListener(v -> binding.webview.goForward());
        binding.actionBrowers.setOnClickListener(this);
        binding.actionRefresh.setOnClickListener(this);
        binding.actionSubmit.setOnClickListener(this);
        binding.actionBack.setOnClickListener(this);
        binding.actionClear.setOnClickListener(this);
        binding.btnGo.setOnClickListener(this);
        binding.webview.setWebViewClient(new BrowserWebViewClient());
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.progressBar.setProgress(newProgress);
                // The bar stays visible while progress is below 100 and is hidden at 100.
                if (binding.progressBar != null && newProgress != 100) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                } else if (binding.progressBar != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title is received but not shown anywhere.
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The keyboard is dismissed every time the activity becomes visible, not only on first
        // launch.
        dismissKeyboard();
    }
}
