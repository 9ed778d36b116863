/*
 * Binds a failure panel: a title, two URL text views, and start and discard buttons under a
 * LinearLayout root. The constructor maps each view through sViewsWithIds, stores it, attaches the
 * binding to the root and requests a first rebind. With no variables or observed fields,
 * executeBindings touches no view and only resets the dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galvarex.app.R;

public class FailLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow this table: title 1, redirectUrl 2, guideSourceUrl 3, btn_start 4,
        // btn_discard 5.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.redirectUrl, 2);
        sViewsWithIds.put(R.id.guideSourceUrl, 3);
        sViewsWithIds.put(R.id.btn_start, 4);
        sViewsWithIds.put(R.id.btn_discard, 5);
    }

    // views
    public final android.widget.TextView discardButton;
    public final android.widget.TextView startButton;
    public final android.widget.TextView guideSourceUrl;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView redirectUrl;
    public final android.widget.TextView title;

    /**
     * Pending-rebind bits; every write after initialization happens under the instance lock.
     */
    private long dirtyFlags = -1L;

    public FailLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root layout at 0 and the five IDs after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // discardButton is btn_discard at slot 5, and startButton is btn_start at slot 4.
        this.discardButton = (android.widget.TextView) bindings[5];
        this.startButton = (android.widget.TextView) bindings[4];
        this.guideSourceUrl = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // With the root's plain tag gone, binding this view a second time throws.
        this.rootLayout.setTag(null);
        this.redirectUrl = (android.widget.TextView) bindings[2];
        this.title = (android.widget.TextView) bindings[1];
        // Stores the binding on the root view for later lookup.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the lock with invalidateAll and executeBindings.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Scheduling is left to the base class; nothing is bound here.
        requestRebind();
    }

    public static FailLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FailLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FailLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps item_fail_layout to this class.
        return (FailLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_fail_layout, root, attachToRoot, bindingComponent);
    }

    public static FailLayoutBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.item_fail_layout, null, false), bindingComponent);
    }

    public static FailLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FailLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws, naming the tag that was found.
        if (!"layout/item_fail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FailLayoutBinding(bindingComponent, view);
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
        // No observed fields, so no change triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reset under the lock so hasPendingBindings reports false afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
