/*
 * Shows search results for one category, program, inland shop or overseas shop. onCreate builds
 * the toolbar frame and list, hooks up load-more and refresh, and adds a scroll listener that
 * toggles the floating button and finishes a pending scroll to the top. The search target comes
 * from the intent's URI query when no parcelable was passed, or otherwise from the parcelable and
 * a "type" extra. Each id is mapped through an Rx function and pushed into a presenter consumer
 * before loadFirstPage runs the search. The static parse methods turn string ids into Integer
 * values.
 */
package com.galvarex.app.ui.search;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvarex.app.R;
import com.galvarex.app.model.entity.Item;
import com.galvarex.app.model.entity.Programa;
import com.galvarex.app.ui.filter.SearchFilterActivity;
import com.galvarex.app.ui.home.BaseMainFragment;
import com.galvarex.app.util.Utils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import rx.Observable;

import unnamed.ProgramaIdFunc;
import unnamed.InnerShopIdFunc;
import unnamed.OuterShopIdFunc;
import unnamed.VendorQueryIdFunc;
import unnamed.SearchCategoryLoadMoreListener;
import unnamed.CategoryQueryIdFunc;
import unnamed.CategoryRefreshListener;
import unnamed.CategoryItemIdFunc;

public class SearchCategoryActivity extends BasePageActivity {

    SearchPageAdapter pageAdapter;

    /**
     * Every public parse method ends in Utils.getInteger through one private helper.
     */
    public static Integer parseUriCategoryId(String value) {
        return parseUriCategoryKey(value);
    }

    /**
     * The scroll values are not used. Each load-more request loads the next page.
     */
    private void loadMore(int itemCount, int itemsLeft, int lastVisible) {
        loadNextPage();
    }

    /**
     * Pull-to-refresh reruns the search from the first page rather than loading the next page.
     */
    public static void reloadOnRefresh(SearchCategoryActivity activity) {
        activity.reloadData();
    }

    /**
     * Static bridge so the load-more listener can reach the private loadMore; the three scroll
     * values are passed through unchanged.
     */
    public static void loadMoreFrom(SearchCategoryActivity activity, int itemCount, int itemsLeft, int lastVisible) {
        activity.loadMore(itemCount, itemsLeft, lastVisible);
    }

    public static Integer parseUriVendorId(String value) {
        return parseVendorKey(value);
    }

    public static Integer parseProgramId(String value) {
        return parseProgramKey(value);
    }


    private void reloadData() {
        loadFirstPage();
    }

    public static Integer parseCategoryId(String value) {
        return parseCategoryKey(value);
    }

    public static Integer parseOutterShopId(String value) {
        return parseOutterShopKey(value);
    }

    public static Integer parseInnerShopId(String value) {
        return parseInnerShopKey(value);
    }

    private static Integer parseInnerShopKey(String value) {
        return Utils.getInteger(value);
    }

    private static Integer parseOutterShopKey(String value) {
        return Utils.getInteger(value);
    }

    private static Integer parseCategoryKey(String value) {
        return Utils.getInteger(value);
    }

    private static Integer parseProgramKey(String value) {
        return Utils.getInteger(value);
    }

    private static Integer parseVendorKey(String value) {
        return Utils.getInteger(value);
    }

    private static Integer parseUriCategoryKey(String value) {
        return Utils.getInteger(value);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come first, because getView only finds frame_layout, fab and list
        // after the layout is in place.
        setContentView(R.layout.frame_with_toolbar);
        getLayoutInflater().inflate(R.layout.activity_vertical_recyclerview,
                (ViewGroup) getView(R.id.frame_layout));
        fab = getView(R.id.fab);
        fab.setOnClickListener(fabClickListener);
        listView = getView(R.id.list);
        // Assumes the list's RecyclerView uses a LinearLayoutManager; the cast fails for any other
        // manager, and scrollToPosition depends on this field.
        layoutManager = (LinearLayoutManager) listView.getRecyclerView().getLayoutManager();
        pageAdapter = new SearchPageAdapter(this);
        // The page size from BaseMainFragment is passed to the list with the load-more listener,
        // so the same size applies here and on the keyword search screen.
        listView.setupMoreListener(SearchCategoryLoadMoreListener.create(this), BaseMainFragment.pageSize);
        listView.setRefreshListener(CategoryRefreshListener.create(this));
        listView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down hides the button and scrolling up shows it; a callback with dy of
                // 0 leaves it as it is.
                if (dy > 0) fab.setVisibility(View.GONE);
                if (dy < 0) fab.setVisibility(View.VISIBLE);
                // complete a scroll to the top that the smooth scroll left short
                if (pendingScroll) {
                    // The flag is cleared on the first callback even if no correction follows, so
                    // one pending scroll gets at most one fix.
                    pendingScroll = false;
                    // Item 0's child index is its position minus the first visible position. It is
                    // only in range when item 0 is on screen as the first child; for example,
                    // first visible 0 with child top -40 gives scrollBy(0, -40), which brings it
                    // flush. A positive first position gives a negative index and is skipped.
                    int position = 0 - layoutManager.findFirstVisibleItemPosition();
                    if (position >= 0 && position < listView.getRecyclerView().getChildCount()) {
                        int top = listView.getRecyclerView().getChildAt(position).getTop();
                        listView.getRecyclerView().scrollBy(0, top);
                    }
                }
            }
        });
        listView.setEmptyTitleText(R.string.empty_search_text);
        listView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .colorResId(R.color.color_d2d2d2).build());
        // This branch needs an intent data URI, since its query parameters are read without a null
        // check.
        if (data == null) {
            Uri uri = getIntent().getData();
            String categoryId = uri.getQueryParameter("categoryId");
            String vendorId = uri.getQueryParameter("vendorId");
            String title = uri.getQueryParameter("title");
            // The toolbar keeps its default title when the URI has no title or an empty one.
            if (!TextUtils.isEmpty(title)) mToolbar.setTitle(title);
            // categoryId and vendorId are checked independently, so a URI with both pushes both
            // ids into the presenter.
            if (!TextUtils.isEmpty(categoryId)) {
                // Observable.just with map and subscribe runs at once on this thread, so the id
                // reaches the presenter before loadFirstPage at the end of onCreate.
                Observable.just(categoryId)
                        .map(CategoryQueryIdFunc.getInstance())
                        .subscribe(viewModel.getCategoryConsumer());
            }
            if (!TextUtils.isEmpty(vendorId)) {
                Observable.just(vendorId)
                        .map(VendorQueryIdFunc.getInstance())
                        .subscribe(viewModel.getInlandConsumer());
            }
        } else {
            // When a parcelable is passed, the "type" extra must be present, since switching on a
            // null enum throws.
            SearchFilterActivity.SearchType type =
                    (SearchFilterActivity.SearchType) getIntent().getSerializableExtra("type");
            // The case decides how the parcelable is cast and which consumer gets the id; any
            // other SearchType value sets no title and pushes no id.
            switch (type) {
                case Category:
                    Item category = (Item) data;
                    mToolbar.setTitle(category.name);
                    Observable.just(category.id)
                            .map(CategoryItemIdFunc.getInstance())
                            .subscribe(viewModel.getCategoryConsumer());
                    break;
                // A Programa takes its title from keyword rather than name, and its id goes to
                // getCategoryIdConsumer instead of getCategoryConsumer.
                case Programa:
                    Programa programa = (Programa) data;
                    mToolbar.setTitle(programa.keyword);
                    Observable.just(programa.id)
                            .map(ProgramaIdFunc.getInstance())
                            .subscribe(viewModel.getCategoryIdConsumer());
                    break;
                // Inner shops feed the inland consumer; outer shops, below, feed the haitao
                // consumer.
                case InnerShop:
                    Item shop1 = (Item) data;
                    mToolbar.setTitle(shop1.name);
                    Observable.just(shop1.id)
                            .map(InnerShopIdFunc.getInstance())
                            .subscribe(viewModel.getInlandConsumer());
                    break;
                case OutterShop:
                    Item shop2 = (Item) data;
                    mToolbar.setTitle(shop2.name);
                    Observable.just(shop2.id)
                            .map(OuterShopIdFunc.getInstance())
                            .subscribe(viewModel.getHaitaoConsumer());
                    break;
            }
        }
        // Runs after every id has been pushed, so the first search already carries the chosen
        // filter.
        loadFirstPage();
    }
}
