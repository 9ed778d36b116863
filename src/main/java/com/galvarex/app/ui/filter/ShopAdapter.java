/*
 * Fills a shop grid with logo cells, each showing a colored letter tile until Glide loads the logo
 * over it.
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

import com.bumptech.glide.Glide;
import unnamed.ShopFilterBinding;
import unnamed.LetterDrawable;
import android.databinding.DataBindingUtil;

public class ShopAdapter extends ArrayListAdapter<Item> {

	int[] colors;

	public ShopAdapter(Context context) {
		super(context);
		colors = new int[]{R.color.green_light, R.color.orange_light, R.color.blue_light, R.color.red_light};
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ShopFilterBinding binding;

		// New cells are a third of the screen wide minus 8 dp and half that tall; e.g. 1080 px
		// with dip2px(8) giving 24 makes 336 by 168, with 8 dp padding on each side.
		if (view == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.item_shop_filter, parent, false);
			view = binding.getRoot();
			int padding = Utils.dip2px(8);
			DisplayMetrics dm = view.getResources().getDisplayMetrics();
			int width = dm.widthPixels / 3;
			width -= Utils.dip2px(8);
			view.setLayoutParams(new AbsListView.LayoutParams(width, width / 2));
			view.setPadding(padding, padding, padding, padding);
		} else {
			binding = DataBindingUtil.getBinding(view);
		}

		LetterDrawable drawable = LetterDrawable.builder()
				.beginConfig().fontSize(Utils.dip2px(18)).endConfig().buildRect(getItem(position).name,
				getColor(colors[position % 4]));
		// fitCenter keeps the whole logo visible inside the wide cell.
		Glide.with(view.getContext())
				.load(Utils.getNetUrl(getItem(position).logo)).fitCenter().placeholder(drawable).crossFade().into(binding.icon);

		return view;
	}
}
