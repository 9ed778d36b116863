/*
 * Shows one product's detail screen: onCreate builds the presenter and the data-bound layout, then
 * asks the presenter for the detail with bindProductDetail as the callback, which fills the title
 * block, banner, content, history, timeline, chart and toolbar menu. Clicks on the floating button
 * open a product link, either directly or through a bottom sheet of links, while toolbar items are
 * routed through onMenuItemSelected to sharing, copying or presenter status calls. The fields
 * binding, viewModel and dialog are shared by all methods. The loaded info is kept as the floating
 * button's tag so menu handlers can reach it after binding. Chart period tabs reload chart data
 * through PeriodTabListener.
 */
package com.galvarex.app.ui.detail;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvarex.app.widget.viewpagerindicator.ConvenientBanner;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galvarex.app.R;
import com.galvarex.app.model.UserModel;
import com.galvarex.app.model.entity.CurrencyInfo;
import com.galvarex.app.model.entity.ProductDetailHistoryInfo;
import com.galvarex.app.model.entity.ProductDetailInfo;
import com.galvarex.app.model.entity.ProductDetailTimelineInfo;
import com.galvarex.app.model.entity.ProductDetailUrlInfo;
import com.galvarex.app.share.BaseShareActivity;
import com.galvarex.app.ui.holder.ImageHolderView;
import com.galvarex.app.ui.share.ShareAdapter;
import com.galvarex.app.ui.webview.WebViewActivity;
import com.galvarex.app.util.ClipboardManagerUtil;
import com.galvarex.app.util.DialogUtil;
import com.galvarex.app.util.DrawableHelper;
import com.galvarex.app.util.Lists;
import com.galvarex.app.util.RelativeDateFormat;
import com.galvarex.app.util.RxUtil;
import com.galvarex.app.util.Spanny;
import com.galvarex.app.util.TimeUtil;
import com.galvarex.app.util.Utils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDetailBinding;
import unnamed.CardDetailHistoryChildBinding;
import unnamed.DetailHtmlImageGetter;
import unnamed.DetailHtmlTagHandler;
import unnamed.ItemTimeLineChildBinding;
import unnamed.LinkSpan;
import unnamed.ProductDetailPresenter;

public class DetailActivity extends BaseShareActivity {


    /**
     * Ids for the admin-only menu entries added in setupAdminMenu and matched in
     * onMenuItemSelected; they sit far above the small status ids (-100 to 10) used by the status
     * submenu, which fall through to updateStatus.
     */
    public final static int MENU_START_ID = 0x80000;
    public final static int MENU_STATUS_ID = 0x80001;
    public final static int MENU_INFO_SOURCE_ID = 0x80002;
    public final static int MENU_PUBLISH_ID = 0x80003;



    ActivityDetailBinding binding;
    ProductDetailPresenter viewModel;

    /**
     * The one bottom sheet in use: showShareSheet and showUrlSheet assign it, shareTo and
     * openUrlItem dismiss it, so it is null until the first sheet is built.
     */
    BottomSheetDialog dialog;
    /**
     * Height in dp, used both for each banner image holder and for the point where
     * updateToolbarTitle starts showing the title (300 - 86 = 214 dp of scroll).
     */
    final int bannerHeight = 300;


    @Override
    protected String getShareUrl() {
        return getShareTitle();
    }

    /**
     * iconRes is the drawable id of the tapped entry, taken from the list given to ShareAdapter
     * in showShareSheet. Each target takes title and message in a different arrangement.
     */
    public void shareTo(int iconRes) {
        // An id other than these four drawables leaves the switch without sharing, but the open
        // sheet is still dismissed below.
        switch (iconRes) {
            case R.drawable.ic_wechat_friend:
                shareTitle("")
                        .message(viewModel.getDisplayTitle())
                        .url(viewModel.getShareUrl()).imageUrl(viewModel.getLogoUrl())
                        .shareWeiXin();
                break;
            case R.drawable.ic_wechat_circle:
                shareTitle(viewModel.getDisplayTitle())
                        .message("")
                        .url(viewModel.getShareUrl()).imageUrl(viewModel.getLogoUrl())
                        .shareWeiXinTimeLine();
                break;
            case R.drawable.ic_qq:
                shareTitle(viewModel.getSubTitle())
                        .message(viewModel.getTitle())
                        .url(viewModel.getShareUrl()).imageUrl(viewModel.getLogoUrl())
                        .shareQQ();
                break;
            case R.drawable.ic_qq_zone:
                shareTitle("")
                        .message(viewModel.getFullTitle())
                        .url(viewModel.getShareUrl()).imageUrl(viewModel.getLogoUrl())
                        .shareQQzone();
                break;

        }
        // Guards the case where shareTo runs before any sheet has been created.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Offset listener of the app bar: verticalOffset is 0 when fully expanded and grows negative
     * as it collapses. With bannerHeight 300 the limit is dip2px(214); an offset equal to -100 dp
     * gives abs 100 dp < 214 dp, so the title is blank, while -250 dp exceeds it and the title
     * text is copied into the toolbar.
     */
    public void updateToolbarTitle(AppBarLayout appBarLayout, int verticalOffset) {
        if (Math.abs(verticalOffset) < Utils.dip2px(bannerHeight - 86)) {
            mToolbar.setTitle("");
        } else {
            mToolbar.setTitle(binding.titleDetail.titleText.getText());
        }
        binding.collapsingToolbar.setBackgroundResource(R.color.white);

    }


    /**
     * Reached only from the confirmation dialog built for item -10 in onMenuItemSelected; the menu
     * item id is the status code handed to the presenter, and the dialog and which arguments are
     * not used.
     */
    public void onStatusMenuClick(MenuItem item, DialogInterface dialog, int which) {
        viewModel.updateStatus(item.getItemId());
    }

    /**
     * The clicked view's selected flag holds the expanded state: the first click selects it,
     * expands the timeline and shows the up arrow; the next click reverses all three.
     */
    public void toggleTimeline(View v) {
        v.setSelected(!v.isSelected());
        binding.timeLineDetail.setExpanded(v.isSelected());
        binding.timeLineDetail.arrow.setImageDrawable(!v.isSelected() ? DrawableHelper.getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp) : DrawableHelper.getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp));
    }

    /**
     * Button handler of showPrintDialog: copies the whole printed text of tv, confirms with a
     * toast and closes that dialog.
     */
    public void copyText(TextView tv, DialogInterface dialog, int which) {
        ClipboardManagerUtil.setText(tv.getText().toString());
        Toast.makeText(getActivity(), R.string.text_copyed, Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }

    /**
     * Subscribed to floating-button clicks in bindProductDetail; object is the click emission and
     * is not used. Exactly one link opens straight in WebViewActivity; a null, empty or longer
     * list goes to showUrlSheet, which shows nothing for null or empty.
     */
    public void openProductUrl(ProductDetailInfo info, Object object) {
        if (info.urls != null && info.urls.size() == 1) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(info.urls.get(0).url));
            // The link type travels as an extra so the web view can read it.
            intent.putExtra("type", info.urls.get(0).type);
            intent.setClass(getActivity(), WebViewActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
        } else {
            showUrlSheet(info.urls, info.currency);
        }
    }

    /**
     * Click handler of the link sheet: which is the tapped position in the same list passed to
     * showUrlSheet, and dialog is that sheet, so both come from the same showUrlSheet call.
     */
    public void openUrlItem(List list, int which, String title) {
        ProductDetailUrlInfo info = (ProductDetailUrlInfo) list.get(which);
        dialog.dismiss();

        Intent intent = new Intent();
        intent.setData(Uri.parse(info.url));
        intent.putExtra("type", info.type);
        // Type 3 is handed to an inherited opener and returns before startActivity; types 1 and 5
        // open inside WebViewActivity; every other type becomes an ACTION_VIEW intent resolved by
        // whatever app the system finds.
        switch (info.type) {
            case 3:
                openWechatWebView(info.url);
                return;
            case 1:
            case 5:
                intent.setClass(getActivity(), WebViewActivity.class);
                break;

            default:
                intent.setAction(Intent.ACTION_VIEW);
                break;
        }
        // An ACTION_VIEW intent with no matching app makes startActivity throw, which is caught
        // here and reported with a snackbar instead of crashing.
        try {
            startActivity(intent);
            overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
        } catch (Exception e) {
            Snackbar.make(binding.fab, R.string.dialog_share_not_installed, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Toolbar click handler set in onCreate. info is read from the floating button's tag, which
     * bindProductDetail sets before it adds the menu items that need it. Ids not matched below are
     * the status submenu ids, except -10, which first asks for confirmation. Every path returns
     * true, so each click counts as handled.
     */
    public boolean onMenuItemSelected(MenuItem item) {
        ProductDetailInfo info = (ProductDetailInfo) binding.fab.getTag();
        if (item.getItemId() == R.id.action_share) {
            showShareSheet();
        } else if (item.getItemId() == R.id.action_copy) {
            ClipboardManagerUtil.setText(info.shareUrl);
            Toast.makeText(getActivity(), R.string.text_copyed, Toast.LENGTH_LONG).show();
        } else if (item.getItemId() == MENU_START_ID) {
            viewModel.touch();
        } else if (item.getItemId() == MENU_STATUS_ID) {
        } else if (item.getItemId() == MENU_INFO_SOURCE_ID) {
            showPrintDialog(info);
        } else if (item.getItemId() == MENU_PUBLISH_ID) {
            viewModel.publish();
        } else if (item.getItemId() == -10) {
            // The confirm button calls onStatusMenuClick, which sends -10 to updateStatus only
            // after the user agrees.
            DialogUtil.createDialogViewWithCancel(getActivity(), R.string.dialog_title_tip, R.string.dialog_msg_remove_detail, (dialogInterface, which) -> onStatusMenuClick(item, dialogInterface, which), R.string.btn_confirm);
        } else {
            viewModel.updateStatus(item.getItemId());
        }
        return true;
    }

    /**
     * Static close handler used as the return button of showPrintDialog.
     */
    private static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    /**
     * Same selected-flag toggle as toggleTimeline, applied to the history card and its arrow.
     */
    public void toggleHistory(View v) {
        v.setSelected(!v.isSelected());
        binding.historyDetail.setExpanded(v.isSelected());
        binding.historyDetail.arrowImage.setImageDrawable(!v.isSelected() ? DrawableHelper.getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp) : DrawableHelper.getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp));
    }


    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the presenter exists before the layout is bound and passed to
        // initViewModel, and the progress indicator is shown before loadDetail so
        // bindProductDetail can hide it when data arrives.
        super.onCreate(savedInstanceState);
        viewModel = new ProductDetailPresenter(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail);
        initViewModel(viewModel);
        binding.collapsingToolbar.setTitleEnabled(false);
        // The app bar's offset changes drive the toolbar title through updateToolbarTitle.
        binding.appBarLayout.addOnOffsetChangedListener(this::updateToolbarTitle);
        setProgressVisible(true);
        viewModel.loadDetail(this::bindProductDetail);

        setupTabs();
        // History stays hidden until bindHistory finds at least one entry.
        binding.historyDetail.historyContainer.setVisibility(View.GONE);
        binding.historyDetail.historyMore.setOnClickListener(this::toggleHistory);
        binding.timeLineDetail.timeLineMore.setOnClickListener(this::toggleTimeline);

        // Tab 1 matches the 90-day default of PeriodTabListener; the listener is attached
        // afterwards, and the first chart data is drawn from info.chart in bindProductDetail.
        binding.chartDetail.periodTabs.setCurrentTab(1);

        binding.chartDetail.periodTabs.setOnTabSelectListener(new PeriodTabListener());

        mToolbar.setOnMenuItemClickListener(this::onMenuItemSelected);


    }

    /**
     * Period tabs of the price chart; each selection reloads the chart for its period.
     */
    public class PeriodTabListener implements OnTabSelectListener {
        /**
         * Maps tab position to a period value: 0 gives 30, 1 gives 90, 2 gives 180 and 3 gives 0;
         * any other position keeps the 90 default.
         */
        @Override
        public void onTabSelect(int position) {
            int period = 90;
            switch (position) {
                case 0:
                    period = 30;
                    break;
                case 1:
                    period = 90;
                    break;
                case 2:
                    period = 180;
                    break;
                case 3:
                    period = 0;
                    break;
            }

            // The presenter loads the chart for the chosen period and hands the list to
            // updateChart.
            viewModel.loadChart(period, this::updateChart);
        }

        @Override
        public void onTabReselect(int position) {
        }

        /**
         * A non-empty list shows the chart container and draws the data; a null or empty list
         * hides both the container and the whole chart card.
         */
        public void updateChart(List list) {
            if (list != null && list.size() > 0) {
                binding.chartDetail.chartBlock.chartContainer.setVisibility(View.VISIBLE);

                binding.chartDetail.chartBlock.chartView.setListData(list);
            } else {
                binding.chartDetail.chartBlock.chartContainer.setVisibility(View.GONE);
                binding.chartDetail.getRoot().setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The banner turns pages every 3500 ms only between onStart and onStop, where stopTurning
        // ends it.
        binding.banner.startTurning(3500);

    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.banner.stopTurning();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed so the closing transition uses these animations.
        this.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }


    void setupTabs() {
        // Four labels in the same order as the positions PeriodTabListener maps to periods.
        ArrayList<CustomTabEntity> tabList = Lists.newArrayList(new TabEntity("1个月"), new TabEntity("3个月"), new TabEntity("6个月"), new TabEntity("全部"));

        binding.chartDetail.periodTabs.setTabData(tabList);
    }


    /**
     * Page-holder factory passed to banner.setPages; each call returns a new holder sized by
     * bannerHeight.
     */
    public Object createBannerHolder() {
        return new ImageHolderView(bannerHeight);
    }

    /**
     * Called once from bindProductDetail; adds items only for admin users, with the status
     * submenu's title built from the current statusName.
     */
    void setupAdminMenu(ProductDetailInfo info) {
        if (UserModel.getInstance().isAdmin()) {
            binding.toolbar.getMenu().add(0, MENU_START_ID, 0, R.string.text_start).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            binding.toolbar.getMenu().addSubMenu(0, MENU_STATUS_ID, 0, Html.fromHtml(getString(R.string.text_status, info.statusName)));
            binding.toolbar.getMenu().add(0, MENU_INFO_SOURCE_ID, 0, R.string.text_info_source).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            binding.toolbar.getMenu().add(0, MENU_PUBLISH_ID, 0, R.string.action_publish).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            // submenu item ids are the status codes sent to the presenter
            binding.toolbar.getMenu().findItem(MENU_STATUS_ID).getSubMenu().add(2, -100, 0, "下架");
            binding.toolbar.getMenu().findItem(MENU_STATUS_ID).getSubMenu().add(2, -50, 0, "已过期");
            binding.toolbar.getMenu().findItem(MENU_STATUS_ID).getSubMenu().add(2, -10, 0, "删除");
            binding.toolbar.getMenu().findItem(MENU_STATUS_ID).getSubMenu().add(2, 10, 0, "超低价");
            binding.toolbar.getMenu().findItem(MENU_STATUS_ID).getSubMenu().add(2, 1, 0, "正常");
            binding.toolbar.getMenu().findItem(MENU_STATUS_ID).getSubMenu().add(2, -20, 0, "已涨价");
            binding.toolbar.getMenu().findItem(MENU_STATUS_ID).getSubMenu().add(2, -80, 0, "售罄");
            // Status 0 skips this step; otherwise the submenu entry whose id equals the current
            // status is disabled so the same status cannot be chosen again.
            if (info.status != 0) {

                binding.toolbar.getMenu().findItem(MENU_STATUS_ID).getSubMenu().findItem(info.status).setEnabled(false);
            }
        }


    }

    /**
     * Dismisses any earlier sheet before replacing the shared dialog field. The grid has four
     * columns for the four share icons, and each tapped icon's drawable id goes to shareTo.
     */
    void showShareSheet() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new BottomSheetDialog(getActivity());

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_sheet_dialog_layout, binding.coordinatorLayout, false);

        RecyclerView shareList = (RecyclerView) contentView.findViewById(R.id.list);

        ShareAdapter adapter = new ShareAdapter(getActivity());
        adapter.setItems(Lists.newArrayList(R.drawable.ic_wechat_friend, R.drawable.ic_wechat_circle, R.drawable.ic_qq, R.drawable.ic_qq_zone));

        shareList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        shareList.setAdapter(adapter);

        dialog.setContentView(contentView);
        dialog.show();

        adapter.setOnShareClickListener(this::shareTo);
    }

    /**
     * Callback of loadDetail. Stores info as the floating button's tag for the menu handlers, and
     * only adds the share action when a share URL exists, while the copy action is always added.
     */
    public void bindProductDetail(ProductDetailInfo info) {
        setProgressVisible(false);
        binding.fab.setTag(info);
        if (!TextUtils.isEmpty(info.shareUrl)) {
            // Sets the inherited share message, URL and image before the share action becomes
            // reachable.
            setMessage(info.title + info.subTitle);
            setUrl(info.shareUrl);
            setImageUrl(Utils.getNetUrl(info.logo));
            binding.toolbar.getMenu().add(0, R.id.action_share, 0, R.string.share_via).setIcon(R.drawable.ic_share_black_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        binding.toolbar.getMenu().add(0, R.id.action_copy, 0, R.string.copy_link).setIcon(R.drawable.ic_content_copy_black_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setupAdminMenu(info);
        binding.collapsingToolbar.setStatusBarScrimColor(getColors(R.color.colorPrimaryDark));
        binding.collapsingToolbar.setContentScrimResource(R.color.white);

        binding.titleDetail.titleText.setText(info.title);
        binding.titleDetail.vendorText.setText(info.vendorName);
        if (TextUtils.isEmpty(info.tagline)) {
            binding.titleDetail.taglineText.setVisibility(View.GONE);
        } else {
            binding.titleDetail.taglineText.setText(Html.fromHtml(info.tagline, new DetailHtmlImageGetter(binding.titleDetail.taglineText, getActivity()), new DetailHtmlTagHandler()));
            linkifyUrls(binding.titleDetail.taglineText);
        }

        if (TextUtils.isEmpty(info.productName)) {
            binding.titleDetail.productNameText.setVisibility(View.GONE);
        } else {
            binding.titleDetail.productNameText.setText(info.productName);
        }

        // Null or empty content is replaced by "" on info itself before being parsed as HTML.
        info.content = TextUtils.isEmpty(info.content) ? "" : info.content;
        binding.infoDetail.contentText.setText(Html.fromHtml(info.content, new DetailHtmlImageGetter(binding.infoDetail.contentText, getActivity()), new DetailHtmlTagHandler()));

        Spanny.setTextView(binding.infoDetail.tag, info.getTags(), 18, 14);

        if (info.statusName != null) {
            binding.titleDetail.statusLabel.setPrimaryText(info.statusName);
        }

        // The label shows only for statuses other than 0 and 1, and the block below also requires
        // a background color: status -20 with a color is visible, status -20 without a color is
        // hidden, and status 1 is always hidden.
        binding.titleDetail.statusLabel.setVisibility((info.status != 0 && info.status != 1) ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(info.statusBgColor)) {
            binding.titleDetail.statusLabel.setTriangleBackgroundColor(Utils.Hex2Color(info.statusBgColor));
            binding.titleDetail.statusLabel.setVisibility(View.VISIBLE);
            binding.titleDetail.statusLabel.setVisibility((info.status != 0 && info.status != 1) ? View.VISIBLE : View.GONE);
        } else {
            binding.titleDetail.statusLabel.setVisibility(View.GONE);
        }
        // The vendor text is indented by 20 dp only while the status label is visible.
        int padding = Utils.dip2px(20);
        binding.titleDetail.vendorText.setPadding(binding.titleDetail.statusLabel.getVisibility() == View.GONE ? 0 : padding, 0, 0, 0);

        // Recent times use the relative format, others the "MM-dd HH:mm" pattern, followed by " -
        // " and the source.
        binding.titleDetail.time.setText(((Utils.isUseRelativeTime(info.createTime)) ? RelativeDateFormat.format(info.createTime)
                : TimeUtil.format(info.createTime, "MM-dd HH:mm")) + " - " + info.source);

        binding.titleDetail.subtitleText.setText(info.subTitle);
        // Subtitle is red for statuses 0, 1 and 10, and grey for every other status.
        binding.titleDetail.subtitleText.setTextColor(getColors((info.status != 0 && info.status != 1 && info.status != 10) ? R.color.color_9b9b9b : R.color.color_red));
        // Images are copied into a new list for the banner; indicator dots and looping are enabled
        // only when there is more than one page.
        List list = Lists.newArrayList();
        list.addAll(info.getImages());

        binding.banner.setPages(this::createBannerHolder, list)
                .setPointViewVisible(list.size() > 1)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator,
                        R.drawable.ic_page_indicator_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(list.size() > 1);
        linkifyUrls(binding.infoDetail.contentText);


        bindHistory(info.historys);
        bindTimeline(info.timelines, info.status);

        // Each click emission from the floating button opens links for this info.
        RxUtil.click(binding.fab).subscribe(object -> openProductUrl(info, object));

        // Posts the loaded info on the default EventBus for any subscriber.
        EventBus.getDefault().post(info);

        // The currency symbol is set on the chart before any data is drawn.
        binding.chartDetail.chartBlock.chartView.setSymbol(info.currency);


        // Same rule as updateChart: data shows the chart, while null or empty hides the container
        // and the card.
        if (info.chart != null && info.chart.size() > 0) {
            binding.chartDetail.chartBlock.chartContainer.setVisibility(View.VISIBLE);
            binding.chartDetail.chartBlock.chartView.setListData(info.chart);
        } else {
            binding.chartDetail.chartBlock.chartContainer.setVisibility(View.GONE);
            binding.chartDetail.getRoot().setVisibility(View.GONE);
        }


    }

    /**
     * Runs when loading fails, so bindProductDetail never ran; after the base handling it sets the
     * background and the toolbar scrims that binding would otherwise have set.
     */
    @Override
    public void error(String message) {
        super.error(message);
        binding.coordinatorLayout.setBackgroundResource(R.color.background);
        binding.collapsingToolbar.setStatusBarScrimColor(getColors(R.color.colorPrimaryDark));
        binding.collapsingToolbar.setContentScrimResource(R.color.white);
    }

    /**
     * Must run after the text is set, since it reads the current text. Plain non-spannable text
     * only gets the link movement method; spannable text has every URLSpan replaced by a LinkSpan
     * over the same range in a copy, which is then set back.
     */
    void linkifyUrls(final TextView tv) {
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = tv.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tv.getText();
            // Spans and their bounds are read from the original text, while changes go to the
            // copy, so the loop never reads a text it has already changed.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);

            for (URLSpan urlSpan : urls) {
                LinkSpan linkSpan = new LinkSpan(urlSpan.getURL());
                style.setSpan(linkSpan, sp.getSpanStart(urlSpan),
                        sp.getSpanEnd(urlSpan),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style.removeSpan(urlSpan);
            }
            tv.setText(style);
        }


    }


    /**
     * Shows the HTML from info.print() as selectable text in a scroll view, with the same link
     * rewrite as linkifyUrls done inline. The return button closes the dialog and the copy-all
     * button goes to copyText.
     */
    void showPrintDialog(ProductDetailInfo info) {
        ScrollView sv = new ScrollView(this);
        TextView tv = new TextView(this);
        tv.setTextIsSelectable(true);
        tv.setPadding(Utils.dip2px(8), Utils.dip2px(8), Utils.dip2px(8), Utils.dip2px(8));
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(Html.fromHtml(info.print()));
        CharSequence text = tv.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tv.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);

            for (URLSpan urlSpan : urls) {
                LinkSpan linkSpan = new LinkSpan(urlSpan.getURL());
                style.setSpan(linkSpan, sp.getSpanStart(urlSpan),
                        sp.getSpanEnd(urlSpan),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style.removeSpan(urlSpan);
            }
            tv.setText(style);
        }
        sv.addView(tv);
        DialogUtil.createDialogView(this, sv, DetailActivity::closeDialog, R.string.text_return, (dialogInterface, which) -> copyText(tv, dialogInterface, which), R.string.copy_all);
    }


    /**
     * Shows at most 10 entries: the first 3 go into the always-visible column and the rest into
     * the expandable layout opened by toggleHistory. The more button shows only when there are
     * over 3. For example, 5 entries give 3 visible and 2 expandable; 12 give 3 visible and 7
     * expandable.
     */
    void bindHistory(List<ProductDetailHistoryInfo> historys) {
        if (historys != null && historys.size() > 0) {
            binding.historyDetail.historyContainer.setVisibility(View.VISIBLE);
            int size = historys.size() > 10 ? 10 : historys.size();
            for (int i = 0; i < size; i++) {
                CardDetailHistoryChildBinding historyBinding;
                ProductDetailHistoryInfo vo = historys.get(i);
                binding.historyDetail.historyMore.setVisibility(historys.size() > 3 ? View.VISIBLE : View.GONE);
                if (i < 3) {
                    historyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_card_detail_history_child, binding.historyDetail.historyColumn1, false);
                    binding.historyDetail.historyColumn1.addView(historyBinding.getRoot());
                } else {
                    historyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_card_detail_history_child, binding.historyDetail.expandLayout, false);
                    binding.historyDetail.expandLayout.addView(historyBinding.getRoot());
                }
                historyBinding.titleText.setText(vo.title);
                historyBinding.priceText.setText(vo.subTitle);
                historyBinding.sourceText.setText(vo.vendorName);
                historyBinding.timeText.setText((Utils.isUseRelativeTime(vo.createTime) ? RelativeDateFormat.format(vo.createTime) : TimeUtil.format(vo.createTime, "MM-dd HH:mm")));
                historyBinding.stateText.setText(vo.lastInfo);
            }
        } else {
            binding.historyDetail.historyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows at most 10 rows: the first 5 in the visible column and the rest in the collapsible
     * layout, with the more button shown only for over 5 rows. A null or empty list hides the
     * whole timeline card.
     */
    void bindTimeline(List<ProductDetailTimelineInfo> timelines, int status) {
        if (timelines != null && timelines.size() > 0) {
            binding.timeLineDetail.timeLineMore.setVisibility(timelines.size() > 5 ? View.VISIBLE : View.GONE);
            int size = timelines.size() > 10 ? 10 : timelines.size();
            for (int i = 0; i < size; i++) {
                ItemTimeLineChildBinding timeLineBinding;
                ProductDetailTimelineInfo info = timelines.get(i);
                if (i < 5) {
                    timeLineBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_time_line_child, binding.timeLineDetail.timeLineColumn1, false);
                    binding.timeLineDetail.timeLineColumn1.addView(timeLineBinding.getRoot());
                } else {
                    timeLineBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_time_line_child, binding.timeLineDetail.collapsibleLayout, false);
                    binding.timeLineDetail.collapsibleLayout.addView(timeLineBinding.getRoot());
                }

                // Row 0 uses lastCatchTime and later rows createTime. When the two times differ, a
                // duration from format2 is appended with "前" removed, and row 0 also gets the "已"
                // prefix.
                if (info.createTime == info.lastCatchTime) {
                    timeLineBinding.time.setText(Utils.useRelativeTime(i == 0 ? info.lastCatchTime : info.createTime));
                } else {
                    timeLineBinding.time.setText(Utils.useRelativeTime(i == 0 ? info.lastCatchTime : info.createTime) + "  " + (i == 0 ? "已" : "") + "持续" + RelativeDateFormat.format2(info.lastCatchTime, info.createTime).replace("前", ""));
                }
                GradientDrawable cycleShape = DrawableHelper.createCycleShapeWithStrokeDrawable(getColors(R.color.color_d2d2d2), getColors(R.color.color_d2d2d2), 3);
                // Rows with stockStatus 0 get a white background.
                if (info.stockStatus == 0) {
                    timeLineBinding.layout2.setBackgroundResource(R.color.white);

                }
                // Runs after the stock check, so for status 1 or 10 the first row's highlight and
                // red tag color replace the white background.
                if ((status == 1 || status == 10) && i == 0) {
                    timeLineBinding.layout2.setBackgroundResource(R.color.color_feeeea);
                    timeLineBinding.tag.setTextColor(getColors(R.color.red_light));
                }
                StringBuffer sb = new StringBuffer();
                // Row 0 colors its first info line green and the second and later lines red, while
                // other rows are all grey; j is clamped to index 2, so row 0 with four lines gives
                // green, red, red, red.
                int[] colors = i == 0 ? new int[]{getColors(R.color.green_light), getColors(R.color.red_light), getColors(R.color.red_light)} : new int[]{getColors(R.color.color_b9b9b9), getColors(R.color.color_b9b9b9), getColors(R.color.color_b9b9b9)};
                if (info.infos != null) {
                    for (int j = 0; j < info.infos.size(); j++) {
                        sb.append("<font color=").append(colors[j > 2 ? 2 : j]).append(" >").append(info.infos.get(j)).append("</font>");
                        // Line breaks go only between lines, never after the last one.
                        if (j != info.infos.size() - 1) {
                            sb.append("<br>\n");
                        }
                    }
                }
                timeLineBinding.tag.setText(Html.fromHtml(sb.toString()));
                timeLineBinding.icon.setImageDrawable(cycleShape);
            }
        } else {
            binding.timeLineDetail.container.setVisibility(View.GONE);
        }
    }


    /**
     * Returns without building a sheet for a null or empty list. Otherwise it shows the links in a
     * vertical list with dividers, with the currency passed to the adapter. A tapped position goes
     * to openUrlItem together with this same list.
     */
    void showUrlSheet(List<ProductDetailUrlInfo> urls, CurrencyInfo currency) {
        if (urls == null || urls.size() <= 0) {
            return;
        }

        // Inflated without a parent, since the sheet becomes its container in setContentView.
        View contentView = LayoutInflater.from(this).inflate(R.layout.fragment_sheet_dialog_layout, null);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.list);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(getColors(R.color.divider_color)).build());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        BottomAdapter adapter = new BottomAdapter(getActivity());
        adapter.setCurrencyInfo(currency);
        recyclerView.setAdapter(adapter);
        adapter.setItems(urls);


        dialog = new BottomSheetDialog(this);
        dialog.setContentView(contentView);
        dialog.show();

        adapter.setItemClickListener((which, title) -> openUrlItem(urls, which, title));

    }


}
