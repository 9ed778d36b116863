/*
 * Binds the card detail info layout: the constructor finds the root card and three text views
 * through mapBindings, keeps them in final fields and attaches itself to the root view. Both
 * inflate and bind end in that constructor. No variables exist, so setVariable refuses every id
 * and executeBindings only takes and resets the dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galvarex.app.R;

public class CardDetailInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * View ID to slot in the array mapBindings returns; slot 0 holds the root card.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_detail, 1);
        sViewsWithIds.put(R.id.text_detail_info, 2);
        sViewsWithIds.put(R.id.tag, 3);
    }

    // views
    private final android.support.v7.widget.CardView cardView;
    public final android.widget.TextView tag;
    public final android.widget.TextView textDetail;
    public final android.widget.TextView contentText;

    /**
     * Pending-rebind bits: -1 at field init, 1 after the constructor's invalidateAll, and 0 once
     * executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public CardDetailInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, the root plus three IDs; each ID fills the slot given as its value, so
        // text_detail_info at 2 becomes contentText.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        // With the root's plain tag cleared, a second bind on this same view fails the tag check.
        this.cardView.setTag(null);
        this.tag = (android.widget.TextView) bindings[3];
        this.textDetail = (android.widget.TextView) bindings[1];
        this.contentText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the instance lock with invalidateAll and executeBindings.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public static CardDetailInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CardDetailInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardDetailInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CardDetailInfoBinding) DataBindingUtil.inflate(inflater, R.layout.item_card_detail_info, root, attachToRoot, bindingComponent);
    }

    public static CardDetailInfoBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means no parent layout params apply; bind then checks the tag.
        return bind(inflater.inflate(R.layout.item_card_detail_info, null, false), bindingComponent);
    }

    public static CardDetailInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardDetailInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails equals and throws with that tag in the message.
        if (!"layout/item_card_detail_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardDetailInfoBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id gets false.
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
