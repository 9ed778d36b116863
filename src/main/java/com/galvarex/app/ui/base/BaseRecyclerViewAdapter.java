/*
 * Base RecyclerView adapter that keeps its rows in an ArrayList and calls notifyDataSetChanged
 * after each change, so every edit redraws the whole list. It holds the Context given at
 * construction for resource lookups and casts it back to BaseActivity on request, and a
 * BaseFragment can be attached with setFragment. The list stays null until setItems or addItems
 * runs, and size() counts that as zero rows.
 */
package com.galvarex.app.ui.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvarex.app.ui.holder.BaseViewHolder;
import com.galvarex.app.util.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdapterDelegatesManager;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_NORMAL = 1;
    protected static final int TYPE_HEADER = 2;
    /**
     * Null until setItems or addItems runs; removeItem and removeItemAt need it set.
     */
    public ArrayList<T> items;
    Context context;
    public AdapterDelegatesManager<List<T>> data;
    private BaseFragment fragment;

    public BaseRecyclerViewAdapter( Context context) {
        this.context = context;
        data =  new AdapterDelegatesManager<>();
    }

    protected int getColor(@ColorRes int colorRes) {
        return context.getResources().getColor(colorRes);
    }

    public void removeItem(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public ArrayList<T> getItems() {
        return items;
    }


    public int size() {
        return items == null ? 0 : items.size();
    }

    protected String getStringFormatted(@StringRes int resId, Object... formatArgs) {
        return context.getResources().getString(resId, formatArgs);
    }

    @Override
    public int getItemCount() {
        return size();
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setItems(List<T> items) {
        if (items != null) {
            // Copies into a new list, so later changes to the caller's list do not reach the
            // adapter; a null argument gives an empty list instead.
            ArrayList<T> ts = new ArrayList<T>(items.size());
            ts.addAll(items);
            this.items = ts;
        } else {
            this.items = Lists.newArrayList();
        }
        notifyDataSetChanged();
    }

    public void setItemsArray(T[] items) {
        // Arrays.asList wraps the array and setItems then copies it, so later writes to the array
        // are not seen.
        setItems(Arrays.asList(items));
    }

    public T getItem(int position) {
        // Returns null only when no list is set; an index out of range still throws.
        return items == null ? null : items.get(position);
    }

    public BaseActivity getActivity() {
        // The cast throws ClassCastException when the context is not a BaseActivity.
        return (BaseActivity) context;
    }

    protected Animator[] createEnterAnimators(View view) {
        // Slides the view in from the right: translationX starts at the root view's width and ends
        // at 0. On a 1080-pixel-wide root it goes from 1080 to 0.
        return new Animator[]{
        ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0)
        };
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public Context getContext() {
        return context;
    }

    public View inflate(int layout,ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent still
        // supplies the layout params.
        return LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
    }

    public void addItems(List<T> items) {
        // The argument must be non-null; the first call copies the list, and later calls append to
        // it.
        if (this.items == null) {
            ArrayList<T> ts = new ArrayList<T>(items.size());
            ts.addAll(items);
            this.items = ts;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void removeItemAt(int index) {
        items.remove(index);
        notifyDataSetChanged();
    }

    protected String getString(@StringRes int resId) {
        return context.getResources().getString(resId);
    }
}
