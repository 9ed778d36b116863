/*
 * Binds the detail title card. mapBindings collects the root card and eight ID-matched views into
 * final fields: text views, a divider and a triangle label. The binding is then attached to the
 * root. No variable or observed field exists, so executeBindings sets no view values and only
 * clears the dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galvarex.app.R;

public class CardDetailTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * One slot per ID; several field names differ from their IDs, so follow the slot numbers when
     * tracing a view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.source, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.text_product_name, 6);
        sViewsWithIds.put(R.id.text_tagline, 7);
        sViewsWithIds.put(R.id.status, 8);
    }

    // views
    public final android.view.View line;
    private final android.support.v7.widget.CardView cardView;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView vendorText;
    public final jp.shts.android.library.TriangleLabelView statusLabel;
    public final android.widget.TextView productNameText;
    public final android.widget.TextView taglineText;
    public final android.widget.TextView time;
    public final android.widget.TextView titleText;

    /**
     * Any non-zero value makes hasPendingBindings true until executeBindings resets it.
     */
    private long dirtyFlags = -1L;

    public CardDetailTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: index 0 is the root card, and 1 to 8 come from the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.line = (android.view.View) bindings[5];
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        // Clearing the root's plain tag means a later bind on the same view throws.
        this.cardView.setTag(null);
        // Slot 4 is R.id.price, so subtitleText is the price view.
        this.subtitleText = (android.widget.TextView) bindings[4];
        // vendorText is R.id.source at slot 1.
        this.vendorText = (android.widget.TextView) bindings[1];
        // statusLabel is R.id.status at slot 8.
        this.statusLabel = (jp.shts.android.library.TriangleLabelView) bindings[8];
        this.productNameText = (android.widget.TextView) bindings[6];
        this.taglineText = (android.widget.TextView) bindings[7];
        this.time = (android.widget.TextView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[3];
        // Attaches this binding to the root so it can be retrieved later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that the writers use.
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

    public static CardDetailTitleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CardDetailTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardDetailTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CardDetailTitleBinding) DataBindingUtil.inflate(inflater, R.layout.item_card_detail_title, root, attachToRoot, bindingComponent);
    }

    public static CardDetailTitleBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_card_detail_title, null, false), bindingComponent);
    }

    public static CardDetailTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardDetailTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for a null tag or a view from another layout, and reports the tag found.
        if (!"layout/item_card_detail_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardDetailTitleBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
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
            // Resetting here is what clears the pending state reported by hasPendingBindings.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
