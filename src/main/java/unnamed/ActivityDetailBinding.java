/*
 * Typed view holder for the detail screen layout, built with the Android data binding library.
 * Besides plain views such as the toolbar, banner pager, scroll view and action button, it holds
 * five child bindings for included card layouts. It observes those children as local fields, so a
 * change reported for child slot N sets one bit in dirtyFlags. hasPendingBindings, executeBindings
 * and invalidateAll each first handle this binding's own flags and then pass the same call to the
 * five children in a fixed order. As a result, the children are bound whenever the parent is;
 * creation goes through the static inflate and bind overloads.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvarex.app.R;
import com.galvarex.app.widget.viewpagerindicator.ConvenientBanner;

public class ActivityDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = 
        new ViewDataBinding.IncludedLayouts(14);
    private static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        // The five included layouts sit inside slot 2, the root LinearLayout. They receive slots 3
        // to 7 in the order title, time line, history, chart, info, and mapBindings stores each
        // child's binding object, not its view, in that slot.
        INCLUDES.setIncludes(2, 
            new String[] {"item_card_detail_title", "item_card_detail_time_line", "item_card_detail_history", "item_card_detail_chart", "item_card_detail_info"},
            new int[]{3,4,5,6,7}, 
            new int[]{R.layout.item_card_detail_title,R.layout.item_card_detail_time_line,R.layout.item_card_detail_history,R.layout.item_card_detail_chart,R.layout.item_card_detail_info});
        // Id-mapped views take slots 8 to 12, after the included bindings.
        VIEW_IDS.put(R.id.collapsing_toolbar, 8);
        VIEW_IDS.put(R.id.viewpager, 9);
        VIEW_IDS.put(R.id.toolbar, 10);
        VIEW_IDS.put(R.id.contentScrollView, 11);
        VIEW_IDS.put(R.id.fab, 12);
    }
    // views
    public final CardDetailChartBinding chartDetail;
    public final CardDetailHistoryBinding historyDetail;
    public final CardDetailInfoBinding infoDetail;
    public final CardDetailTimeLineBinding timeLineDetail;
    public final CardDetailTitleBinding titleDetail;
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.support.v4.widget.NestedScrollView contentScrollView;
    public final android.support.design.widget.FloatingActionButton fab;
    // views
    public final View appBarView;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final ConvenientBanner banner;
    /**
     * Bit layout: 0x1 title, 0x2 info, 0x4 time line, 0x8 history and 0x10 chart, one per onChange
     * handler, plus 0x20 set by invalidateAll. The initial -1 marks everything pending until the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    public ActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observed local fields, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // 13 slots cover indices 0 to 12. Slots 3 to 7 hold child bindings and are cast below to
        // binding types, not view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[8];
        this.contentScrollView = (android.support.v4.widget.NestedScrollView) bindings[11];
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[12];
        this.chartDetail = (CardDetailChartBinding) bindings[6];
        this.historyDetail = (CardDetailHistoryBinding) bindings[5];
        this.infoDetail = (CardDetailInfoBinding) bindings[7];
        this.timeLineDetail = (CardDetailTimeLineBinding) bindings[4];
        this.titleDetail = (CardDetailTitleBinding) bindings[3];
        // The same slot-1 object as appBarLayout, so its tag is cleared a second time.
        this.appBarView = (View) bindings[1];
        this.appBarView.setTag(null);
        // Slot 0 is the CoordinatorLayout at the layout root, while rootLayout in slot 2 is the
        // parent of the includes.
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[10];
        this.banner = (com.galvarex.app.widget.viewpagerindicator.ConvenientBanner) bindings[9];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in the same order as executeBindings; the first child with pending
        // work ends the search.
        if (titleDetail.hasPendingBindings()) {
            return true;
        }
        if (timeLineDetail.hasPendingBindings()) {
            return true;
        }
        if (historyDetail.hasPendingBindings()) {
            return true;
        }
        if (chartDetail.hasPendingBindings()) {
            return true;
        }
        if (infoDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static ActivityDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_detail, null, false), bindingComponent);
    }
    public static ActivityDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The data binding build marks this layout's root with this tag. Any other view, or one
        // with a null tag, is rejected before the casts in the constructor run.
        if (!"layout/activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailBinding(bindingComponent, view);
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Own flags are copied and cleared under the lock first; nothing is bound from them
        // directly.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Each child then binds its own pending changes, in the same order used by
        // hasPendingBindings and invalidateAll.
        titleDetail.executePendingBindings();
        timeLineDetail.executePendingBindings();
        historyDetail.executePendingBindings();
        chartDetail.executePendingBindings();
        infoDetail.executePendingBindings();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 and drops any per-child bits, since a full rebind covers them. The
            // children are invalidated one by one before requestRebind, so each is dirty when
            // executeBindings reaches it.
            dirtyFlags = 0x20L;
        }
        titleDetail.invalidateAll();
        timeLineDetail.invalidateAll();
        historyDetail.invalidateAll();
        chartDetail.invalidateAll();
        infoDetail.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0 reported by the child marks bit 0x1 and returns true. Any other field id is
     * not recorded and returns false, so no rebind follows from it.
     */
    private boolean onChangeTitle(CardDetailTitleBinding TitleDetail, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as onChangeTitle, using bit 0x2 for the info card.
     */
    private boolean onChangeInfo(CardDetailInfoBinding InfoDetail, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x4 for the time line card.
     */
    private boolean onChangeTimeLine(CardDetailTimeLineBinding TimeLineDetail, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x8 for the history card.
     */
    private boolean onChangeHistory(CardDetailHistoryBinding HistoryDetail, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x10 for the chart card.
     */
    private boolean onChangeChart(CardDetailChartBinding ChartDetail, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field slot, whose order differs from the layout order: slot 1 is info
        // and slot 4 is chart. For example, a field-0 change on the info child arrives as
        // localFieldId 1 and sets 0x2. Any slot outside 0 to 4 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((CardDetailTitleBinding) object, fieldId);
            case 1 :
                return onChangeInfo((CardDetailInfoBinding) object, fieldId);
            case 2 :
                return onChangeTimeLine((CardDetailTimeLineBinding) object, fieldId);
            case 3 :
                return onChangeHistory((CardDetailHistoryBinding) object, fieldId);
            case 4 :
                return onChangeChart((CardDetailChartBinding) object, fieldId);
        }
        return false;
    }



}
