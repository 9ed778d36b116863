/*
 * Binds activity_search_page, a CoordinatorLayout holding a recycler view, its fast scroller and a
 * floating search view, as typed fields with no data binding. The static factories confirm the
 * root tag and call the constructor. It maps four slots, clears the root tag and calls
 * invalidateAll(), and executeBindings() then only resets the flag it set.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvarex.app.R;

public class SearchPageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The three ids take slots 1 to 3 after the root in slot 0, which is why mapBindings(...) is
     * passed 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        sViewsWithIds.put(R.id.list, 1);

        sViewsWithIds.put(R.id.fastScroller, 2);

        sViewsWithIds.put(R.id.floating_search_view, 3);

    }

    // views

    public final com.galvarex.app.widget.scroll.RecyclerFastScroller fastScroller;

    public final com.arlib.floatingsearchview.FloatingSearchView floatingSearchView;

    /**
     * Private, so the CoordinatorLayout is reached through getRoot().
     */
    private final android.support.design.widget.CoordinatorLayout rootLayout;

    public final com.galvarex.app.widget.SuperRecyclerView recyclerView;

    /**
     * Every bit stays set until invalidateAll() in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public SearchPageBinding(DataBindingComponent bindingComponent, View root) {

        // No local fields are observed, which matches onFieldChange(...) always returning false.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.fastScroller = (com.galvarex.app.widget.scroll.RecyclerFastScroller) bindings[2];

        this.floatingSearchView = (com.arlib.floatingsearchview.FloatingSearchView) bindings[3];

        // The recycler view field is filled from R.id.list, in slot 1.
        this.recyclerView = (com.galvarex.app.widget.SuperRecyclerView) bindings[1];

        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];

        this.rootLayout.setTag(null);

        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);

        invalidateAll();

    }

    /**
     * Sets the lone bit 0x1, listed as "null" in the flag mapping. requestRebind() runs after the lock is
     * released.
     */
    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        // True only while a bit set by invalidateAll() is still in place. No other method in this
        // class sets one.
        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        // No variable ids are defined, so nothing is stored.
        boolean variableSet = false;

        return variableSet;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Bit 0x1 drives no view update, so zeroing the flags is all the pass does.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

    public static SearchPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    public static SearchPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {

        return (SearchPageBinding) DataBindingUtil.inflate(inflater, com.galvarex.app.R.layout.activity_search_page, root, attachToRoot, bindingComponent);

    }

    public static SearchPageBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    public static SearchPageBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {

        // Inflates detached from any parent, then runs the tag check in bind(...).
        return bind(inflater.inflate(com.galvarex.app.R.layout.activity_search_page, null, false), bindingComponent);

    }

    public static SearchPageBinding bind(android.view.View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static SearchPageBinding bind(android.view.View view, DataBindingComponent bindingComponent) {

        // A view from another layout, or one with no tag, fails this check and throws before any
        // field is set.
        if (!"layout/activity_search_page_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new SearchPageBinding(bindingComponent, view);

    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
