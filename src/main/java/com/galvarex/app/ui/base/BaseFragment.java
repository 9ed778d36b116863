/*
 * The methods are thin forwards. Progress goes to the host BaseActivity, and errors open a dialog
 * with one confirm button. The two static methods are plain callbacks: one closes a dialog, the
 * other re-enables a view once its disable delay has passed.
 */
package com.galvarex.app.ui.base;

import android.content.DialogInterface;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.galvarex.app.R;
import com.galvarex.app.util.DialogUtil;

import unnamed.FragmentErrorDismissListener;

/**
 * Shared fragment base, the fragment side of BaseActivity: view look-ups, the host activity's
 * progress overlay, an error dialog for view-model messages and a shared recycled view pool.
 */
public class BaseFragment extends RxBaseFragment {

    public Toolbar mToolbar;

    /**
     * Set through setPool so that several lists can share one pool of recycled rows; it is null
     * until set.
     */
    protected RecyclerView.RecycledViewPool pool;

    public BaseActivity getBaseActivity() {
        // Null when the fragment is detached; the cast fails if the host isn't a BaseActivity.
        return (BaseActivity) getActivity();
    }

    /**
     * Throws, naming the ID in hex, instead of returning null, like BaseActivity.getView.
     */
    public <T extends View> T getView(View parent, @IdRes int viewId) {
        View view = parent.findViewById(viewId);
        if (view == null) {
            throw new IllegalArgumentException("view 0x" + Integer.toHexString(viewId) + " doesn't exist");
        }
        //noinspection unchecked
        return (T) view;
    }

    public int getColors(@ColorRes int color) {
        return getResources().getColor(color);
    }

    public void setPool(RecyclerView.RecycledViewPool pool) {
        this.pool = pool;
    }

    /**
     * Shows or hides the host activity's full-window progress overlay.
     */
    public void setProgressVisible(boolean isVisible) {
        // Does nothing after the fragment is detached.
        if (getBaseActivity() != null) {
            getBaseActivity().setProgressVisible(isVisible);
        }
    }

    @Override
    public void error(String errMsg) {
        // Hides the overlay first, so a failed load doesn't leave it shown behind the dialog.
        setProgressVisible(false);
        // The dismiss listener is a shared singleton, not tied to this fragment.
        DialogUtil.createDialogView(getActivity(), errMsg, FragmentErrorDismissListener.getInstance(),
                R.string.btn_confirm);
    }

    /**
     * Has the shape of DialogInterface.OnClickListener.onClick, so it can be used as a method
     * reference.
     */
    public static void onErrorDialogClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    public static void onDisableDelayElapsed(View v) {
        v.setEnabled(true);
    }
}
