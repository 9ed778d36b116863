/*
 * Binds the item_time_line_child layout: it looks up the root RelativeLayout and six child views
 * by id and exposes the children as public fields. Factory methods either inflate the layout or
 * bind an already inflated view, and bind checks the layout's tag first. No variable can be set on
 * this binding. A pending-rebind flag is set by invalidateAll and cleared by executeBindings,
 * which has nothing else to apply.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvarex.app.R;

public class ItemTimeLineChildBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Ids map to slots of the mapBindings array; for example icon is put at 3, so the constructor
     * reads it from childs[3]. Slot 0 is kept for the root view.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.time, 1);
        viewIdMap.put(R.id.layout1, 2);
        viewIdMap.put(R.id.icon, 3);
        viewIdMap.put(R.id.layout2, 4);
        viewIdMap.put(R.id.state, 5);
        viewIdMap.put(R.id.tag, 6);
    }

    public final AppCompatImageView icon;
    public final RelativeLayout layout1;
    public final LinearLayout layout2;
    private final RelativeLayout rootLayout;
    public final TextView state;
    public final TextView tag;
    public final TextView time;
    /**
     * Pending-rebind mask: -1 until the constructor's invalidateAll sets it to 1, then 0 after
     * executeBindings; any non-zero value counts as pending.
     */
    private long dirtyFlags = -1L;

    public ItemTimeLineChildBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Seven slots are the root plus the six mapped ids; the count has to grow with any id
        // added to viewIdMap.
        Object[] childs = mapBindings(component, view, 7, includedLayouts, viewIdMap);
        icon = (AppCompatImageView) childs[3];
        layout1 = (RelativeLayout) childs[2];
        layout2 = (LinearLayout) childs[4];
        rootLayout = (RelativeLayout) childs[0];
        // Clears the layout-name tag that bind checked; setRootTag below then links the view to
        // this binding.
        rootLayout.setTag(null);
        state = (TextView) childs[5];
        tag = (TextView) childs[6];
        time = (TextView) childs[1];
        setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so a new binding starts with one pending pass.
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

    public static ItemTimeLineChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTimeLineChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTimeLineChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ItemTimeLineChildBinding) DataBindingUtil.inflate(inflater, R.layout.item_time_line_child, root, attachToRoot, component);
    }

    public static ItemTimeLineChildBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.item_time_line_child, null, false), component);
    }

    public static ItemTimeLineChildBinding bind(View view, DataBindingComponent component) {
        // A view whose tag is not this layout's name, including an untagged view, makes bind throw
        // RuntimeException.
        if (!"layout/item_time_line_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTimeLineChildBinding(component, view);
    }

    public static ItemTimeLineChildBinding bind(View view) {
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
