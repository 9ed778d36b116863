package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.galvarex.app.R;

/**
 * Binding for R.layout.item_card_detail_history with one variable, expanded. That variable drives
 * the visibility of expandLayout and the text of toggleText.
 */
public class CardDetailHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 and 2 are not in this map. They hold expandLayout and toggleText, the two views that
     * executeBindings() writes, and like the root card their tags are cleared in the constructor. Slots 3 to 6
     * hold the views that have ids.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        sViewsWithIds.put(R.id.text_outter, 3);

        sViewsWithIds.put(R.id.layout1, 4);

        sViewsWithIds.put(R.id.bottom_layout, 5);

        sViewsWithIds.put(R.id.arrow, 6);

    }

    // views

    public final android.support.v7.widget.AppCompatImageView arrowImage;

    public final android.widget.LinearLayout historyMore;

    public final android.support.v7.widget.AppCompatTextView toggleText;

    public final android.support.v7.widget.CardView historyContainer;

    public final android.widget.LinearLayout historyColumn1;

    public final android.widget.LinearLayout expandLayout;

    public final android.widget.TextView outerText;

    // variables

    private boolean expanded;

    /**
     * Every bit stays set until the constructor's invalidateAll() sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public CardDetailHistoryBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.arrowImage = (android.support.v7.widget.AppCompatImageView) bindings[6];

        this.historyMore = (android.widget.LinearLayout) bindings[5];

        this.toggleText = (android.support.v7.widget.AppCompatTextView) bindings[2];

        this.toggleText.setTag(null);

        this.historyContainer = (android.support.v7.widget.CardView) bindings[0];

        this.historyContainer.setTag(null);

        this.historyColumn1 = (android.widget.LinearLayout) bindings[4];

        this.expandLayout = (android.widget.LinearLayout) bindings[1];

        this.expandLayout.setTag(null);

        this.outerText = (android.widget.TextView) bindings[3];

        setRootTag(root);

        invalidateAll();

    }

    /**
     * Flag 1 (0x2) forces the first executeBindings() pass to apply both views even if setExpanded is never
     * called. In that case expanded is false, so expandLayout is GONE and toggleText shows
     * text_more.
     */
    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x2L;

        }

        requestRebind();

    }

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

        boolean variableSet = true;

        switch (variableId) {

            case 2:

                // variableId 2 is expanded. The cast unboxes, so null throws NullPointerException
                // and a non-Boolean throws ClassCastException.
                setExpanded((boolean) variable);

                break;

            // Any other id is refused with false.
            default:

                variableSet = false;

        }

        return variableSet;

    }

    /**
     * Stores the value before setting flag 0x1, so the next executeBindings() reads the new value. notifyPropertyChanged(2) uses the
     * same id 2 as the variable switch, and requestRebind() comes last.
     */
    public void setExpanded(boolean Expanded) {

        this.expanded = Expanded;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(2);

        super.requestRebind();

    }

    public boolean getExpanded() {

        return this.expanded;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    /**
     * The flags are copied and cleared under the lock. expanded is read only afterwards, outside
     * it.
     */
    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        boolean expanded = this.expanded;

        java.lang.String textToggleExpandedJavaLangStringToggleTextAndroidStringTextMoreToggleTextAndroidStringTextClose = null;

        int ExpandLayoutExpandedViewVISIBLEViewGONE = 0;

        // The mask 0x3 covers flag 0 (expanded changed) and flag 1 (full rebind). If neither is
        // set, both views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                if (expanded) {

                    // invoke expanded ? View.VISIBLE : View.GONE

                    dirtyFlags |= 0x8L;

                } else {

                    // invoke expanded ? View.VISIBLE : View.GONE

                    dirtyFlags |= 0x4L;

                }

            }

            // invoke expanded ? View.VISIBLE : View.GONE

            ExpandLayoutExpandedViewVISIBLEViewGONE = (expanded) ? View.VISIBLE : View.GONE;

            // invoke !expanded

            boolean expandedNot = !expanded;

            if ((dirtyFlags & 0x3L) != 0) {

                if (expandedNot) {

                    dirtyFlags |= 0x20L;

                } else {

                    dirtyFlags |= 0x10L;

                }

            }

            // invoke expandedNot ? @string/text_more : @string/text_close

            textToggleExpandedJavaLangStringToggleTextAndroidStringTextMoreToggleTextAndroidStringTextClose = (expandedNot) ? toggleText.getResources().getString(R.string.text_more) : toggleText.getResources().getString(R.string.text_close);

        }

        // Both views update together. For example, expanded = true shows expandLayout and sets
        // toggleText to text_close; false sets it to GONE, so it takes no space, and shows
        // text_more.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.toggleText, textToggleExpandedJavaLangStringToggleTextAndroidStringTextMoreToggleTextAndroidStringTextClose);

            this.expandLayout.setVisibility(ExpandLayoutExpandedViewVISIBLEViewGONE);

        }

    }

    public static CardDetailHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    public static CardDetailHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {

        return (CardDetailHistoryBinding) DataBindingUtil.inflate(inflater, com.galvarex.app.R.layout.item_card_detail_history, root, attachToRoot, bindingComponent);

    }

    public static CardDetailHistoryBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    public static CardDetailHistoryBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {

        return bind(inflater.inflate(com.galvarex.app.R.layout.item_card_detail_history, null, false), bindingComponent);

    }

    public static CardDetailHistoryBinding bind(android.view.View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static CardDetailHistoryBinding bind(android.view.View view, DataBindingComponent bindingComponent) {

        // A null tag, a tag from another layout, or a root that was already bound all throw.
        if (!"layout/item_card_detail_history_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new CardDetailHistoryBinding(bindingComponent, view);

    }
    /* flag mapping
        flag 0 (0x1L): expanded
        flag 1 (0x2L): null
        flag 2 (0x4L): expanded ? View.VISIBLE : View.GONE
        flag 3 (0x8L): expanded ? View.VISIBLE : View.GONE
        flag 4 (0x10L): !expanded ? text_more : text_close
        flag 5 (0x20L): !expanded ? text_more : text_close
    flag mapping end*/
}
