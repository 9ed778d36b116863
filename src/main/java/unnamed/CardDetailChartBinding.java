package unnamed;

import android.view.View;

import com.galvarex.app.R;

/**
 * Binding for R.layout.item_card_detail_chart: a root LinearLayout, tabs, and an included
 * linechart binding. Invalidation, pending checks and execution all call through to that include
 * as well.
 */
public class CardDetailChartBinding extends ab {

    private static final ab.b sIncludes = new ab.b(3);

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        // The include sits under slot 0, the root, and is read back from slot 1 as linechart. The
        // tabs take slot 2, so 3 slots are requested.
        sIncludes.a(0, new String[]{"linechart"}, new int[]{1}, new int[]{com.galvarex.app.R.layout.linechart});

        sViewsWithIds.put(R.id.tabs, 2);

    }

    // views

    public final android.widget.LinearLayout rootLayout;

    public final unnamed.LinechartBinding linechart;

    public final com.flyco.tablayout.CommonTabLayout tabs;

    private long mDirtyFlags = -1L;

    public CardDetailChartBinding(k bindingComponent, View root) {

        // The 1 matches the one localFieldId, 0 for linechart, that is handled below.
        super(bindingComponent, root, 1);

        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.linechart = (unnamed.LinechartBinding) bindings[1];

        this.tabs = (com.flyco.tablayout.CommonTabLayout) bindings[2];

        a(root);

        f();

    }

    /**
     * Sets only flag 1 (0x2) and leaves flag 0 for linechart changes. It then marks the include
     * before calling j().
     */
    @Override

    public void f() {

        synchronized (this) {

            mDirtyFlags = 0x2L;

        }

        linechart.f();

        j();

    }

    /**
     * A pending linechart also counts as pending here.
     */
    @Override

    public boolean g() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        if (linechart.g()) {

            return true;

        }

        return false;

    }

    @Override

    public boolean a(int variableId, Object variable) {

        boolean variableSet = false;

        return variableSet;

    }

    @Override

    protected boolean a(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0:

                return onLinechartChange((unnamed.LinechartBinding) object, fieldId);

        }

        return false;

    }

    /**
     * Only fieldId 0 sets 0x1 and returns true. Other ids return false without touching the flags.
     */
    private boolean onLinechartChange(unnamed.LinechartBinding Linechart, int fieldId) {

        switch (fieldId) {

            case 0:

                synchronized (this) {

                    mDirtyFlags |= 0x1L;

                }

                return true;

        }

        return false;

    }

    /**
     * The flags are cleared under the lock, then the include's c() runs.
     */
    @Override

    protected void e() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        linechart.c();

    }

    public static CardDetailChartBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, l.a());

    }

    public static CardDetailChartBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, k bindingComponent) {

        return (CardDetailChartBinding) l.a(inflater, com.galvarex.app.R.layout.item_card_detail_chart, root, attachToRoot, bindingComponent);

    }

    public static CardDetailChartBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, l.a());

    }

    public static CardDetailChartBinding inflate(android.view.LayoutInflater inflater, k bindingComponent) {

        return bind(inflater.inflate(com.galvarex.app.R.layout.item_card_detail_chart, null, false), bindingComponent);

    }

    public static CardDetailChartBinding bind(android.view.View view) {

        return bind(view, l.a());

    }

    public static CardDetailChartBinding bind(android.view.View view, k bindingComponent) {

        // Requires the exact tag "layout/item_card_detail_chart_0". A null tag or a root that was
        // already bound throws.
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
