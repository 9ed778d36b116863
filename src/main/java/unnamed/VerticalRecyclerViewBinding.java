package unnamed;

import android.view.View;

import com.galvarex.app.R;

/**
 * Binding for R.layout.activity_vertical_recyclerview: a list, a fast scroller and a FAB under a
 * RelativeLayout root. Unlike the search bindings, this root is public.
 */
public class VerticalRecyclerViewBinding extends ab {

    private static final ab.b sIncludes = null;

    /**
     * These numbers are the indexes cast in the constructor: fab at 3, fastScroller at 2, list at
     * 1. Changing one here means changing its cast as well.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        sViewsWithIds.put(R.id.list, 1);

        sViewsWithIds.put(R.id.fastScroller, 2);

        sViewsWithIds.put(R.id.fab, 3);

    }

    // views

    public final android.support.design.widget.FloatingActionButton floatingActionButton;

    public final com.galvarex.app.widget.scroll.RecyclerFastScroller fastScroller;

    public final com.galvarex.app.widget.SuperRecyclerView recyclerView;

    public final android.widget.RelativeLayout rootLayout;

    /**
     * Every bit stays set until the constructor's f() replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public VerticalRecyclerViewBinding(k bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Four slots: the root at 0 plus the three views that have ids.
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.floatingActionButton = (android.support.design.widget.FloatingActionButton) bindings[3];

        this.fastScroller = (com.galvarex.app.widget.scroll.RecyclerFastScroller) bindings[2];

        this.recyclerView = (com.galvarex.app.widget.SuperRecyclerView) bindings[1];

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];

        // Clears the root's layout tag, so this root cannot pass bind() a second time.
        this.rootLayout.setTag(null);

        a(root);

        f();

    }

    @Override

    public void f() {

        synchronized (this) {

            mDirtyFlags = 0x1L;

        }

        j();

    }

    /**
     * Returns true until e() clears the bit set by f(). Nothing else in this class sets a bit.
     */
    @Override

    public boolean g() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    /**
     * There are no variables here, so every id is refused.
     */
    @Override

    public boolean a(int variableId, Object variable) {

        boolean variableSet = false;

        return variableSet;

    }

    /**
     * There are no observed fields, so this always answers false.
     */
    @Override

    protected boolean a(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    protected void e() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

    public static VerticalRecyclerViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, l.a());

    }

    public static VerticalRecyclerViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, k bindingComponent) {

        return (VerticalRecyclerViewBinding) l.a(inflater, com.galvarex.app.R.layout.activity_vertical_recyclerview, root, attachToRoot, bindingComponent);

    }

    public static VerticalRecyclerViewBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, l.a());

    }

    /**
     * Without a parent, the inflated view is returned unattached and must pass the tag check in
     * bind().
     */
    public static VerticalRecyclerViewBinding inflate(android.view.LayoutInflater inflater, k bindingComponent) {

        return bind(inflater.inflate(com.galvarex.app.R.layout.activity_vertical_recyclerview, null, false), bindingComponent);

    }

    public static VerticalRecyclerViewBinding bind(android.view.View view) {

        return bind(view, l.a());

    }

    public static VerticalRecyclerViewBinding bind(android.view.View view, k bindingComponent) {

        if (!"layout/activity_vertical_recyclerview_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new VerticalRecyclerViewBinding(bindingComponent, view);

    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
