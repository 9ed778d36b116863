/*
 * Shows one page of the home lists through a RecommendListPresenter, which holds the MainAdapter
 * and takes its page index from the "type" argument. onAttach builds the presenter and adapter,
 * and onViewCreated adds the divider, load-more, refresh and scroll listeners, then starts the
 * first load. A load result posts a RefreshTabEvent carrying the page and attaches the adapter
 * once. Becoming visible reloads when the tab strip reports a positive count for this page. Static
 * methods forward to private ones so that code outside the class can reach them.
 */
package com.galvarex.app.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvarex.app.R;
import com.galvarex.app.event.RefreshTabEvent;
import com.galvarex.app.ui.base.BaseListFragment;
import com.galvarex.app.util.Utils;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.greenrobot.event.EventBus;

import unnamed.BaseMainFragmentRefreshAction;
import unnamed.BaseMainFragmentLoadMoreListener;
import unnamed.BaseMainFragmentRefreshListener;
import unnamed.BaseMainFragmentLoadMoreAction;
import unnamed.RecommendListPresenter;

public class BaseMainFragment extends BaseListFragment {
    public static int pageSize = 20;
    MainAdapter adapter;
    LinearLayoutManager layoutManager;
    FloatingActionButton fab;
    RecommendListPresenter viewModel;

    /**
     * Set when a scroll target lies below the visible rows; the scroll listener then finishes
     * aligning it once its row has been laid out.
     */
    private boolean scrollPending = false;
    private int scrollTarget = 0;
    RecyclerTabLayout tabLayout;
    CustomRecyclerViewAdapter tabAdapter;
    View.OnClickListener fabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            scrollToTop(v);
        }
    };

    private void loadData() {
        viewModel.refresh(BaseMainFragmentRefreshAction.create(this));
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Acts only when the fragment turns visible and the tab strip has count info; pages 0, 1
        // and 2 reload when homePageCount, inlandCount or haitaoCount is above zero. The spinner
        // is shown only if onDataLoaded or error has already attached an adapter.
        if (tabAdapter != null && tabAdapter.getCountInfo() != null && isVisibleToUser) {
            if (viewModel.getPage() == 0 && tabAdapter.getCountInfo().homePageCount > 0) {
                if (recyclerView.getAdapter() != null) {
                    recyclerView.setRefreshing(true);
                }
                loadData();

            } else if (viewModel.getPage() == 1 && tabAdapter.getCountInfo().inlandCount > 0) {
                if (recyclerView.getAdapter() != null) {
                    recyclerView.setRefreshing(true);
                }
                loadData();
            } else if (viewModel.getPage() == 2 && tabAdapter.getCountInfo().haitaoCount > 0) {
                if (recyclerView.getAdapter() != null) {
                    recyclerView.setRefreshing(true);
                }
                loadData();
            }

        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        viewModel = new RecommendListPresenter(context);
        adapter = new MainAdapter(getContext());
        viewModel.setPageSize(pageSize);
        viewModel.setAdapter(adapter);
        initViewModel(viewModel);
    }

    @Override
    public void error(String errorHint) {
        // Attaching the adapter here also lets later setUserVisibleHint calls show the refresh
        // spinner, because that check tests getAdapter for non-null.
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyImageView(R.drawable.ic_signal_wifi_off_black_24dp);


        recyclerView.setEmptyTitleText(R.string.empty_data);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CustomRecyclerViewAdapter sets "type" to 0, 1 or 2, and it becomes the presenter's page
        // at setPage below.
        int page = getArguments().getInt("type");

        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        if (viewModel.getPage() == 0) {
            fab.setOnClickListener(fabClickListener);

        }
        fastScroller.setRecyclerView(recyclerView.getRecyclerView());
        // The tab strip is looked up in the activity's decor view, not in this fragment's layout;
        // its adapter supplies the per-page counts read in setUserVisibleHint.
        tabLayout = getView(getBaseActivity().getWindow().getDecorView(), R.id.tabs);
        tabAdapter = (CustomRecyclerViewAdapter) tabLayout.getAdapter();
        viewModel.setPage(page);

        layoutManager = (LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager();

        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.color_transparent_10)
                .size(Utils.dip2px(8))
                .build();

        recyclerView.addItemDecoration(decoration);
        recyclerView.setupMoreListener(BaseMainFragmentLoadMoreListener.create(this), pageSize);
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down hides the floating button and scrolling up shows it; a dy of zero
                // leaves it as it is.
                if (dy > 0) {
                    fab.setVisibility(View.GONE);
                }

                if (dy < 0) {
                    fab.setVisibility(View.VISIBLE);
                }

                // finish a scroll whose target was not yet laid out
                if (scrollPending) {
                    scrollPending = false;
                    // distance is the target's index among the attached children: target 30 with
                    // row 25 first visible gives child 5, and scrolling by its top puts row 30 at
                    // the top. The flag clears before the check, so an out-of-range distance drops
                    // the alignment.
                    int distance = scrollTarget - layoutManager.findFirstVisibleItemPosition();
                    if (distance >= 0 && distance < BaseMainFragment.this.recyclerView.getRecyclerView().getChildCount()) {
                        int top = BaseMainFragment.this.recyclerView.getRecyclerView().getChildAt(distance).getTop();
                        BaseMainFragment.this.recyclerView.getRecyclerView().scrollBy(0, top);
                    }
                }
            }
        });
        loadData();
        recyclerView.setRefreshListener(BaseMainFragmentRefreshListener.create(this));
    }

    private void requestLoadMore(int itemCount, int itemsLeft, int lastVisible) {
        viewModel.loadMore(BaseMainFragmentLoadMoreAction.create(this));
    }

    /**
     * Picks a path from where the target sits: at or above the first visible row, scrollToPosition
     * handles it directly; inside the visible range, scrolling by that child's top aligns it;
     * below the range, scrollToPosition only brings it into view, so scrollPending lets the scroll
     * listener align it afterwards.
     */
    private void scrollTo(int position) {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (position <= firstPosition) {
            recyclerView.getRecyclerView().scrollToPosition(position);
        } else if (position <= lastPosition) {
            int top = recyclerView.getRecyclerView().getChildAt(position - firstPosition).getTop();
            recyclerView.getRecyclerView().scrollBy(0, top);
        } else {
            recyclerView.getRecyclerView().scrollToPosition(position);
            scrollPending = true;
        }
    }


    /**
     * Takes the same three cases as scrollTo, using the animated scroll calls.
     */
    private void smoothScrollTo(int position) {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (position <= firstPosition) {
            recyclerView.getRecyclerView().smoothScrollToPosition(position);
        } else if (position <= lastPosition) {
            int top = recyclerView.getRecyclerView().getChildAt(position - firstPosition).getTop();
            recyclerView.getRecyclerView().smoothScrollBy(0, top);
        } else {
            recyclerView.getRecyclerView().smoothScrollToPosition(position);
            scrollPending = true;
        }
    }

    private void scrollToTop(View view) {
        smoothScrollTo(0);
    }

    /**
     * The RefreshTabEvent carries the page index, which matches the types that onRefreshTab zeroes
     * counts for; the adapter is set on the list only if none is attached yet.
     */
    private void onDataLoaded(Boolean data) {
        EventBus.getDefault().post(new RefreshTabEvent(viewModel.getPage()));

        adapter.setHasHeader(viewModel.hasBanners());
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
    }

    private void updateLoadCount(Boolean data) {
        recyclerView.setLoadCount(data);
    }

    private void refresh() {
        loadData();
    }

    /**
     * These static forwarders let code outside the class trigger a refresh, a load-count update, a
     * data result, a fab click or a load-more on a given fragment.
     */
    public static void refreshFrom(BaseMainFragment baseMainFragment) {
        baseMainFragment.refresh();
    }

    public static void handleLoadCount(BaseMainFragment baseMainFragment, Boolean data) {
        baseMainFragment.updateLoadCount(data);
    }

    public static void handleDataLoaded(BaseMainFragment baseMainFragment, Boolean data) {
        baseMainFragment.onDataLoaded(data);
    }
    public static void onFabClick(BaseMainFragment baseMainFragment, View view) {
        baseMainFragment.scrollToTop(view);
    }

    public static void loadMore(BaseMainFragment baseMainFragment, int itemCount, int itemsLeft, int lastVisible) {
        baseMainFragment.requestLoadMore(itemCount, itemsLeft, lastVisible);
    }
}
