/*
 * Adapter for the subscription list. It registers one ProductAdapter with the inherited data field
 * and forwards view creation and binding to that field. Every position reports the single view
 * type returned for that delegate, and the count is the size of getItems().
 */
package com.galvarex.app.ui.subscribe;

import android.content.Context;
import android.view.ViewGroup;

import com.galvarex.app.ui.base.BaseRecyclerViewAdapter;
import com.galvarex.app.ui.holder.BaseViewHolder;

import java.util.ArrayList;

import unnamed.ProductAdapter;

public class SubscribeAdapter extends BaseRecyclerViewAdapter<Object> {
    ProductAdapter itemDelegate;

    public SubscribeAdapter(Context context) {
        super(context);
        // The delegate is also kept in itemDelegate, so getItemViewType can look up its type.
        data.a(itemDelegate = new ProductAdapter());
        // The list starts empty.
        setItems(new ArrayList());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Whatever the call returns must be a BaseViewHolder, or this cast throws.
        return (BaseViewHolder) data.a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        data.a(getItems(), position, holder);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: every row uses the one delegate's view type.
        return data.d(itemDelegate);
    }
}
