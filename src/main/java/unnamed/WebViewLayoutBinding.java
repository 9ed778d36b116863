/*
 * Binds activity_webview_layout, a LinearLayout with an app bar, a toolbar parenting the included
 * toolbar_content layout, a progress bar and a WebView, with no variables of its own. The
 * factories check the root tag and construct the binding. The constructor maps six slots, keeps
 * the include's ToolbarContentBinding as toolbarContent and calls invalidateAll(). The include is
 * observed as local field 0, so a change it reports sets bit 0x1 and marks this binding dirty.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvarex.app.R;

/**
 * Binding for R.layout.activity_webview_layout. It includes toolbar_content as a child binding.
 * Its invalidateAll(), hasPendingBindings() and executeBindings() each also call the child's
 * invalidateAll(), hasPendingBindings() and executePendingBindings() respectively.
 */
public class WebViewLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        // The include's parent is slot 2, the toolbar, and its binding is read back from slot 3 as
        // toolbarContent.
        sIncludes.setIncludes(2, new String[]{"toolbar_content"}, new int[]{3}, new int[]{com.galvarex.app.R.layout.toolbar_content});

        // The progress bar and web view have ids and take slots 4 and 5. Slots 1 and 2 are not in
        // this map, and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.progressBar1, 4);

        sViewsWithIds.put(R.id.webview, 5);

    }

    // views

    public final android.support.design.widget.AppBarLayout appBarLayout;

    public final unnamed.ToolbarContentBinding toolbarContent;

    public final android.view.View appBarView;

    private final android.widget.LinearLayout rootLayout;

    public final android.widget.ProgressBar progressBar;

    public final android.support.v7.widget.Toolbar toolbar;

    public final com.tencent.smtt.sdk.WebView webView;

    private long mDirtyFlags = -1L;

    public WebViewLayoutBinding(DataBindingComponent bindingComponent, View root) {

        // The third argument is 1 here, matching the single localFieldId case handled in onFieldChange(int,
        // Object, int). Layouts without an include pass 0.
        super(bindingComponent, root, 1);

        // The length 6 covers slots 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];

        this.appBarLayout.setTag(null);

        this.toolbarContent = (unnamed.ToolbarContentBinding) bindings[3];

        // This reads the same slot 1 as appBarLayout, so both fields hold the one view, typed once
        // as AppBarLayout and once as View.
        this.appBarView = (android.view.View) bindings[1];

        this.appBarView.setTag(null);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.progressBar = (android.widget.ProgressBar) bindings[4];

        // Slot 2 is the toolbar that parents the include, and its tag is cleared like the app
        // bar's.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];

        this.toolbar.setTag(null);

        this.webView = (com.tencent.smtt.sdk.WebView) bindings[5];

        // Registers this binding on the root view for later lookup.
        setRootTag(root);

        invalidateAll();

    }

    /**
     * Sets flag 1 (0x2) and leaves flag 0 (0x1) for toolbar changes. The include gets its own invalidateAll()
     * before requestRebind() runs here.
     */
    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x2L;

        }

        toolbarContent.invalidateAll();

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        // Pending work in the included toolbar binding counts as pending here too.
        if (toolbarContent.hasPendingBindings()) {

            return true;

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        // No variables exist in this layout, so every id returns false.
        boolean variableSet = false;

        return variableSet;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Local field 0 is the include; any other id is ignored.
        switch (localFieldId) {

            case 0:

                return onToolbarContentChange((unnamed.ToolbarContentBinding) object, fieldId);

        }

        return false;

    }

    private boolean onToolbarContentChange(unnamed.ToolbarContentBinding ToolbarContent, int fieldId) {

        switch (fieldId) {

            // Only fieldId 0 from the include sets bit 0x1 and returns true, reporting that a
            // rebind is needed. Other field ids return false.
            case 0:

                synchronized (this) {

                    mDirtyFlags |= 0x1L;

                }

                return true;

        }

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        // The include's executePendingBindings() runs after this binding's own flags are cleared, whatever those flags
        // held.
        toolbarContent.executePendingBindings();

    }

    public static WebViewLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    public static WebViewLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {

        return (WebViewLayoutBinding) DataBindingUtil.inflate(inflater, com.galvarex.app.R.layout.activity_webview_layout, root, attachToRoot, bindingComponent);

    }

    public static WebViewLayoutBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    public static WebViewLayoutBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {

        // Inflates detached from any parent, then hands the view to bind(...) for the tag check.
        return bind(inflater.inflate(com.galvarex.app.R.layout.activity_webview_layout, null, false), bindingComponent);

    }

    public static WebViewLayoutBinding bind(android.view.View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static WebViewLayoutBinding bind(android.view.View view, DataBindingComponent bindingComponent) {

        // Checked before construction, so a view from another layout, or one without a tag, throws
        // instead of being cast slot by slot.
        if (!"layout/activity_webview_layout_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new WebViewLayoutBinding(bindingComponent, view);

    }
    /* flag mapping
        flag 0 (0x1L): toolbarContent
        flag 1 (0x2L): null
    flag mapping end*/
}
