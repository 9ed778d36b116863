/*
 * Binds item_card_detail_history_child, a RelativeLayout row of five TextViews, and exposes them
 * as fields without binding any data. Inflation or bind(...) checks the root tag first. The
 * constructor then fills the fields from six slots and calls invalidateAll(). The
 * executeBindings() pass that follows only clears the flag and writes no text to the views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvarex.app.R;

public class CardDetailHistoryChildBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, so the five ids take slots 1 to 5 and mapBindings(...) is given length
     * 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        sViewsWithIds.put(R.id.source, 1);

        sViewsWithIds.put(R.id.time, 2);

        sViewsWithIds.put(R.id.title, 3);

        sViewsWithIds.put(R.id.price, 4);

        sViewsWithIds.put(R.id.state, 5);

    }

    // views

    public final android.widget.TextView priceText;

    /**
     * Private, unlike the text fields, so callers reach the root through getRoot() instead.
     */
    private final android.widget.RelativeLayout rootLayout;

    public final android.widget.TextView sourceText;

    public final android.widget.TextView stateText;

    public final android.widget.TextView timeText;

    public final android.widget.TextView titleText;

    /**
     * Every bit stays set until invalidateAll() in the constructor sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public CardDetailHistoryChildBinding(DataBindingComponent bindingComponent, View root) {

        // Passes 0 observed local fields, since the layout has no variables or includes to watch.
        super(bindingComponent, root, 0);

        // Each cast below takes its view from the slot the id map gave it: title from slot 3 and
        // price from slot 4, for example.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.priceText = (android.widget.TextView) bindings[4];

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.sourceText = (android.widget.TextView) bindings[1];

        this.stateText = (android.widget.TextView) bindings[5];

        this.timeText = (android.widget.TextView) bindings[2];

        this.titleText = (android.widget.TextView) bindings[3];

        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);

        invalidateAll();

    }

    /**
     * Sets the single initial bit under the lock, then calls requestRebind() outside it.
     */
    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

    /**
     * Returns true only until executeBindings() has cleared the bit from invalidateAll().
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

        // No variable ids belong to this layout, so this always returns false.
        boolean variableSet = false;

        return variableSet;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // No expression is tied to bit 0x1, so clearing the flags is the whole pass.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

    public static CardDetailHistoryChildBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    public static CardDetailHistoryChildBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {

        return (CardDetailHistoryChildBinding) DataBindingUtil.inflate(inflater, com.galvarex.app.R.layout.item_card_detail_history_child, root, attachToRoot, bindingComponent);

    }

    public static CardDetailHistoryChildBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    public static CardDetailHistoryChildBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {

        // Passes null as the parent and false, so the row comes back detached and then goes
        // through the tag check in bind(...).
        return bind(inflater.inflate(com.galvarex.app.R.layout.item_card_detail_history_child, null, false), bindingComponent);

    }

    public static CardDetailHistoryChildBinding bind(android.view.View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static CardDetailHistoryChildBinding bind(android.view.View view, DataBindingComponent bindingComponent) {

        // Any other tag, including null, throws RuntimeException, and a null tag gives a message
        // ending in "null".
        if (!"layout/item_card_detail_history_child_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new CardDetailHistoryChildBinding(bindingComponent, view);

    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
