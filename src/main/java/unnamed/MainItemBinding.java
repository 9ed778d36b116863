/*
 * Binds the main list item: mapBindings collects fourteen ID-mapped views under a FrameLayout root
 * and stores them in public fields. They include an avatar, a cover image, text fields, a start
 * button and a triangle status label. setVariable reports id 3 as handled and getItem returns
 * null. executeBindings sets no view values and only clears the dirty flags under the instance
 * lock.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galvarex.app.R;

public class MainItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Fourteen IDs mapped to slots 1 to 14; each field takes the slot its ID names.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.source, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.btn_start, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.bottom_layout, 9);
        sViewsWithIds.put(R.id.state, 10);
        sViewsWithIds.put(R.id.from_app, 11);
        sViewsWithIds.put(R.id.tag, 12);
        sViewsWithIds.put(R.id.cover, 13);
        sViewsWithIds.put(R.id.status, 14);
    }

    // views
    public final android.support.v7.widget.AppCompatImageView avatar;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.TextView startButton;
    /**
     * Shares its name with the constructor parameter; inside the constructor, a plain root means
     * the parameter.
     */
    public final android.widget.FrameLayout root;
    public final android.widget.ImageView cover;
    public final android.widget.TextView fromApp;
    public final android.widget.RelativeLayout layout;
    public final android.view.View line;
    public final android.widget.TextView price;
    public final android.widget.TextView source;
    public final android.widget.TextView state;
    public final jp.shts.android.library.TriangleLabelView status;
    public final android.widget.TextView tag;
    public final android.widget.TextView time;
    public final android.widget.TextView title;

    /**
     * Pending bits: invalidateAll sets 0x2, and executeBindings resets them to 0.
     */
    private long dirtyFlags = -1L;

    public MainItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: index 0 for the root FrameLayout plus the fourteen IDs.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.avatar = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.bottomLayout = (android.widget.LinearLayout) bindings[9];
        this.startButton = (android.widget.TextView) bindings[7];
        this.root = (android.widget.FrameLayout) bindings[0];
        // this.root is slot 0; clearing its plain tag makes a second bind on it throw.
        this.root.setTag(null);
        this.cover = (android.widget.ImageView) bindings[13];
        this.fromApp = (android.widget.TextView) bindings[11];
        this.layout = (android.widget.RelativeLayout) bindings[1];
        this.line = (android.view.View) bindings[8];
        this.price = (android.widget.TextView) bindings[4];
        this.source = (android.widget.TextView) bindings[5];
        this.state = (android.widget.TextView) bindings[10];
        this.status = (jp.shts.android.library.TriangleLabelView) bindings[14];
        this.tag = (android.widget.TextView) bindings[12];
        this.time = (android.widget.TextView) bindings[6];
        this.title = (android.widget.TextView) bindings[3];
        // root here is the View parameter, not the field, so the binding attaches to the view
        // passed in.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the instance lock that the writers share.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true; 0x2 is what the constructor
            // leaves.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static MainItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MainItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MainItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Relies on DataBindingUtil returning this class for R.layout.item_main.
        return (MainItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_main, root, attachToRoot, bindingComponent);
    }

    public static MainItemBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflation without a parent; bind's tag check then accepts or rejects the view.
        return bind(inflater.inflate(R.layout.item_main, null, false), bindingComponent);
    }

    public static MainItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MainItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or any tag other than item_main's, throws with that tag shown.
        if (!"layout/item_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainItemBinding(bindingComponent, view);
    }

    /**
     * Returns null regardless of any setItem or setVariable call.
     */
    public Object getItem() {
        return null;
    }

    // the item variable is not used by this layout
    public void setItem(Object variable) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 3 returns true without calling setItem or keeping the value.
            case 3:
                return true;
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
            // Resetting here ends the pending state that hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
