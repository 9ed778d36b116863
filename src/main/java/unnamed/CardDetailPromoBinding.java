/*
 * Binds the product promo card: mapBindings locates the root card and two text views by ID, and
 * the constructor stores them, tags the root with this binding and requests a first rebind. The
 * static inflate and bind methods all lead to the constructor, and bind reaches it only after
 * checking the layout tag. Nothing is bound from data, because setVariable and onFieldChange
 * accept no ids.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galvarex.app.R;

public class CardDetailPromoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * ID-to-slot table: text_product_name goes to slot 1 and text_tagline to slot 2, with slot 0
     * being the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_product_name, 1);
        sViewsWithIds.put(R.id.text_tagline, 2);
    }

    // views
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.TextView textProductName;
    public final android.widget.TextView textTagline;

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 1 before it can be
     * read.
     */
    private long dirtyFlags = -1L;

    public CardDetailPromoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root card and the two IDs above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.textProductName = (android.widget.TextView) bindings[1];
        this.textTagline = (android.widget.TextView) bindings[2];
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings resets the flags under the lock.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs outside the synchronized block; the base class schedules the actual binding.
        requestRebind();
    }

    public static CardDetailPromoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CardDetailPromoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardDetailPromoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping item_card_detail_promo to this class.
        return (CardDetailPromoBinding) DataBindingUtil.inflate(inflater, R.layout.item_card_detail_promo, root, attachToRoot, bindingComponent);
    }

    public static CardDetailPromoBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_card_detail_promo, null, false), bindingComponent);
    }

    public static CardDetailPromoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardDetailPromoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout's tag is accepted; null or anything else
        // throws.
        if (!"layout/item_card_detail_promo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardDetailPromoBinding(bindingComponent, view);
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
        // No observable fields are watched, so nothing here triggers a rebind.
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
