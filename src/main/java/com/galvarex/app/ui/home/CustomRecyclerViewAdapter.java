/*
 * Drives the tab strip above a ViewPager of three BaseMainFragment pages, typed 0, 1 and 2, each
 * with its own title. Each tab is the screen width divided by the tab count and shows its title
 * plus a badge with that page's count from RefreshTsCountInfo. setCountInfo replaces the counts
 * and onRefreshTab zeroes one page's count, and both redraw every tab. Tapping a tab switches the
 * pager page, and a run of taps on the third tab copies a device id to the clipboard.
 */
package com.galvarex.app.ui.home;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galvarex.app.R;
import com.galvarex.app.event.RefreshTabEvent;
import com.galvarex.app.http.ParaAndroidConfig;
import com.galvarex.app.model.entity.RefreshTsCountInfo;
import com.galvarex.app.ui.holder.BaseViewHolder;
import com.galvarex.app.util.ClipboardManagerUtil;
import com.galvarex.app.util.DrawableHelper;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomAdapterClickListener;
import unnamed.ItemTabBinding;
import android.databinding.DataBindingUtil;

public class CustomRecyclerViewAdapter extends RecyclerTabLayout.Adapter {
    List<Integer> types = new ArrayList<>();
    private RefreshTsCountInfo countInfo;

    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    Drawable normalBackground, selectedBackground;
    int cornerRadius = 12;
    int deviceClickCount = 0;

    public CustomRecyclerViewAdapter(ViewPager viewPager) {
        super(viewPager);

        types.add(0);
        types.add(1);
        types.add(2);

        // The fragment list is built only here; each fragment's "type" argument is what
        // BaseMainFragment reads as its page index.
        for (int i = 0; i < types.size(); i++) {
            BaseMainFragment fragment = new BaseMainFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", types.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // Titles must keep the same order as types, because bindTab maps a tab to its count by
        // comparing its title with these strings.
        titles.add(getTabTitle(R.string.tab_home));
        titles.add(getTabTitle(R.string.tab_inner));
        titles.add(getTabTitle(R.string.tab_outter));

        normalBackground = DrawableHelper.createShapeStrokeDrawable(R.color.color_transparent, R.color.color_515151, 1, cornerRadius);
        selectedBackground = DrawableHelper.createShapeStrokeDrawable(R.color.color_transparent, R.color.base_color, 1, cornerRadius);
    }

    public BaseViewHolder createTabHolder(ViewGroup parent, int viewType) {
        ItemTabBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_tab, parent, false);
        View view = binding.getRoot();

        DisplayMetrics dm = view.getResources().getDisplayMetrics();


        // The width splits the screen evenly: on a 1080-pixel screen with three titles, each tab
        // is 360 pixels wide.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(dm.widthPixels / getItemCount(),
                ViewGroup.LayoutParams.MATCH_PARENT);

        view.setLayoutParams(lp);

        return new BaseViewHolder(view, binding);
    }

    public String getTabTitle(@StringRes int resId) {
        // Reads strings through the resources of the ViewPager given to the constructor.
        return getViewPager().getResources().getString(resId);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Does nothing until setCountInfo has supplied counts; a type outside 0 to 2 changes no count
     * but still redraws every tab.
     */
    public void onRefreshTab(RefreshTabEvent event) {
        if (countInfo != null) {
            switch (event.type) {
                case 0:
                    countInfo.homePageCount = 0;
                    break;
                case 1:
                    countInfo.inlandCount = 0;
                    break;
                case 2:
                    countInfo.haitaoCount = 0;
                    break;
            }

            notifyDataSetChanged();
        }
    }

    public void setCountInfo(RefreshTsCountInfo countInfo) {
        this.countInfo = countInfo;

        notifyDataSetChanged();
    }

    private void onTabClick(int position, BaseViewHolder holder, View view) {
        // A position of -1 does not move the pager, but it still resets the third-tab counter
        // below.
        if (position != -1) {
            getViewPager().setCurrentItem(position, true);
        }
        // five taps in a row on the third tab copy the device id
        if (position == 2)
            deviceClickCount++;
        else
            deviceClickCount = 0;
        // After the fifth consecutive tap the counter starts again at zero, so another five taps
        // are needed to copy again.
        if (deviceClickCount == 5 && position == 2) {
            deviceClickCount = 0;
            ClipboardManagerUtil.setText(ParaAndroidConfig.getInstance().deviceId);
            Toast.makeText(holder.itemView.getContext(),
                    "DeviceId :" + ParaAndroidConfig.getInstance().deviceId + " 已经被复制到粘贴板!",
                    Toast.LENGTH_LONG).show();
        }
    }

    public void bindTab(final BaseViewHolder holder, final int index) {
        // Selection follows the indicator position, so the selected tab gets bold text and the
        // base-colored badge outline.
        boolean selected = index == getCurrentIndicatorPosition();

        ItemTabBinding binding = (ItemTabBinding) holder.getBinding();

        binding.text1.setSelected(selected);
        binding.text2.setSelected(selected);

        binding.text1.setText(titles.get(index));
        binding.text2.setText("");

        if (countInfo != null) {
            int count = 0;

            // The count is picked by matching the title text rather than the index; a title that
            // matches none leaves the count at 0, which hides the badge.
            if (getTabTitle(R.string.tab_home).equals(titles.get(index))) {
                count = countInfo.homePageCount;
            } else if (getTabTitle(R.string.tab_inner).equals(titles.get(index))) {
                count = countInfo.inlandCount;
            } else if (getTabTitle(R.string.tab_outter).equals(titles.get(index))) {
                count = countInfo.haitaoCount;
            }

            // Counts above 99 are capped: 150 shows as "99+" at 12sp, while 42 shows as "42" at
            // 13sp.
            binding.text2.setText(new StringBuilder().append("").append(count > 99 ? 99 : count).append(count > 99 ? "+" : "").toString());
            binding.text2.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            binding.text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, count > 99 ? 12 : 13);
        } else {
            binding.text2.setVisibility(View.GONE);
        }

        binding.text2.setBackgroundDrawable(normalBackground);

        binding.text2.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        binding.text1.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        binding.text2.setBackgroundDrawable(selected ? selectedBackground : normalBackground);

        // The click listener is rebuilt on each bind with the current index and holder.
        binding.getRoot().setOnClickListener(CustomAdapterClickListener.create(this, index, holder));
    }

    public List<Integer> getTypes() {
        return types;
    }

    public RefreshTsCountInfo getCountInfo() {
        return countInfo;
    }

    public List<String> getTitles() {
        return titles;
    }

    /**
     * This static forwarder lets code outside the class reach the private onTabClick.
     */
    public static void handleTabClick(CustomRecyclerViewAdapter customRecyclerViewAdapter, int index, BaseViewHolder holder, View view) {
        customRecyclerViewAdapter.onTabClick(index, holder, view);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {
        bindTab((BaseViewHolder) holder, index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTabHolder(parent, viewType);
    }
}
