/*
 * Binds the item_tab layout: it finds the root LinearLayout and two TextViews by id, exposes the
 * text views as fields, and tracks whether a rebind is pending. Callers get an instance from
 * factory methods that either inflate the layout or bind a view that is already inflated. bind
 * rejects any view whose tag is not the expected layout tag. The layout has no binding variables,
 * so a rebind only clears the pending flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvarex.app.R;

public class ItemTabBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * text2, put at 2, is read from childs[2].
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.text1, 1);
        viewIdMap.put(R.id.text2, 2);
    }

    private final LinearLayout rootLayout;
    public final TextView text1;
    public final TextView text2;
    /**
     * Pending-rebind mask: -1 until the constructor's invalidateAll sets it to 1, then 0 once
     * executeBindings runs; hasPendingBindings reports any non-zero value.
     */
    private long dirtyFlags = -1L;

    public ItemTabBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // The count 3 is the root plus the two mapped ids and sizes the returned array.
        Object[] childs = mapBindings(component, view, 3, includedLayouts, viewIdMap);
        rootLayout = (LinearLayout) childs[0];
        // Clears the layout-name tag that bind checked; setRootTag below then links the view to
        // this binding.
        rootLayout.setTag(null);
        text1 = (TextView) childs[1];
        text2 = (TextView) childs[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ItemTabBinding) DataBindingUtil.inflate(inflater, R.layout.item_tab, root, attachToRoot, component);
    }

    public static ItemTabBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.item_tab, null, false), component);
    }

    public static ItemTabBinding bind(View view, DataBindingComponent component) {
        // Only a view tagged with this layout's name is accepted; any other tag, including none,
        // throws RuntimeException.
        if (!"layout/item_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTabBinding(component, view);
    }

    public static ItemTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long localFieldVariables = dirtyFlags;
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
