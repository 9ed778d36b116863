/*
 * Binds activity_search, a FrameLayout with a floating search view, a reveal background, a scroll
 * view, four text labels and four ExpandGridViews, as eleven typed fields with no data
 * expressions. The static factories verify the root tag and construct the binding. Its constructor
 * maps twelve slots and then calls invalidateAll(). No expression depends on the single dirty bit
 * set there, so executeBindings() does nothing beyond resetting the flags and touches no view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvarex.app.R;

public class SearchActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each view id maps to its slot in the array returned by mapBindings(...) in the constructor. Slot 0 is
     * the root, so the ids use slots 1 to 11, and the length passed there, 12, must stay one past
     * the highest slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        sViewsWithIds.put(R.id.reveal_backgroundView, 1);

        sViewsWithIds.put(R.id.scrollView, 2);

        sViewsWithIds.put(R.id.text_app_promo, 3);

        sViewsWithIds.put(R.id.grid_app_promo, 4);

        sViewsWithIds.put(R.id.text_filter, 5);

        sViewsWithIds.put(R.id.grid_filter, 6);

        sViewsWithIds.put(R.id.text_inner, 7);

        sViewsWithIds.put(R.id.grid_inner, 8);

        sViewsWithIds.put(R.id.text_outter, 9);

        sViewsWithIds.put(R.id.grid_outter, 10);

        sViewsWithIds.put(R.id.floating_search_view, 11);

    }

    // views

    public final com.arlib.floatingsearchview.FloatingSearchView floatingSearchView;

    public final com.galvarex.app.widget.ExpandGridView gridAppPromo;

    public final com.galvarex.app.widget.ExpandGridView gridFilter;

    public final com.galvarex.app.widget.ExpandGridView gridInner;

    public final com.galvarex.app.widget.ExpandGridView gridOuter;

    /**
     * Private, so outside code reaches the root FrameLayout through getRoot().
     */
    private final android.widget.FrameLayout rootLayout;

    public final com.galvarex.app.widget.RevealBackgroundView revealBackground;

    public final android.widget.ScrollView scrollView;

    public final android.widget.TextView textAppPromo;

    public final android.widget.TextView textFilter;

    public final android.widget.TextView textInner;

    public final android.widget.TextView textOuter;

    /**
     * Starts with every bit set. The invalidateAll() call in the constructor replaces this with 0x1 before the
     * constructor returns.
     */
    private long mDirtyFlags = -1L;

    public SearchActivityBinding(DataBindingComponent bindingComponent, View root) {

        // Passes 0 observed local fields, since the layout has no variables or includes.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);

        // Assignment order here need not follow slot order. Each field reads the slot the id map
        // gave its view: floatingSearchView, for example, comes from slot 11.
        this.floatingSearchView = (com.arlib.floatingsearchview.FloatingSearchView) bindings[11];

        this.gridAppPromo = (com.galvarex.app.widget.ExpandGridView) bindings[4];

        this.gridFilter = (com.galvarex.app.widget.ExpandGridView) bindings[6];

        this.gridInner = (com.galvarex.app.widget.ExpandGridView) bindings[8];

        this.gridOuter = (com.galvarex.app.widget.ExpandGridView) bindings[10];

        this.rootLayout = (android.widget.FrameLayout) bindings[0];

        // The root has no entry in the id map and holds slot 0; its layout tag is cleared once
        // mapping is done.
        this.rootLayout.setTag(null);

        this.revealBackground = (com.galvarex.app.widget.RevealBackgroundView) bindings[1];

        this.scrollView = (android.widget.ScrollView) bindings[2];

        this.textAppPromo = (android.widget.TextView) bindings[3];

        this.textFilter = (android.widget.TextView) bindings[5];

        this.textInner = (android.widget.TextView) bindings[7];

        this.textOuter = (android.widget.TextView) bindings[9];

        // Registers this binding on the root so DataBindingUtil can hand back the same instance
        // for that view.
        setRootTag(root);

        invalidateAll();

    }

    /**
     * Resets the pending work to the single flag 0x1 while holding this object's lock. requestRebind() is
     * called only after the lock is released.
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

        // Reads the flags under the same monitor that invalidateAll() and executeBindings() use,
        // so it sees their latest write.
        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        // Every variable id is rejected, since activity_search declares none.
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

            // Bit 0x1 has no view tied to it, so reading and zeroing the flags is the entire pass.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

    /**
     * The overloads without a DataBindingComponent argument pass DataBindingUtil.getDefaultComponent() instead.
     */
    public static SearchActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    public static SearchActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {

        // DataBindingUtil performs the inflation and picks the binding class for the layout, and
        // the result is cast to this class.
        return (SearchActivityBinding) DataBindingUtil.inflate(inflater, com.galvarex.app.R.layout.activity_search, root, attachToRoot, bindingComponent);

    }

    public static SearchActivityBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    public static SearchActivityBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {

        // A null parent with attachToRoot false returns an unattached view, which must then pass
        // the tag check in bind(...).
        return bind(inflater.inflate(com.galvarex.app.R.layout.activity_search, null, false), bindingComponent);

    }

    public static SearchActivityBinding bind(android.view.View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static SearchActivityBinding bind(android.view.View view, DataBindingComponent bindingComponent) {

        // The literal is compared against the tag, so a null tag fails the check instead of
        // throwing NullPointerException.
        if (!"layout/activity_search_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        // A view that passes the check must also hold the expected view types at the mapped ids,
        // or the constructor's casts fail.
        return new SearchActivityBinding(bindingComponent, view);

    }

    /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
}
