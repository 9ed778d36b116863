/*
 * Wraps a RecyclerView row view with an optional data-binding object, plus helpers to find child
 * views, inflate row layouts, load drawables with bounds and read colors. The binding is stored by
 * the two-argument constructor or by setBinding, and callers cast getBinding back to their own
 * binding type.
 */
package com.galvarex.app.ui.holder;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvarex.app.util.DrawableHelper;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(View itemView, ViewDataBinding binding) {
        super(itemView);
        this.setBinding(binding);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * The cast to the caller's type is unchecked; a missing id throws IllegalArgumentException
     * naming the id in hex rather than returning null.
     */
    public <T extends View> T findView(int resId) {
        View view = this.itemView.findViewById(resId);
        if (view == null)
            throw new IllegalArgumentException("view 0x" + Integer.toHexString(resId) + " doesn't exist");
        return (T) view;
    }

    public View inflateView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    public void setEndDrawable(TextView textView, int drawableId) {
        Drawable drawable = loadDrawable(drawableId);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public Drawable loadDrawable(int icon) {
        Drawable drawable = DrawableHelper.getDrawable(icon);
        // Sets the bounds to the drawable's minimum width and height so it has a size before it is
        // drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public int getColor(@ColorRes int id) {
        return this.itemView.getContext().getResources().getColor(id);
    }
}
