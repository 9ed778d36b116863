/*
 * Result-list adapter that hands holder creation, binding and view-type lookup to the base class's
 * data object, after registering a ProductAdapter with it in the constructor. RecyclerView's
 * create and bind callbacks go through createHolder and bindHolder.
 */
package com.galvarex.app.ui.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvarex.app.ui.base.BaseRecyclerViewAdapter;
import com.galvarex.app.ui.holder.BaseViewHolder;

import unnamed.HomeDataSource;
import unnamed.ProductAdapter;

public class SearchPageAdapter extends BaseRecyclerViewAdapter {

    ProductAdapter viewTypeHelper;

    @SuppressWarnings("unchecked")
    public SearchPageAdapter(Context context) {
        super(context);
        // Registered once at construction and kept in viewTypeHelper, so getItemViewType can look
        // it up later.
        data.a(viewTypeHelper = new ProductAdapter());
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return (BaseViewHolder) data.a(parent, viewType);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        data.a(getItems(), position, holder);
    }

    HomeDataSource itemListener;

    public void setItemListener(HomeDataSource listener) {
        this.itemListener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        // The position is not used, so every row gets the same view type.
        return data.d(viewTypeHelper);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns holders from createHolder, which are
        // BaseViewHolder instances.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
