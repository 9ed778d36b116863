/*
 * Binds item_card_detail_chart, a LinearLayout holding an included linechart layout and a tab
 * strip, with no variables of its own. The included LinechartBinding is kept as chartBlock and
 * observed as local field 0, and a change reported from it sets dirty bit 0x1. Invalidation,
 * pending checks and binding passes here are each forwarded to it. Callers reach the class through
 * the static inflate and bind methods, which check the root tag before the constructor maps the
 * three slots.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvarex.app.R;

public class CardDetailChartBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        // The include sits under slot 0, the root, and is read back from slot 1 as chartBlock. The
        // tabs take slot 2, so 3 slots are requested.
        sIncludes.setIncludes(0, new String[]{"linechart"}, new int[]{1}, new int[]{com.galvarex.app.R.layout.linechart});

        sViewsWithIds.put(R.id.tabs, 2);

    }

    // views

    public final android.widget.LinearLayout rootLayout;

    public final unnamed.LinechartBinding chartBlock;

    public final com.flyco.tablayout.CommonTabLayout periodTabs;

    private long mDirtyFlags = -1L;

    public CardDetailChartBinding(DataBindingComponent bindingComponent, View root) {

        // The third argument 1 reserves one observed local field, the one onFieldChange(...)
        // receives as localFieldId 0 for the include.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];

        this.rootLayout.setTag(null);

        // The include slot holds the child binding object, not a view, so it is cast to
        // LinechartBinding.
        this.chartBlock = (unnamed.LinechartBinding) bindings[1];

        this.periodTabs = (com.flyco.tablayout.CommonTabLayout) bindings[2];

        setRootTag(root);

        invalidateAll();

    }

    /**
     * Sets only flag 1 (0x2) and leaves flag 0 for linechart changes. It then marks the include
     * before calling requestRebind().
     */
    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x2L;

        }

        chartBlock.invalidateAll();

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        // Pending work in the include counts as pending here, even when this binding's own flags
        // are 0.
        if (chartBlock.hasPendingBindings()) {

            return true;

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = false;

        return variableSet;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Only local field 0, the include, is handled; any other id returns false.
        switch (localFieldId) {

            case 0:

                return onLinechartChange((unnamed.LinechartBinding) object, fieldId);

        }

        return false;

    }

    private boolean onLinechartChange(unnamed.LinechartBinding Linechart, int fieldId) {

        switch (fieldId) {

            // Only fieldId 0 from the include sets bit 0x1 and returns true, which reports the
            // change as needing a rebind. Other ids are ignored and return false.
            case 0:

                synchronized (this) {

                    mDirtyFlags |= 0x1L;

                }

                return true;

        }

        return false;

    }

    /**
     * The flags are cleared under the lock, then the include's executePendingBindings() runs.
     */
    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        chartBlock.executePendingBindings();

    }

    public static CardDetailChartBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    public static CardDetailChartBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {

        return (CardDetailChartBinding) DataBindingUtil.inflate(inflater, com.galvarex.app.R.layout.item_card_detail_chart, root, attachToRoot, bindingComponent);

    }

    public static CardDetailChartBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    public static CardDetailChartBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {

        // Inflates without a parent and attaches nothing, then hands the view to bind(...) for the
        // tag check.
        return bind(inflater.inflate(com.galvarex.app.R.layout.item_card_detail_chart, null, false), bindingComponent);

    }

    public static CardDetailChartBinding bind(android.view.View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static CardDetailChartBinding bind(android.view.View view, DataBindingComponent bindingComponent) {

        // A missing or wrong tag, for example on a view inflated from another layout, throws here
        // before any slot is mapped.
        if (!"layout/item_card_detail_chart_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new CardDetailChartBinding(bindingComponent, view);

    }
    /* flag mapping
        flag 0 (0x1L): linechart
        flag 1 (0x2L): null
    flag mapping end*/
}
