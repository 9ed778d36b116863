/*
 * Search screen with a floating search bar above four grids: hot words, categories, overseas shops
 * and inland shops, all taken from a HomeDataSource. Text changes come in through dispatchSearch
 * and end in showSuggestions or setSuggestions; grid taps come in through the static dispatch
 * methods and end in openSearchPage with a keyword or openSearchCategory with the tapped item and
 * a SearchType. The listener classes in this package read binding and viewModel directly, so both
 * must be set in onCreate before any listener can fire.
 */
package com.galvarex.app.ui.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.galvarex.app.R;
import com.galvarex.app.ui.base.BaseRevealActivity;
import com.galvarex.app.ui.search.SearchCategoryActivity;
import com.galvarex.app.ui.search.SearchPageActivity;
import com.galvarex.app.util.DrawableHelper;

import java.util.List;

import unnamed.HomeDataSource;
import unnamed.SearchActivityBinding;
import unnamed.SearchFilterPromoClickListener;
import unnamed.SearchFilterCategoryClickListener;
import unnamed.SearchFilterOuterShopClickListener;
import unnamed.SearchFilterInnerShopClickListener;
import unnamed.SearchFilterHistoryAction;
import unnamed.SearchFilterHomeListener;
import unnamed.SearchQueryChangeListener;
import unnamed.SearchFilterSuggestAction;
import android.databinding.DataBindingUtil;

public class SearchFilterActivity extends BaseRevealActivity {


    /**
     * Passed as the type extra to SearchCategoryActivity; OutterShop marks overseas shops and
     * InnerShop inland ones.
     */
    public enum SearchType {
        Programa, Category, InnerShop, OutterShop;
    }

    SearchActivityBinding binding;

    HomeDataSource viewModel;

    /**
     * When the new text is non-empty, matching suggestions are fetched; when it is empty, the
     * saved history is loaded instead.
     */
    private void searchSuggestions(String oldQuery, String newQuery) {
        // Progress shows only while a suggest request runs and showSuggestions hides it when
        // results arrive; the empty branch hides it as well, because history results go to
        // setSuggestions, which leaves progress alone.
        if ((!TextUtils.isEmpty(newQuery))) {
            binding.floatingSearchView.showProgress();
            viewModel.suggest(newQuery, SearchFilterSuggestAction.create(this));
        } else {
            binding.floatingSearchView.hideProgress();
            viewModel.loadHistory(SearchFilterHistoryAction.create(this));
        }
    }

    private void setSuggestions(List<SearchSuggestion> list) {
        binding.floatingSearchView.swapSuggestions(list);
    }

    private void showSuggestions(List<SearchSuggestion> list) {
        binding.floatingSearchView.hideProgress();
        binding.floatingSearchView.swapSuggestions(list);
    }

    private void goBack() {
        onBackPressed();
    }


    // Entry points for the listener classes.
    public static void navigateBack(SearchFilterActivity activity) {
        activity.goBack();
    }

    public static void dispatchSetSuggestions(SearchFilterActivity activity, List list) {
        activity.setSuggestions(list);
    }

    public static void dispatchShowSuggestions(SearchFilterActivity activity, List list) {
        activity.showSuggestions(list);
    }

    public static void dispatchSearch(SearchFilterActivity activity, String oldQuery, String newQuery) {
        activity.searchSuggestions(oldQuery, newQuery);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created before the layout so its lists are ready for the adapters
        // below.
        viewModel = new HomeDataSource(this);
        initViewModel(viewModel);
        // With the LOLLIPOP flag set the window is transparent behind the reveal background;
        // otherwise it is filled with base_color.
        if (DrawableHelper.LOLLIPOP) {
            getWindow().setBackgroundDrawableResource(R.color.transparent);
        } else {
            getWindow().setBackgroundDrawableResource(R.color.base_color);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        setupReveal(savedInstanceState, binding.revealBackground, binding.floatingSearchView, binding.scrollView);
        animateViewsIn(binding.floatingSearchView);

        // An empty hot-word list hides both the promo grid and its label, leaving no promo cells
        // to tap.
        if (viewModel.getHotWords().size() > 0) {
            PromoAdapter adapter = new PromoAdapter(this);
            adapter.setItems(viewModel.getHotWords());
            binding.gridAppPromo.setAdapter(adapter);
        } else {
            binding.gridAppPromo.setVisibility(View.GONE);
            binding.textAppPromo.setVisibility(View.GONE);
        }
        CategoryAdapter categoryAdapter = new CategoryAdapter(this);
        categoryAdapter.setItems(viewModel.getCategories());
        // The same ShopAdapter class serves both shop grids, each with its own list.
        ShopAdapter outerShopAdapter = new ShopAdapter(this);
        outerShopAdapter.setItems(viewModel.getOverseas());

        ShopAdapter innerShopAdapter = new ShopAdapter(this);
        innerShopAdapter.setItems(viewModel.getInlands());

        binding.gridFilter.setAdapter(categoryAdapter);
        binding.gridOuter.setAdapter(outerShopAdapter);
        binding.gridInner.setAdapter(innerShopAdapter);

        // Each grid's position maps straight into the list its adapter was given, which the click
        // handlers below rely on.
        binding.gridAppPromo.setOnItemClickListener(SearchFilterPromoClickListener.create(this));
        binding.gridFilter.setOnItemClickListener(SearchFilterCategoryClickListener.create(this));
        binding.gridOuter.setOnItemClickListener(SearchFilterOuterShopClickListener.create(this));
        binding.gridInner.setOnItemClickListener(SearchFilterInnerShopClickListener.create(this));

        // The parent of the search query section inside the search view gets a base_color
        // background.
        View container = (View) getView(R.id.search_query_section).getParent();
        container.setBackgroundResource(R.color.base_color);


        binding.floatingSearchView.setShowMoveUpSuggestion(true);

        // SuggestionBindCallback casts every suggestion to HistorySuggestion, so suggest and
        // history results must be HistorySuggestion items.
        binding.floatingSearchView.setOnBindSuggestionCallback(new SuggestionBindCallback(this));


        // SearchBarFocusListener loads history on focus and SearchActionListener opens the search
        // page on submit or suggestion tap.
        binding.floatingSearchView.setOnFocusChangeListener(new SearchBarFocusListener(this));
        binding.floatingSearchView.setOnQueryChangeListener(SearchQueryChangeListener.create(this));
        binding.floatingSearchView.setOnHomeActionClickListener(SearchFilterHomeListener.create(this));
        binding.floatingSearchView.setOnSearchListener(new SearchActionListener(this));


    }

    /**
     * position comes from gridInner, whose adapter holds getInlands(), so the two lists line up
     * one to one.
     */
    private void onInnerShopItemClick(AdapterView parent, View view, int position, long id) {
        openSearchCategory(viewModel.getInlands().get(position), SearchType.InnerShop);
    }

    /**
     * Same mapping as the inland grid, against getOverseas and gridOuter.
     */
    private void onOuterShopItemClick(AdapterView parent, View view, int position, long id) {
        openSearchCategory(viewModel.getOverseas().get(position), SearchType.OutterShop);
    }

    /**
     * position indexes getCategories, the list given to categoryAdapter on gridFilter.
     */
    private void onCategoryItemClick(AdapterView parent, View view, int position, long id) {
        openSearchCategory(viewModel.getCategories().get(position), SearchType.Category);
    }

    /**
     * A hot word opens the plain search page with its name as keyword instead of a category page.
     */
    private void onPromoItemClick(AdapterView parent, View view, int position, long id) {
        openSearchPage(viewModel.getHotWords().get(position).name);
    }

    public static void dispatchInnerShopItemClick(SearchFilterActivity activity, AdapterView parent, View view, int position, long id) {
        activity.onInnerShopItemClick(parent, view, position, id);
    }

    public static void dispatchOuterShopItemClick(SearchFilterActivity activity, AdapterView parent, View view, int position, long id) {
        activity.onOuterShopItemClick(parent, view, position, id);
    }

    public static void dispatchCategoryItemClick(SearchFilterActivity activity, AdapterView parent, View view, int position, long id) {
        activity.onCategoryItemClick(parent, view, position, id);
    }

    public static void dispatchPromoItemClick(SearchFilterActivity activity, AdapterView parent, View view, int position, long id) {
        activity.onPromoItemClick(parent, view, position, id);
    }

    /**
     * Starts this activity with the given screen location stored under reveal_start_location;
     * context is the launching activity.
     */
    public static void startFromLocation(int[] location, Activity context) {
        Intent i = new Intent(context, SearchFilterActivity.class);
        i.putExtra("reveal_start_location", location);
        context.startActivity(i);
    }

    @Override
    protected void onStop() {
        // Clearing focus on stop leaves the bar unfocused on return, so focusing it again calls
        // onFocus and reloads history.
        super.onStop();
        binding.floatingSearchView.clearSearchFocus();
    }

    public void openSearchPage(String text) {
        Intent intent = new Intent(getActivity(), SearchPageActivity.class);
        intent.putExtra("keyword", text);
        startActivity(intent);
        // Fade animations replace the default activity transition.
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    public void openSearchCategory(Parcelable parcelable, SearchType type) {
        Intent intent = new Intent(getActivity(), SearchCategoryActivity.class);
        intent.putExtra("KEY_DATA", parcelable);
        // SearchType is an enum, so it travels as a Serializable extra next to the Parcelable item
        // under KEY_DATA.
        intent.putExtra("type", type);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }


}
