/*
 * Binds a category filter row: a LinearLayout root holding an icon and a text label, found by
 * mapBindings and kept in final fields. The binding attaches itself to the root and requests a
 * first rebind. That rebind only resets the dirty flags, because no variables or observed fields
 * are declared.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galvarex.app.R;

public class CategoryFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Icon at slot 1 and R.id.text1 at slot 2; slot 0 is the root layout.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.text1, 2);
    }

    // views
    public final android.support.v7.widget.AppCompatImageView icon;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView label;

    /**
     * Rebind bits guarded by the instance lock; executeBindings sets them back to 0.
     */
    private long dirtyFlags = -1L;

    public CategoryFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the icon and the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After this, calling bind on the same root view fails the tag check.
        this.rootLayout.setTag(null);
        // label is the view with ID text1.
        this.label = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings pass.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Requested after the lock is released; the base class performs the binding.
        requestRebind();
    }

    public static CategoryFilterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CategoryFilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CategoryFilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which returns the binding for item_category_filter.
        return (CategoryFilterBinding) DataBindingUtil.inflate(inflater, R.layout.item_category_filter, root, attachToRoot, bindingComponent);
    }

    public static CategoryFilterBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so bind's tag check decides whether this succeeds.
        return bind(inflater.inflate(R.layout.item_category_filter, null, false), bindingComponent);
    }

    public static CategoryFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CategoryFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a null tag or for any tag other than this layout's.
        if (!"layout/item_category_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryFilterBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
