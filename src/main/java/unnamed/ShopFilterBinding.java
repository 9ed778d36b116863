/*
 * Binds a shop filter cell holding a single icon inside a FrameLayout root. mapBindings locates
 * the icon by ID, and the constructor keeps both views, attaches the binding to the root and
 * requests a first rebind. No variables exist, so setVariable refuses every id and executeBindings
 * only resets the dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galvarex.app.R;

public class ShopFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only R.id.icon is mapped, to slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
    }

    // views
    public final android.support.v7.widget.AppCompatImageView icon;
    private final android.widget.FrameLayout rootLayout;

    /**
     * Becomes 1 in the constructor via invalidateAll, and 0 after executeBindings.
     */
    private long dirtyFlags = -1L;

    public ShopFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.icon = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's plain tag makes a second bind on this view throw.
        this.rootLayout.setTag(null);
        // Attaches the binding to the root for later lookup.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the writers hold.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called outside the lock; the base class runs executeBindings later.
        requestRebind();
    }

    public static ShopFilterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShopFilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShopFilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast is valid when DataBindingUtil maps item_shop_filter to this class.
        return (ShopFilterBinding) DataBindingUtil.inflate(inflater, R.layout.item_shop_filter, root, attachToRoot, bindingComponent);
    }

    public static ShopFilterBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given; bind then checks the layout tag.
        return bind(inflater.inflate(R.layout.item_shop_filter, null, false), bindingComponent);
    }

    public static ShopFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShopFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a null tag or a tag from another layout.
        if (!"layout/item_shop_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopFilterBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reset under the lock so no binding stays pending.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
