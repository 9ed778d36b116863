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
import unnamed.ImageLoader;
import unnamed.l;

public class CategoryAdapter extends ArrayListAdapter<Item> {


    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CategoryFilterBinding binding;

        // Sizing happens only when a cell is inflated, so a recycled view keeps the square size it
        // already has.
        if (view == null) {
            binding = l.a(inflater, R.layout.item_category_filter, parent, false);
            view = binding.i();
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            // Each cell is a square a quarter of the screen wide. For example, a 1080 px wide
            // screen gives 270 x 270.
            int size = dm.widthPixels / 4;
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        } else {
            binding = l.c(view);
        }

        Item item = getItem(position);
        // The logo is loaded on every bind, because a recycled view would otherwise keep the
        // previous item's image.
        ImageLoader.c(binding.icon.getContext())
                .a(Utils.getNetUrl(item.logo)).d().d(R.color.color_background).f().a(binding.icon);
        binding.label.setText(item.name);

        return view;
    }


}
