/*
 * Data-binding class for item_promo: bind or inflate builds it from a tagged view, mapBindings
 * finds the root and the label, and the two setters only record dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under the lock and applies only the changed
 * values to the label, so several setter calls fold into one batched view update. A bind call on a
 * view from another layout is rejected before any binding is created.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvarex.app.BR;
import com.galvarex.app.R;

/**
 * Binds item_promo, one hot-word cell: the label shows the name variable on the background
 * variable.
 */
public class PromoItemBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The label takes slot 1; slot 0 is the root, so the count is 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.label, 1);
    }

    // views
    private final ViewGroup rootLayout;
    /**
     * Public so adapters can reach the view directly; it is assigned once, from bindings[1].
     */
    public final TextView label;
    // variables
    private Drawable background;
    private String name;
    /**
     * 0x1 background, 0x2 name, 0x4 the initial pass.
     */
    private long dirtyFlags = -1L;

    public PromoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns an array of size 2, with the root at 0 and each
        // tagged view at its slot from sViewsWithIds; the count must be the highest slot plus one
        // for the label to be placed.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ViewGroup) bindings[0];
        // Clears the layout tag that bind checks, then setRootTag attaches this binding to the
        // root.
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[1];
        setRootTag(root);
        // Sets the initial-pass bit, so the first executeBindings applies both background and name
        // even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: earlier bits are replaced by 0x4, which both masks
            // in executeBindings include, so everything is reapplied.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial-pass bit, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for unknown ids so generic callers can tell the variable does not belong
        // to this layout; a value of the wrong type throws ClassCastException.
        switch (variableId) {
            case BR.background:
                setBackground((Drawable) variable);
                return true;
            case BR.name:
                setName((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setBackground(Drawable background) {
        // The field is written before the flag under the lock, and executeBindings reads it after
        // taking the same lock, so a pass that sees the bit also sees this value.
        this.background = background;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.background);
        // Schedules executeBindings; the bits accumulate, so setter calls made before it runs are
        // applied in one pass.
        super.requestRebind();
    }

    public Drawable getBackground() {
        return background;
    }

    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    public String getName() {
        return name;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so no field change ever triggers a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen in one locked step, so a setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 0x5 is the background bit or the initial bit. Example: after only setName the flags
        // are 0x2, so this is skipped and only the text is set.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.label, background);
        }
        // Mask 0x6 is the name bit or the initial bit; after only setBackground (0x1) the text is
        // left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.label, name);
        }
    }

    public static PromoItemBinding inflate(LayoutInflater inflater) {
        // Uses the default component and a layout inflated with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PromoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PromoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so the cast holds because
        // the id is item_promo.
        return (PromoItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_promo, root, attachToRoot, bindingComponent);
    }

    public static PromoItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's XML layout params are not applied.
        return bind(inflater.inflate(R.layout.item_promo, null, false), bindingComponent);
    }

    public static PromoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PromoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views inflated from another layout, or with a null tag, fail this check and throw before
        // any binding is created.
        if (!"layout/item_promo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PromoItemBinding(bindingComponent, view);
    }
}
