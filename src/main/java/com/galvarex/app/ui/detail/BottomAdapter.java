/*
 * Shows a list of ProductDetailUrlInfo rows in a RecyclerView, each with a title, an optional red
 * price and a fixed link label. RecyclerView's create and bind callbacks are forwarded to
 * createItemViewHolder and bindItemViewHolder, which inflate item_choice_layout and fill an
 * ItemViewHolder. Row clicks go through BottomItemClickListener into dispatchItemClick and then
 * onItemClick, which reports the row's layout position and shown title to the ItemClickListener.
 * setCurrencyInfo has to run before any row with a price is bound, since currencyInfo starts null
 * and its symbol is read there.
 */
package com.galvarex.app.ui.detail;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvarex.app.R;
import com.galvarex.app.model.entity.CurrencyInfo;
import com.galvarex.app.model.entity.ProductDetailUrlInfo;
import com.galvarex.app.ui.base.BaseRecyclerViewAdapter;
import com.galvarex.app.ui.holder.BaseViewHolder;
import com.galvarex.app.util.PriceUtil;

import unnamed.BottomItemClickListener;

public class BottomAdapter extends BaseRecyclerViewAdapter {

    /**
     * Never null once setCurrencyInfo has run, because a null argument is swapped for a new
     * CurrencyInfo.
     */
    private CurrencyInfo currencyInfo;

    private ItemClickListener itemClickListener;

    protected BottomAdapter(Context context) {
        super(context);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_layout, parent, false);
        return new ItemViewHolder(view);
    }

    public void setCurrencyInfo(CurrencyInfo currencyInfo) {
        this.currencyInfo = currencyInfo;
        if (this.currencyInfo == null) {
            this.currencyInfo = new CurrencyInfo();
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        ProductDetailUrlInfo item = (ProductDetailUrlInfo) getItem(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        String title = item.title;
        // Prices at or below 0.0000001 count as no price, so a zero price shows the bare title;
        // larger prices are formatted with the currency symbol and appended in red through
        // Html.fromHtml.
        if (item.price > 0.0000001f) {
            String priceFormat = PriceUtil.formatRMB(currencyInfo.symbol, item.price);
            title = item.title + "<font color=red>" + priceFormat + "</font>";
            Spanned fromHtml = Html.fromHtml(title);
            viewHolder.title.setText(fromHtml);
        } else {
            viewHolder.title.setText(title);
        }
        viewHolder.text.setText("直达链接 > ");

        // The click handler is attached only if a listener is already set when the row binds.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(BottomItemClickListener.create(this, viewHolder));
        }
    }

    private void onItemClick(ItemViewHolder holder, View view) {
        // Layout position is read at click time rather than captured at bind, so it matches the
        // row's current place; the text sent includes the formatted price for priced rows.
        int pos = holder.getLayoutPosition();
        itemClickListener.onItemClick(pos, holder.title.getText().toString());
    }

    // Entry point for the click listener class (BottomItemClickListener).
    public static void dispatchItemClick(BottomAdapter adapter, ItemViewHolder holder, View view) {
        adapter.onItemClick(holder, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public class ItemViewHolder extends BaseViewHolder {

        AppCompatImageView icon;
        TextView text;
        TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = (AppCompatImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            text = (TextView) itemView.findViewById(R.id.text1);
        }

    }

    public interface ItemClickListener {
        void onItemClick(int pos, String marketName);
    }



}
