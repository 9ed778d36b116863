/*
 * Base for ListView-style adapters that keep their rows in their own ArrayList. setItems copies
 * the given list, rebuilds the selection map with one false entry per row, and notifies the view.
 * The remove methods change that copy and notify the view but leave the selection map as it was.
 * The remaining members are helpers for reading resources, converting dip and putting icons on
 * TextViews.
 */
package com.galvarex.app.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.galvarex.app.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ArrayListAdapter<T> extends BaseAdapter {
    protected ArrayList<T> items;
    /**
     * Keyed by row position and rebuilt only by setItems, so after a removal its keys no longer
     * line up with the rows.
     */
    public SparseBooleanArray selectedPositions;
    public List<T> originalItems;
    public List<T> displayItems;
    protected Filter filter;
    private boolean loading = false;
    protected Context context;
    public LayoutInflater inflater;

    public ArrayListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    protected String getResString(@StringRes int id) {
        return context.getResources().getString(id);
    }

    public int getColor(@ColorRes int resId) {
        return context.getResources().getColor(resId);
    }

    protected String getFormattedString(@StringRes int id, Object... args) {
        return context.getResources().getString(id, args);
    }

    public int dipToPx(int dipValue) {
        // Converts dip to pixels with the adapter's context through Utils.dip2px.
        return Utils.dip2px(getContext(), dipValue);
    }

    public View inflateView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    abstract public View getView(int position, View convertView, ViewGroup parent);

    public Drawable getIcon(int id) {
        Drawable icon = getContext().getResources().getDrawable(id);
        // setCompoundDrawables draws a drawable at its current bounds, so without setting bounds
        // here the icon would have zero size.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight()); //Set Bounds
        return icon;
    }

    public void setTextDrawable(TextView view, int drawableId) {
        view.setCompoundDrawables(null, null, getIcon(drawableId), null);
    }

    public void setIconAndTextRes(TextView view, int drawableId, int textId) {
        view.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        view.setText(textId);
    }

    public void setIconAndText(TextView view, int drawableId, String text) {
        view.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        view.setText(text);
    }

    public void updateSelectionStates() {
        // Replaced with a new map rather than cleared, so earlier selections are dropped. For
        // example, 3 rows give the keys 0, 1 and 2, all false.
        selectedPositions = new SparseBooleanArray();
        for (int i = 0; i < getCount(); i++) {
            selectedPositions.put(i, false);
        }
    }

    @Override
    public int getCount() {
        // Returns 0 before setItems is first called.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public T getItem(int pos) {
        // Returns null before setItems; a position out of range throws IndexOutOfBoundsException.
        return this.items == null ? null : this.items.get(pos);
    }

    public void setItems(List<T> itemList) {
        // Copies the list, so later changes to the caller's list do not reach the adapter. This
        // also lets removeItem work on lists from setItemsArray, since Arrays.asList has a fixed
        // size.
        ArrayList<T> listNew = new ArrayList<>(itemList.size());
        listNew.addAll(itemList);
        this.items = listNew;
        updateSelectionStates();
        notifyDataSetChanged();
    }

    public void setItemsArray(T[] items) {
        setItems(Arrays.asList(items));
    }

    public void removeItem(T item) {
        // Requires setItems to have been called first; before that, items is null.
        items.remove(item);
        notifyDataSetChanged();
    }

    public void removeItemAt(int index) {
        items.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift when rows are removed.
        return i;
    }
    public Context getContext() {
        return context;
    }
    public void setLoading(boolean loading) {
        this.loading = loading;
        // Notifies the view so rows can redraw for the new loading state.
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    public Filter getFilter() {
        // Returns no filter, so this adapter does no filtering.
        return null;
    }

    public ArrayList<T> getItems() {
        return this.items;
    }
}
