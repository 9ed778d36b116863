/*
 * Binds the expandable time-line card: a single boolean, expanded, decides whether
 * collapsibleLayout is shown and whether actionText reads the more or the close string.
 * setExpanded, reached directly or through setVariable with id 2, stores the value, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. When executeBindings runs, it takes
 * the flags under the lock. If either bit is set, it derives both view values from the current
 * field and applies them together.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.galvarex.app.R;

public class CardDetailTimeLineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // IDs fill slots 3 to 5. Slots 1 and 2 hold actionText and collapsibleLayout, which are
        // not in this table, and mapBindings fills them from their binding tags.
        sViewsWithIds.put(R.id.layout1, 3);
        sViewsWithIds.put(R.id.bottom_layout, 4);
        sViewsWithIds.put(R.id.arrow, 5);
    }

    // views
    public final android.support.v7.widget.AppCompatImageView arrow;
    public final android.widget.LinearLayout timeLineMore;
    public final android.support.v7.widget.AppCompatTextView actionText;
    public final android.widget.LinearLayout container;
    public final android.widget.LinearLayout timeLineColumn1;
    public final android.widget.LinearLayout collapsibleLayout;

    /**
     * False until set, so the first pass after construction shows the collapsed state with the
     * more text.
     */
    private boolean expanded;

    /**
     * Bit 0x1 marks a change to expanded and bit 0x2 a full rebind; executeBindings acts when
     * either is set.
     */
    private long dirtyFlags = -1L;

    public CardDetailTimeLineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root container, the two bound views, then the three ID-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.arrow = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.timeLineMore = (android.widget.LinearLayout) bindings[4];
        this.actionText = (android.support.v7.widget.AppCompatTextView) bindings[2];
        // The tags of the views at slots 0 to 2 are cleared after mapping; the ID-mapped views are
        // left as they are.
        this.actionText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.timeLineColumn1 = (android.widget.LinearLayout) bindings[3];
        this.collapsibleLayout = (android.widget.LinearLayout) bindings[1];
        this.collapsibleLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone suffices: 2 & 0x3 is non-zero, so executeBindings recomputes both the
            // text and the visibility.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public static CardDetailTimeLineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CardDetailTimeLineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardDetailTimeLineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CardDetailTimeLineBinding) DataBindingUtil.inflate(inflater, R.layout.item_card_detail_time_line, root, attachToRoot, bindingComponent);
    }

    public static CardDetailTimeLineBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_card_detail_time_line, null, false), bindingComponent);
    }

    public static CardDetailTimeLineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardDetailTimeLineBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_card_detail_time_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardDetailTimeLineBinding(bindingComponent, view);
    }

    /**
     * Returns the stored value, which the views reflect only after executeBindings has run.
     */
    public boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(boolean variable) {
        // Stored before the lock is taken; setting bit 0x1 is what marks the change for binding.
        this.expanded = variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // This is the same id that setVariable routes here, so property observers see the change.
        notifyPropertyChanged(2);
        // Values are read when binding runs, so calling setExpanded(false) and then
        // setExpanded(true) before it runs binds only true.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                // Unboxing cast: a null value throws NullPointerException, and a non-Boolean
                // throws ClassCastException.
                setExpanded((boolean) variable);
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
            // Snapshot and reset under the lock, so a setExpanded during this pass sets a fresh
            // bit and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String actionTextJavaLangObjectNullActionTextAndroidStringTextMoreActionTextAndroidStringTextClose = null;
        boolean expanded = false;
        boolean notExpanded = false;
        int collapsibleLayoutVisibility = 0;

        // Read after the lock is released, so the newest value is used even when the flags came
        // from an older call.
        expanded = getExpanded();
        // With no bit of 0x3 set, the views keep their current text and visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Example: expanded true gives VISIBLE and the close string, while false gives GONE
            // and the more string.
            collapsibleLayoutVisibility = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            notExpanded = !expanded;
            if ((dirtyFlags & 0x3L) != 0) {
                if (notExpanded) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // collapsed shows "more", expanded shows "close"
            actionTextJavaLangObjectNullActionTextAndroidStringTextMoreActionTextAndroidStringTextClose = ((notExpanded))?
                    this.actionText.getResources().getString(R.string.text_more): this.actionText.getResources().getString(R.string.text_close);
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Text and visibility are applied together from one expanded value, so they stay in
            // step.
            TextViewBindingAdapter.setText(this.actionText, actionTextJavaLangObjectNullActionTextAndroidStringTextMoreActionTextAndroidStringTextClose);
            this.collapsibleLayout.setVisibility(collapsibleLayoutVisibility);
        }
    }
}
