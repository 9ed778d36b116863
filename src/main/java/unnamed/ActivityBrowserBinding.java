/*
 * Typed view holder for the browser screen layout, built with the Android data binding library.
 * The constructor looks up every view once through mapBindings and exposes each as a final field,
 * including a WebView class from an external SDK. The layout declares no variables or observed
 * fields, so setVariable and onFieldChange always return false, and executeBindings only clears
 * the dirty flag. Every static inflate and bind overload ends in the constructor, either directly
 * through bind or through DataBindingUtil.inflate.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galvarex.app.R;
import com.tencent.smtt.sdk.WebView;

public class ActivityBrowserBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps layout view ids to slots in the array returned by mapBindings. Slots 0 and 1 have no id
     * entry here; the constructor reads them as the root layout and the app bar.
     */
    private static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.search_view, 2);
        VIEW_IDS.put(R.id.action_clear, 3);
        VIEW_IDS.put(R.id.btn_go, 4);
        VIEW_IDS.put(R.id.progressBar1, 5);
        VIEW_IDS.put(R.id.webview, 6);
        VIEW_IDS.put(R.id.toolbarLayout, 7);
        VIEW_IDS.put(R.id.action_back, 8);
        VIEW_IDS.put(R.id.action_refresh, 9);
        VIEW_IDS.put(R.id.back, 10);
        VIEW_IDS.put(R.id.forward, 11);
        VIEW_IDS.put(R.id.action_browers, 12);
        VIEW_IDS.put(R.id.action_submit, 13);
    }
    // views
    public final android.support.v7.widget.AppCompatImageButton actionBack;
    public final android.support.v7.widget.AppCompatImageButton actionBrowers;
    public final android.support.v7.widget.AppCompatImageButton actionClear;
    public final android.support.v7.widget.AppCompatImageButton actionRefresh;
    public final android.widget.Button actionSubmit;
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.TextView btnGo;
    public final android.support.v7.widget.AppCompatImageButton forward;
    public final android.support.v7.widget.AppCompatImageButton back;
    // views
    public final View appBarView;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.EditText searchView;
    public final LinearLayout toolbarLayout;
    public final WebView webview;
    public final ProgressBar progressBar;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending from the start. The
     * constructor then sets it to 0x1 through invalidateAll.
     */
    private long dirtyFlags = -1;
    public ActivityBrowserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 is the slot count, one more than the highest index (13) used in VIEW_IDS. A view id
        // missing from the layout leaves its slot null, and so its field is null after the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS);
        this.actionBack = (android.support.v7.widget.AppCompatImageButton) bindings[8];
        this.actionBrowers = (android.support.v7.widget.AppCompatImageButton) bindings[12];
        this.actionClear = (android.support.v7.widget.AppCompatImageButton) bindings[3];
        this.actionRefresh = (android.support.v7.widget.AppCompatImageButton) bindings[9];
        this.actionSubmit = (android.widget.Button) bindings[13];
        // Slot 1 is stored twice, as appBarLayout and as the plain View appBarView. Both fields
        // are the same object, so the second setTag(null) repeats the first.
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.back = (android.support.v7.widget.AppCompatImageButton) bindings[10];
        this.btnGo = (android.widget.TextView) bindings[4];
        this.forward = (android.support.v7.widget.AppCompatImageButton) bindings[11];
        this.appBarView = (View) bindings[1];
        this.appBarView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.searchView = (android.widget.EditText) bindings[2];
        this.toolbarLayout = (LinearLayout) bindings[7];
        this.webview = (WebView) bindings[6];
        // setRootTag attaches this binding to the root view so DataBindingUtil can find it later.
        // invalidateAll then marks the binding dirty and requests a rebind.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that executeBindings and invalidateAll use to write
        // it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static ActivityBrowserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent given, DataBindingUtil.inflate inflates the layout and creates this binding
     * itself.
     */
    public static ActivityBrowserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBrowserBinding)DataBindingUtil.inflate(inflater, R.layout.activity_browser_layout, root, attachToRoot, bindingComponent);
    }
    public static ActivityBrowserBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBrowserBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_browser_layout, null, false), bindingComponent);
    }
    public static ActivityBrowserBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBrowserBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The data binding build marks this layout's root with this tag. A view from any other
        // layout, or one with no tag, fails here rather than at a later cast; a null tag shows as
        // "null" in the message.
        if (!"layout/activity_browser_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBrowserBinding(bindingComponent, view);
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Copies and clears the flags under the lock so a concurrent invalidateAll is not lost.
        // There are no expressions to evaluate with the copied value.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




}
