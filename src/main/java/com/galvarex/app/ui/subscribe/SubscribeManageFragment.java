/*
 * Screen for managing subscriptions shown as tags. createContentView builds a TagView in code,
 * with dp-based padding, margins and text padding. onViewCreated fills it with twenty selected
 * tags in the base colour. A delete request from the tag view opens a confirmation dialog, and
 * only the confirm callback removes the tag at the position captured when the delete was
 * requested. The toolbar's Add action, with id 0, adds SubscribeAddFragment over the activity
 * content and puts it on the back stack, so Back returns to this list.
 */
package com.galvarex.app.ui.subscribe;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.galvarex.app.R;
import com.galvarex.app.ui.base.BaseToolbarFragment;
import com.galvarex.app.util.DialogUtil;
import com.galvarex.app.util.Utils;
import com.galvarex.app.widget.tag.TagView;

import unnamed.TagItem;

public class SubscribeManageFragment extends BaseToolbarFragment {

    /**
     * Created in createContentView; the delete flow and onViewCreated both use it afterwards.
     */
    TagView tagView;

    /**
     * dialog and which are unused; the position comes from the delete request that opened the
     * dialog.
     */
    private void onTagDelete(int position, DialogInterface dialog, int which) {
        tagView.removeTag(position);
    }

    // Asks for confirmation before the tag is removed
    private void confirmTagDelete(TagItem tag, int position) {
        // The message, the confirm listener and the confirm label are passed in. The tag is still
        // shown until the confirm callback runs.
        DialogUtil.createDialogViewWithCancel(getContext(), R.string.dialog_cancel_subscribe,
                (dialog, which) -> onTagDelete(position, dialog, which), R.string.btn_confirm);
    }

    private boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == 0) {
            // Mirrors the list screen: id 0 here is the Add item, and the transaction goes on the
            // back stack.
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SubscribeAddFragment(), SubscribeAddFragment.class.getName())
                    .addToBackStack(null).commitAllowingStateLoss();
        }
        return false;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        tagView = new TagView(getActivity());
        // Full width and content height, so the view grows with the number of tag lines.
        tagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 16dp is converted to pixels once and used for all four sides.
        int p = Utils.dip2px(16);
        tagView.setPadding(p, p, p, p);
        // 4dp between tags in a line and 5dp between lines.
        tagView.setTagMargin(Utils.dip2px(4));
        tagView.setLineMargin(Utils.dip2px(5));
        tagView.setTextPaddingBottom(Utils.dip2px(3));
        tagView.setTextPaddingTop(Utils.dip2px(3));
        tagView.setTextPaddingLeft(Utils.dip2px(3));
        tagView.setTextPaddingRight(Utils.dip2px(3));
        // The method reference matches the listener's (TagItem, int) callback. Only the position
        // is used later.
        tagView.setOnTagDeleteListener(this::confirmTagDelete);
        return tagView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar.setTitle(R.string.title_subscibe_manage);
        mToolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, R.string.text_add_subscribe)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        getView().setBackgroundResource(R.color.white);
        for (int i = 0; i < 20; i++) {
            TagItem tag = new TagItem("机械键盘" + i);
            // Text, selected text and border all use base_color, and only the background changes
            // on selection.
            tag.selectedTextColor = tag.textColor = getColors(R.color.base_color);
            tag.backgroundColor = getColors(R.color.transparent);
            tag.selectedBackgroundColor = getColors(R.color.base_color_transparent);
            tag.cornerRadius = 10;
            tag.textSize = 14;
            tag.borderWidth = 1f;
            tag.borderColor = getColors(R.color.base_color);
            // Tags start selected, so they show selectedBackgroundColor.
            tag.selected = true;
            tagView.addTag(tag);
        }

    }
}
