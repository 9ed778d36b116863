/*
 * Shows the subscription list. A vertical recycler view is inflated from a shared layout, backed
 * by a SubscribeAdapter that starts empty, and separated by grey horizontal dividers. The toolbar
 * gets a single always-visible Manage action with id 0. Tapping it adds SubscribeManageFragment
 * over the activity content and puts the transaction on the back stack, so Back returns here.
 */
package com.galvarex.app.ui.subscribe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.galvarex.app.R;
import com.galvarex.app.ui.base.BaseToolbarFragment;
import com.galvarex.app.widget.SuperRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class SubscribeListFragment extends BaseToolbarFragment {

    SuperRecyclerView recyclerView;
    SubscribeAdapter adapter;

    private boolean onMenuItemClick(MenuItem item) {
        // Id 0 is the Manage item added in onViewCreated.
        if (item.getItemId() == 0) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SubscribeManageFragment(), SubscribeManageFragment.class.getName())
                    .addToBackStack(null).commitAllowingStateLoss();
        }
        // Returning false reports the click as not consumed.
        return false;
    }

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View contentView = inflater.inflate(R.layout.activity_vertical_recyclerview, container, false);
        // Assigned here, because onViewCreated runs later and sets the adapter on it.
        recyclerView = getView(contentView, R.id.list);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar.setTitle(R.string.title_subscribe_list);
        // Group and order are Menu.NONE, and the id is 0, which is the id onMenuItemClick checks.
        mToolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, R.string.action_manage)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        adapter = new SubscribeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Dividers use colour d2d2d2, built with the activity as context.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.color_d2d2d2).build());
    }
}
