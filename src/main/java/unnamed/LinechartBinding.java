/*
 * Binds the linechart layout: it resolves the root RelativeLayout and nine child views (a
 * horizontal scroll view, the LineChart, a selection image, a background container and several
 * text views) and exposes the children as public fields. Factory methods inflate the layout or
 * bind an inflated view after checking its tag. No variables are bound, so the binding only tracks
 * whether a rebind is pending.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvarex.app.R;
import com.galvarex.app.widget.LineChart;
import com.galvarex.app.widget.ObservableHorizontalScrollView;

public class LinechartBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Field names differ from ids: view_linechart_bg is put at 4 and read from childs[4] into
     * chartContainer, and linechart is put at 2 and read into chartView.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.scrollView, 1);
        viewIdMap.put(R.id.linechart, 2);
        viewIdMap.put(R.id.viewSelected, 3);
        viewIdMap.put(R.id.view_linechart_bg, 4);
        viewIdMap.put(R.id.timeText, 5);
        viewIdMap.put(R.id.priceSymbol, 6);
        viewIdMap.put(R.id.priceText, 7);
        viewIdMap.put(R.id.minText, 8);
        viewIdMap.put(R.id.empty, 9);
    }

    public final TextView empty;
    public final LineChart chartView;
    private final RelativeLayout rootLayout;
    public final TextView minText;
    public final TextView priceSymbol;
    public final TextView priceText;
    public final ObservableHorizontalScrollView scrollView;
    public final TextView timeText;
    public final RelativeLayout chartContainer;
    public final AppCompatImageView viewSelected;
    /**
     * Pending-rebind mask: -1 until the constructor's invalidateAll sets it to 1, then 0 after
     * executeBindings; hasPendingBindings reports any non-zero value.
     */
    private long dirtyFlags = -1L;

    public LinechartBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Ten slots cover the root at 0 plus the nine mapped ids at 1 to 9.
        Object[] childs = mapBindings(component, view, 10, includedLayouts, viewIdMap);
        empty = (TextView) childs[9];
        chartView = (LineChart) childs[2];
        rootLayout = (RelativeLayout) childs[0];
        // Clears the layout-name tag that bind checked; setRootTag below then links the view to
        // this binding.
        rootLayout.setTag(null);
        minText = (TextView) childs[8];
        priceSymbol = (TextView) childs[6];
        priceText = (TextView) childs[7];
        scrollView = (ObservableHorizontalScrollView) childs[1];
        timeText = (TextView) childs[5];
        chartContainer = (RelativeLayout) childs[4];
        viewSelected = (AppCompatImageView) childs[3];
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

    public static LinechartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LinechartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation is delegated to DataBindingUtil with the linechart resource, and the view is
     * attached to root only when attachToRoot is true.
     */
    public static LinechartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (LinechartBinding) DataBindingUtil.inflate(inflater, R.layout.linechart, root, attachToRoot, component);
    }

    public static LinechartBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.linechart, null, false), component);
    }

    public static LinechartBinding bind(View view, DataBindingComponent component) {
        // A view whose tag is not this layout's name, including an untagged view, makes bind throw
        // RuntimeException.
        if (!"layout/linechart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LinechartBinding(component, view);
    }

    public static LinechartBinding bind(View view) {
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
