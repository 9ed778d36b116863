/*
 * Lists hot-word items as text cells with a stroked border, binding item_promo and passing the
 * background drawable and the item name through the binding.
 */
package com.galvarex.app.ui.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.galvarex.app.R;
import com.galvarex.app.model.entity.Item;
import com.galvarex.app.ui.base.ArrayListAdapter;
import com.galvarex.app.util.DrawableHelper;

import unnamed.PromoItemBinding;
import android.databinding.DataBindingUtil;

public class PromoAdapter extends ArrayListAdapter<Item> {

    /**
     * Built once in the constructor and shared by every cell; both have a transparent fill and
     * differ only in stroke color, base_color for selected and color_262626 for unselected.
     */
    Drawable selectedBackground, unselectedBackground;

    public PromoAdapter(Context context) {
        super(context);
        selectedBackground = DrawableHelper.createShapeStrokeDrawable(R.color.color_transparent, R.color.base_color, 1, 1);
        unselectedBackground = DrawableHelper.createShapeStrokeDrawable(R.color.color_transparent, R.color.color_262626, 1, 1);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PromoItemBinding binding;

        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_promo, parent, false);
            view = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(view);
        }

        // Position -1 gets the base_color border and text; every other position gets the
        // color_262626 border and text.
        if (position == -1) {
            binding.setBackground(selectedBackground);
            binding.label.setTextColor(getColor(R.color.base_color));
        } else {
            binding.setBackground(unselectedBackground);
            binding.label.setTextColor(getColor(R.color.color_262626));
        }
        binding.setName(getItem(position).name);

        return view;
    }
}
