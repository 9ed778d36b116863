/*
 * Builds a list fragment's view: inflates a vertical list layout, keeps its SuperRecyclerView and
 * fast scroller in public fields, and gives the inner RecyclerView the base fragment's shared view
 * pool when one exists.
 */
package com.galvarex.app.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvarex.app.R;
import com.galvarex.app.widget.SuperRecyclerView;
import com.galvarex.app.widget.scroll.RecyclerFastScroller;

public class BaseListFragment extends BaseFragment {
    public SuperRecyclerView recyclerView;
    public RecyclerFastScroller fastScroller;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_vertical_recyclerview, container, false);
        recyclerView = getView(view, R.id.list);
        fastScroller = (RecyclerFastScroller) view.findViewById(R.id.fastScroller);
        // Turns off the inner RecyclerView's own scrollbar, so the fast scroller is the only
        // scroll indicator.
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        // A shared recycled view pool lets several lists reuse each other's view holders; with no
        // pool the RecyclerView keeps its own.
        if (pool != null) {
            recyclerView.getRecyclerView().setRecycledViewPool(pool);
        }
        return view;
    }
}
