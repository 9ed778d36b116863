/*
 * Binds the fragment_add_subscribe layout to typed view fields, with no data variables or
 * expressions. Each static inflate and bind method ends in a constructor call on a root view
 * tagged "layout/fragment_add_subscribe_0". The constructor looks up the root ScrollView and seven
 * id'd views by slot, then calls invalidateAll(). That sets one dirty bit and asks for a rebind,
 * and executeBindings() only clears the bits again without touching any view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvarex.app.R;

public class AddSubscribeFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array from mapBindings(...). Slot 0 is the root, so the
     * seven ids use slots 1 to 7 and the length passed there is 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        sViewsWithIds.put(R.id.text_keyword, 1);

        sViewsWithIds.put(R.id.text_change, 2);

        sViewsWithIds.put(R.id.tagView_key, 3);

        sViewsWithIds.put(R.id.text_filter, 4);

        sViewsWithIds.put(R.id.tagView_filter, 5);

        sViewsWithIds.put(R.id.text_shop, 6);

        sViewsWithIds.put(R.id.tagView_shop, 7);

    }

    // views

    private final android.widget.ScrollView rootScrollView;

    public final com.galvarex.app.widget.tag.TagView tagViewFilter;

    public final com.galvarex.app.widget.tag.TagView tagViewKey;

    public final com.galvarex.app.widget.tag.TagView tagViewShop;

    public final android.widget.TextView textChange;

    public final android.widget.TextView textFilter;

    public final android.widget.TextView textKeyword;

    public final android.widget.TextView textShop;

    /**
     * Every bit stays set until invalidateAll() in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public AddSubscribeFragmentBinding(DataBindingComponent bindingComponent, View root) {

        // The last argument 0 is the count of observed local fields, which matches
        // onFieldChange(...) handling no field at all.
        super(bindingComponent, root, 0);

        // Walks the inflated tree once and returns the views by slot. Each cast below must match
        // the view type the layout puts at that slot, or the constructor throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.rootScrollView = (android.widget.ScrollView) bindings[0];

        // Clears the root's layout tag now that the view has been matched; the tag string is only
        // needed before this point.
        this.rootScrollView.setTag(null);

        this.tagViewFilter = (com.galvarex.app.widget.tag.TagView) bindings[5];

        this.tagViewKey = (com.galvarex.app.widget.tag.TagView) bindings[3];

        this.tagViewShop = (com.galvarex.app.widget.tag.TagView) bindings[7];

        this.textChange = (android.widget.TextView) bindings[2];

        this.textFilter = (android.widget.TextView) bindings[4];

        this.textKeyword = (android.widget.TextView) bindings[1];

        this.textShop = (android.widget.TextView) bindings[6];

        // Stores this binding on the root view, so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);

        invalidateAll();

    }

    /**
     * The lone flag 0x1 marks the initial pass. It is set under the lock, and requestRebind() is called after
     * the lock is released.
     */
    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

    /**
     * Checked under the same lock that executeBindings() holds while it clears the flags.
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

        // This layout has no variable ids, so every call stores nothing and reports false.
        boolean variableSet = false;

        return variableSet;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    /**
     * Reading and zeroing the flags happen as one locked step, so an invalidateAll() running at the same time
     * is not lost between the read and the reset.
     */
    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // With no expressions in the layout, a pass only resets the flags to 0, after which
            // hasPendingBindings() returns false.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

    public static AddSubscribeFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    public static AddSubscribeFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {

        return (AddSubscribeFragmentBinding) DataBindingUtil.inflate(inflater, com.galvarex.app.R.layout.fragment_add_subscribe, root, attachToRoot, bindingComponent);

    }

    public static AddSubscribeFragmentBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    public static AddSubscribeFragmentBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {

        // Inflating with a null parent leaves the root's layout_ attributes with no parent to
        // apply to. The result then goes through the tag check in bind(...).
        return bind(inflater.inflate(com.galvarex.app.R.layout.fragment_add_subscribe, null, false), bindingComponent);

    }

    public static AddSubscribeFragmentBinding bind(android.view.View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static AddSubscribeFragmentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {

        // Comparing from the literal side keeps a null tag from throwing NullPointerException. A
        // view with no tag fails here, and the message reads "view tag isn't correct on
        // view:null".
        if (!"layout/fragment_add_subscribe_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new AddSubscribeFragmentBinding(bindingComponent, view);

    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
