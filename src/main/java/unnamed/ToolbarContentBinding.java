/*
 * Binds the toolbar_content layout: it resolves the root LinearLayout and eight child views by id
 * (the toolbar container, close, back, forward and more buttons, a center layout, and title and
 * url text views) and exposes the children as public fields. Factory methods inflate the layout or
 * bind an inflated view, and bind checks the view's tag first. No variables are bound; the binding
 * only keeps a pending-rebind flag that invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvarex.app.R;

public class ToolbarContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Ids map to slots of the mapBindings array, and some fields are named differently: back at 3
     * becomes backButton, forward at 7 becomes forwardButton, title at 5 becomes titleView.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbarLayout, 1);
        viewIdMap.put(R.id.close, 2);
        viewIdMap.put(R.id.back, 3);
        viewIdMap.put(R.id.centerLayout, 4);
        viewIdMap.put(R.id.title, 5);
        viewIdMap.put(R.id.url, 6);
        viewIdMap.put(R.id.forward, 7);
        viewIdMap.put(R.id.more, 8);
    }

    public final AppCompatImageButton backButton;
    public final LinearLayout centerLayout;
    public final AppCompatImageButton close;
    public final AppCompatImageButton forwardButton;
    private final LinearLayout rootLayout;
    public final AppCompatImageButton more;
    public final TextView titleView;
    public final RelativeLayout toolbarLayout;
    public final TextView urlView;
    /**
     * Pending-rebind mask: -1 until the constructor's invalidateAll sets it to 1, then 0 after
     * executeBindings; any non-zero value counts as pending.
     */
    private long dirtyFlags = -1L;

    public ToolbarContentBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Nine slots are the root at 0 plus the eight mapped ids.
        Object[] childs = mapBindings(component, view, 9, includedLayouts, viewIdMap);
        backButton = (AppCompatImageButton) childs[3];
        centerLayout = (LinearLayout) childs[4];
        close = (AppCompatImageButton) childs[2];
        forwardButton = (AppCompatImageButton) childs[7];
        rootLayout = (LinearLayout) childs[0];
        // Clears the layout-name tag that bind checked; setRootTag below then links the view to
        // this binding.
        rootLayout.setTag(null);
        more = (AppCompatImageButton) childs[8];
        titleView = (TextView) childs[5];
        toolbarLayout = (RelativeLayout) childs[1];
        urlView = (TextView) childs[6];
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

    public static ToolbarContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ToolbarContentBinding) DataBindingUtil.inflate(inflater, R.layout.toolbar_content, root, attachToRoot, component);
    }

    public static ToolbarContentBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.toolbar_content, null, false), component);
    }

    public static ToolbarContentBinding bind(View view, DataBindingComponent component) {
        // A view whose tag is not this layout's name, including an untagged view, makes bind throw
        // RuntimeException.
        if (!"layout/toolbar_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarContentBinding(component, view);
    }

    public static ToolbarContentBinding bind(View view) {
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
        // requestRebind runs after the flag is set and outside the lock, so the pass it schedules
        // sees a pending binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
