/*
 * Screen for adding subscriptions. It inflates a data-binding layout that holds three tag views:
 * key, filter and shop. It fills the key view with twenty generated tags and the other two with
 * ten each, each label being a fixed text followed by its index. Every tag gets the same grey
 * outlined style from applyTagStyle before it is added. createContentView must run before
 * onViewCreated, because the loops read the binding it sets.
 */
package com.galvarex.app.ui.subscribe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvarex.app.R;
import com.galvarex.app.ui.base.BaseToolbarFragment;

import unnamed.AddSubscribeFragmentBinding;
import unnamed.TagItem;
import android.databinding.DataBindingUtil;

public class SubscribeAddFragment extends BaseToolbarFragment {
    AddSubscribeFragmentBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // With attachToRoot false, frameLayout only supplies layout params; the root is returned
        // for the caller to place.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_subscribe, frameLayout, false);
        return binding.getRoot();
    }

    protected void applyTagStyle(TagItem tag) {
        // The text colour is the same whether or not the tag is selected.
        tag.selectedTextColor = tag.textColor = getColors(R.color.color_929292);
        tag.backgroundColor = getColors(R.color.transparent);
        // Only the background changes on selection, from transparent to this colour.
        tag.selectedBackgroundColor = getColors(R.color.color_transparent_10);
        tag.cornerRadius = 10;
        tag.textSize = 14;
        tag.borderWidth = 1f;
        tag.borderColor = getColors(R.color.color_d5d5d5);
        // Every tag starts in the selected state.
        tag.selected = true;
        tag.suffix = "+";
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar.setTitle(R.string.title_subscribe_add);
        getView().setBackgroundResource(R.color.white);
        // Labels run from index 0 to 19, for example the first is the text followed by 0.
        for (int i = 0; i < 20; i++) {
            TagItem tag = new TagItem("机械键盘" + i);
            applyTagStyle(tag);
            binding.tagViewKey.addTag(tag);
        }
        // The filter and shop views get ten tags each, indices 0 to 9.
        for (int i = 0; i < 10; i++) {
            TagItem tag = new TagItem("女装" + i);
            applyTagStyle(tag);
            binding.tagViewFilter.addTag(tag);
        }
        for (int i = 0; i < 10; i++) {
            TagItem tag = new TagItem("京东" + i);
            applyTagStyle(tag);
            binding.tagViewShop.addTag(tag);
        }
    }
}
