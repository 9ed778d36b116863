/*
 * Hosts an in-app web browser built on the smtt WebView. onCreate sets up the settings and
 * toolbar, loads the intent's data URI, and installs clients that keep the progress bar, title,
 * URL line and back/forward buttons in step with each page. Toolbar and share-sheet listeners come
 * from factories that call the public static bridges, which forward to private instance methods.
 * The menu can reload, open the URL outside the app, copy it, offer a share sheet, or toggle
 * loading the page through a translation URL. Share picks arrive as drawable ids in shareTo.
 */
package com.galvarex.app.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.galvarex.app.R;
import com.galvarex.app.share.BaseShareActivity;
import com.galvarex.app.ui.share.ShareAdapter;
import com.galvarex.app.util.ClipboardManagerUtil;
import com.galvarex.app.util.DrawableHelper;
import com.galvarex.app.util.Lists;
import com.galvarex.app.util.Utils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLEncoder;

import unnamed.BackClickListenerFactory;
import unnamed.CloseClickListenerFactory;
import unnamed.ForwardClickListenerFactory;
import unnamed.MenuClickListenerFactory;
import unnamed.ShareItemClickListenerFactory;
import unnamed.WebViewLayoutBinding;
import android.databinding.DataBindingUtil;

public class WebViewActivity extends BaseShareActivity {
    /**
     * Desktop browser user agent, applied only when the intent's "type" extra is 1.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_5) AppleWebKit/601.6.17 (KHTML, like Gecko) Version/9.1.1 Safari/601.6.17";
    WebViewLayoutBinding binding;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Flipped by the translate menu item and read straight after to choose between translated and
     * original loading.
     */
    boolean translating;
    /**
     * The current URL is URL-encoded and appended here, so the original page comes back later as
     * this request's url query parameter.
     */
    String translateUrlPrefix = "http://fanyi.youdao.com/WebpageTranslate?keyfrom=fanyi.web.index&url=";


    @Override
    protected String getShareImageUrl() {
        return super.getShareImageUrl();
    }

    @Override
    protected String getShareUrl() {
        // Reads the URL the activity was started with, so the shared link stays the first page
        // even after in-page navigation.
        return getIntent().getDataString();
    }

    @Override
    public String getSharedTitle() {
        // Before the toolbar exists the title is "" rather than null.
        if (mToolbar != null) {
            return mToolbar.getTitle().toString();
        }
        return "";
    }



    @Override
    public void onBackPressed() {
        // Back walks WebView history first; only when none is left does it close, with the same
        // slide animation as the close button.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
            overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 5, which gets only the common settings below; 1 also
        // switches to the desktop user agent and overview layout.
        final int type = getIntent().getIntExtra("type",5);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview_layout);
        initProgressBar();
        WebSettings settings = binding.webView.getSettings();

        if (type==1){
            settings.setUserAgent(USER_AGENT);
            settings.setUserAgentString(USER_AGENT);
            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
        }

        settings.setBuiltInZoomControls(true);
        settings.setEnableSmoothTransition(true);
        settings.setPluginsEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);

        // Title and URL lines start visible, while back and forward stay GONE until
        // PageFinishedClient finds history.
        binding.toolbarContent.titleView.setVisibility(View.VISIBLE);
        binding.toolbarContent.urlView.setVisibility(View.VISIBLE);
        binding.toolbarContent.more.setVisibility(View.GONE);
        binding.toolbarContent.close.setVisibility(View.INVISIBLE);
        binding.toolbarContent.backButton.setVisibility(View.GONE);
        binding.toolbarContent.forwardButton.setVisibility(View.GONE);
        binding.toolbar.setNavigationIcon(R.drawable.close_vector);
        binding.toolbar.setNavigationOnClickListener(CloseClickListenerFactory.create(this));
        binding.toolbarContent.backButton.setOnClickListener(BackClickListenerFactory.create(this));
        binding.toolbarContent.forwardButton.setOnClickListener(ForwardClickListenerFactory.create(this));

        if (DrawableHelper.LOLLIPOP) {
            getView(R.id.line).setVisibility(View.GONE);
        }
        binding.toolbar.inflateMenu(R.menu.webview);
        binding.toolbar.setOnMenuItemClickListener(MenuClickListenerFactory.create(this));


        // Loads only when the intent carries a URI; without one the WebView stays blank.
        Uri data = getIntent().getData();
        if (data != null) {
            binding.webView.loadUrl(data.toString());
        }


        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Pages may run scripts but cannot open windows by themselves.
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        binding.webView.setWebViewClient(new PageFinishedClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs 0 to 100 (the max from initProgressBar): 40 shows the bar, while
                // exactly 100 hides it.
                binding.progressBar.setProgress(newProgress);
                if (binding.progressBar != null && newProgress != 100) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                } else if (binding.progressBar != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Fills the title only while the toolbar title is empty; later titles come from
                // PageFinishedClient when each page finishes.
                if (TextUtils.isEmpty(mToolbar.getTitle())) {
                    mToolbar.setTitle(title);
                    binding.toolbarContent.titleView.setText(title);
                    binding.toolbarContent.urlView.setText(view.getUrl());
                }
            }
        });

    }

    /**
     * Static bridge that lets the share-item listener reach the private shareTo.
     */
    public static void shareTo(WebViewActivity activity, int iconRes) {
        activity.shareTo(iconRes);
    }

    /**
     * iconRes is a drawable resource id, one of the ids listed in showShareSheet. The drawing
     * cache is enabled first so the two cases that pass getDrawingCache() get a snapshot of the
     * page. It is destroyed afterwards on every path, including ids that match no case.
     */
    private void shareTo(int iconRes) {
        binding.webView.setDrawingCacheEnabled(true);
        binding.webView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        switch (iconRes) {
            case R.drawable.ic_qq:
                // Both QQ targets get the title, an empty message and the start URL. The two
                // WeChat targets also get the page snapshot, and friend sharing moves the title
                // into the message.
                shareTitle(getSharedTitle()).message("").url(getShareUrl()).imageUrl(getShareImageUrl()).shareQQ();
                break;
            case R.drawable.ic_qq_zone:
                shareTitle(getSharedTitle()).message("").url(getShareUrl()).imageUrl(getShareImageUrl()).shareQQzone();
                break;
            case R.drawable.ic_wechat_circle:
                shareTitle(getSharedTitle()).message("").url(getShareUrl()).imageUrl(getShareImageUrl()).shareWeiXinTimeLine(binding.webView.getDrawingCache());
                break;
            case R.drawable.ic_wechat_friend:
                shareTitle("").message(getSharedTitle()).url(getShareUrl()).imageUrl(getShareImageUrl()).shareWeiXin(binding.webView.getDrawingCache());
                break;

        }
        binding.webView.destroyDrawingCache();
        // Closes the sheet the choice was made from.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }


    /**
     * Static bridge used by the toolbar menu listener.
     */
    public static boolean onMenuItemSelected(WebViewActivity activity, MenuItem menuitem) {
        return activity.onMenuItemSelected(menuitem);
    }

    private boolean onMenuItemSelected(MenuItem menuitem) {
        switch (menuitem.getItemId()) {
            // Each branch falls through to return false, whether or not it handled the item.
            case R.id.action_refresh:
                binding.webView.reload();
                break;
            case R.id.action_browers:
                // Before any page there is no URL to hand on.
                if (binding.webView.getUrl() != null) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(binding.webView.getUrl()));
                    startActivity(myIntent);
                }
                break;
            case R.id.action_share:
                showShareSheet();
                break;
            case R.id.action_copy:
                ClipboardManagerUtil.setText(binding.webView.getUrl());
                break;
            case R.id.action_translate:
                // First tap turns false to true, relabels the item and loads translateUrlPrefix
                // plus the encoded current URL; the next tap reverses this.
                translating = !translating;
                if (translating) {
                    menuitem.setTitle(R.string.text_origin_url);
                    binding.webView.loadUrl(translateUrlPrefix + URLEncoder.encode(binding.webView.getUrl()));


                } else {
                    menuitem.setTitle(R.string.translate);
                    // Turning translation off loads the page being translated: the url parameter
                    // of the translation request (the current entry's original URL).
                    binding.webView.loadUrl(Uri.parse(binding.webView.getOriginalUrl()).getQueryParameter("url"));

                }
            default:
                break;
        }

        return false;
    }

    public static void goBack(WebViewActivity activity, View v) {
        activity.goBack(v);
    }

    private void goBack(View v) {
        binding.webView.goBack();
    }

    public static void closeActivity(WebViewActivity activity, View v) {
        activity.closeActivity(v);
    }

    private void goForward(View v) {
        binding.webView.goForward();
    }

    public static void goForward(WebViewActivity activity, View v) {
        activity.goForward(v);
    }

    /**
     * Max 100 matches the progress scale the WebChromeClient reports.
     */
    private void initProgressBar() {
        binding.progressBar.setMax(100);
        binding.progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.color_progressbar));
    }

    /**
     * Same finish and slide animation as the last step of onBackPressed.
     */
    private void closeActivity(View v) {
        finish();
        overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
    }

    protected void updateTitleWidth() {
        // Leaves room for four 48dp toolbar buttons, or two when neither direction has history. If
        // dip2px(48) gives 144 px on a 1080 px screen, the limit is 504 px with history and 792 px
        // without.
        int maxWidth = getResources().getDisplayMetrics().widthPixels - Utils.dip2px(48) * 4;
        if (!binding.webView.canGoBack() && !binding.webView.canGoForward()) {
            maxWidth = getResources().getDisplayMetrics().widthPixels - Utils.dip2px(48) * 2;
        }
        binding.toolbarContent.titleView.setMaxWidth(maxWidth);
        binding.toolbarContent.urlView.setMaxWidth(maxWidth);
        binding.toolbarContent.titleView.requestLayout();
        binding.toolbarContent.urlView.requestLayout();
    }

    /**
     * Returns its argument unchanged; the finished URL passes through it on its way to the URL
     * line.
     */
    public static String passThrough(String url) {
        return url;
    }

    /**
     * Runs after each page load to hand the URL and title to the base class and refresh the
     * toolbar.
     */
    class PageFinishedClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            setUrl(url);
            setMessage(view.getTitle());
            // Removes every occurrence of the fixed prefix from the shown title; the same text is
            // set again at the end of this method.
            binding.toolbarContent.titleView.setText(view.getTitle().replaceAll("有道翻译:", ""));
            binding.toolbarContent.urlView.setText(passThrough(url));

            updateTitleWidth();

            // Both buttons appear when either direction has history; the unavailable one stays
            // visible but disabled at alpha 0.7.
            if (view.canGoBack() || view.canGoForward()) {
                binding.toolbarContent.backButton.setVisibility(View.VISIBLE);
                binding.toolbarContent.forwardButton.setVisibility(View.VISIBLE);
                binding.toolbarContent.backButton.setEnabled(view.canGoBack());
                binding.toolbarContent.forwardButton.setEnabled(view.canGoForward());
                binding.toolbarContent.backButton.setAlpha(view.canGoBack() ? 1f : 0.7f);
                binding.toolbarContent.forwardButton.setAlpha(!view.canGoForward() ? 0.7f : 1);
            } else {
                binding.toolbarContent.backButton.setVisibility(View.GONE);
                binding.toolbarContent.forwardButton.setVisibility(View.GONE);
            }

            // The toolbar title keeps the raw page title, with no prefix removed.
            mToolbar.setTitle(view.getTitle());
            binding.toolbarContent.titleView.setText(view.getTitle().replaceAll("有道翻译:", ""));
        }



    }


    void showShareSheet() {
        // An open sheet is dismissed before a new one is built, so the field holds at most one.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_sheet_dialog_layout, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.list);
        ShareAdapter shareAdapter = new ShareAdapter(getActivity());
        // These ids are what shareTo later receives as its iconRes. The four entries fill the
        // four grid columns.
        shareAdapter.setItems(Lists.newArrayList(
                R.drawable.ic_wechat_friend,
                R.drawable.ic_wechat_circle,
                R.drawable.ic_qq,
                R.drawable.ic_qq_zone));
        // Four columns put all four share targets in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(shareAdapter);

        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.show();


        // Set after show; a tap goes through the factory's listener to the static shareTo bridge.
        shareAdapter.setOnShareClickListener(ShareItemClickListenerFactory.create(this));


    }
}
