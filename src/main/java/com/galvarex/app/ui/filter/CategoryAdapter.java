/*
 * Fills a grid of categories, each cell a square image with a label, using data binding on
 * item_category_filter and Glide for the logo.
 */
package com.galvarex.app.ui.filter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.galvarex.app.R;
import com.galvarex.app.model.entity.Item;
import com.galvarex.app.ui.base.ArrayListAdapter;
import com.galvarex.app.util.Utils;

import unnamed.CategoryFilterBinding;
import com.bumptech.glide.Glide;
import android.databinding.DataBindingUtil;

public class CategoryAdapter extends ArrayListAdapter<Item> {


    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CategoryFilterBinding binding;

        // Only a new cell is sized: a square one quarter of the screen width, e.g. 1080 px wide
        // gives 270 by 270. Recycled cells keep that size and reuse their binding.
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_category_filter, parent, false);
            view = binding.getRoot();
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            int size = dm.widthPixels / 4;
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        } else {
            binding = DataBindingUtil.getBinding(view);
        }

        Item item = getItem(position);
        // The logo path goes through Utils.getNetUrl, with a background-colored placeholder shown
        // until the image arrives.
        Glide.with(binding.icon.getContext())
                .load(Utils.getNetUrl(item.logo)).centerCrop().placeholder(R.color.color_background).crossFade().into(binding.icon);
        binding.label.setText(item.name);

        return view;
    }


}
