/*
 * Feeds a RecyclerView list of products that can have a banner header at position 0. The
 * constructor registers an item delegate and a header delegate on data, and view type lookup,
 * holder creation and binding are all forwarded to it. When hasHeader is true, the item count
 * grows by one and adapter positions are shifted back by one before binding. Holders whose view is
 * a ConvenientBanner start turning when attached to the window and stop when detached.
 */
package com.galvarex.app.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvarex.app.ui.base.BaseRecyclerViewAdapter;
import com.galvarex.app.ui.holder.BaseViewHolder;
import com.galvarex.app.widget.viewpagerindicator.ConvenientBanner;

import unnamed.BannerAdapter;
import unnamed.ProductAdapter;

public class MainAdapter extends BaseRecyclerViewAdapter {
    ProductAdapter itemDelegate;
    BannerAdapter headerDelegate;

    /**
     * setHasHeader only stores the flag and calls no notify method, so the caller has to refresh
     * the list itself.
     */
    private boolean hasHeader = false;

    public MainAdapter(Context context) {
        super(context);
        data.a(itemDelegate = new ProductAdapter());
        // The header delegate is registered through the two-argument form.
        data.a(1, headerDelegate = new BannerAdapter());
    }

    @Override
    public int getItemCount() {
        // With a header, 5 items give a count of 6; without one, the count is 5.
        return !hasHeader?super.getItemCount():super.getItemCount()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 gets the header type and every other position the item type;
        // without one, every position gets the item type.
        return !hasHeader?data.d(itemDelegate):position == 0 ? data.d(headerDelegate) : data.d(itemDelegate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return (BaseViewHolder) data.a(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachHolder((BaseViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((BaseViewHolder) holder);
    }

    public void detachHolder(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.itemView instanceof ConvenientBanner)
            ((ConvenientBanner) holder.itemView).stopTurning();
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        // Binds from the list items at the shifted position; with a header, adapter position 3
        // binds item 2.
        data.a(getItems(), getRealPosition(position), holder);
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void attachHolder(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Starts the banner turning with the argument 3500 whenever it comes on screen;
        // detachHolder stops it, so it only turns while attached.
        if (holder.itemView instanceof ConvenientBanner)
            ((ConvenientBanner) holder.itemView).startTurning(3500);
    }

    public int getRealPosition(int position) {
        return hasHeader ? position - 1 : position;
    }
}
