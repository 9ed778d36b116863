/*
 * Adapter for a list of share targets, where each item is a drawable id shown as an icon. The
 * constructor builds a fixed list of four localized titles, and each row gets the title at its own
 * position. A tap on a row passes that row's drawable id to the registered listener, so the
 * receiver identifies the target by its icon resource, not by its position. Every holder forces
 * its icon to a 48dp square.
 */
package com.galvarex.app.ui.share;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvarex.app.R;
import com.galvarex.app.ui.base.BaseRecyclerViewAdapter;
import com.galvarex.app.ui.holder.BaseViewHolder;
import com.galvarex.app.util.Lists;
import com.galvarex.app.util.Utils;

import java.util.List;

/**
 * Each item is an icon drawable id. Titles are looked up by the same position, so the item list
 * must keep the same order and no more entries than the four titles, or shareTitles.get throws.
 */
public class ShareAdapter extends BaseRecyclerViewAdapter<Integer> {
    /**
     * Stays null until setOnShareClickListener is called; taps before that are ignored by
     * onItemClick.
     */
    private OnShareClickListener listener;
    List<String> shareTitles;

    public ShareAdapter(Context context) {
        super(context);
        shareTitles = Lists.newArrayList(context.getString(R.string.text_wechat_friend),
                context.getString(R.string.text_wechat_cycle), context.getString(R.string.text_qq),
                context.getString(R.string.text_qzone));
    }

    private void onItemClick(int position, View v) {
        if (listener != null) {
            listener.onShareClick(getItem(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareViewHolder(inflate(R.layout.item_share_layout, parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ShareViewHolder viewHolder = (ShareViewHolder) holder;
        viewHolder.icon.setImageResource(getItem(position));
        viewHolder.title.setText(shareTitles.get(position));
        // Each bind replaces the row's click listener, so a recycled view only reports the
        // position it was last bound to.
        viewHolder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    class ShareViewHolder extends BaseViewHolder {
        AppCompatImageView icon;
        TextView title;

        public ShareViewHolder(View itemView) {
            super(itemView);
            icon = (AppCompatImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            // The cast requires the icon's parent in item_share_layout to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) icon.getLayoutParams();
            // Width and height both become 48dp in pixels, overriding whatever size the layout
            // gives the icon.
            lp.width = lp.height = Utils.dip2px(48);
            icon.setLayoutParams(lp);
        }
    }

    public interface OnShareClickListener {
        /**
         * Receives the drawable id bound to the tapped row, not the row index.
         */
        void onShareClick(int iconRes);
    }
}
