/*
 * Binds activity_vertical_recyclerview, a RelativeLayout with a recycler view, its fast scroller
 * and a floating action button, and exposes them as fields without data binding. The factories
 * check the root tag. The constructor maps four slots and calls invalidateAll(), and the
 * executeBindings() pass that follows only clears the one dirty bit.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvarex.app.R;

public class VerticalRecyclerViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, and list, fastScroller and fab take slots 1 to 3, so the array length
     * passed below is 4.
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

    /**
     * Public here, so callers can use the RelativeLayout directly as well as through getRoot().
     */
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Every bit stays set until the constructor's invalidateAll() replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public VerticalRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {

        // Passes 0 observed local fields, since no variable or include is watched.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        // The floating action button comes from R.id.fab, in slot 3.
        this.floatingActionButton = (android.support.design.widget.FloatingActionButton) bindings[3];

        this.fastScroller = (com.galvarex.app.widget.scroll.RecyclerFastScroller) bindings[2];

        this.recyclerView = (com.galvarex.app.widget.SuperRecyclerView) bindings[1];

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        // Lets the root view lead back to this binding.
        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Replaces any earlier flags with the single bit 0x1 rather than adding to them;
            // requestRebind() then runs outside the lock.
            mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

    /**
     * Returns true until executeBindings() clears the bit set by invalidateAll(). Nothing else in this class sets a bit.
     */
    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        // The layout declares no variables, so every id is refused.
        boolean variableSet = false;

        return variableSet;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // With no observed fields, no change can make this binding dirty.
        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            // The one bit has no dependent view, so zeroing it is the whole pass.
            mDirtyFlags = 0;

        }

    }

    public static VerticalRecyclerViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    public static VerticalRecyclerViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {

        return (VerticalRecyclerViewBinding) DataBindingUtil.inflate(inflater, com.galvarex.app.R.layout.activity_vertical_recyclerview, root, attachToRoot, bindingComponent);

    }

    public static VerticalRecyclerViewBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    public static VerticalRecyclerViewBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {

        // Inflates with no parent, then routes the view through bind(...) for the tag check.
        return bind(inflater.inflate(com.galvarex.app.R.layout.activity_vertical_recyclerview, null, false), bindingComponent);

    }

    public static VerticalRecyclerViewBinding bind(android.view.View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static VerticalRecyclerViewBinding bind(android.view.View view, DataBindingComponent bindingComponent) {

        // Any tag other than "layout/activity_vertical_recyclerview_0", null included, throws a
        // RuntimeException naming the tag.
        if (!"layout/activity_vertical_recyclerview_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new VerticalRecyclerViewBinding(bindingComponent, view);

    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
