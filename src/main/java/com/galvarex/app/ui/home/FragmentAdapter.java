/*
 * Feeds a fixed list of fragments and titles to a ViewPager through FragmentStatePagerAdapter, and
 * hands every page one shared RecyclerView.RecycledViewPool through setPool.
 */
package com.galvarex.app.ui.home;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvarex.app.ui.base.BaseFragment;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    RecyclerView.RecycledViewPool recycledViewPool;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;

        recycledViewPool = new RecyclerView.RecycledViewPool();

    }


    public @NonNull List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The page count and the titles come from two separate lists, so titles needs at least as
        // many entries as fragments.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Every fragment in the list must be a BaseFragment, or the cast throws
        // ClassCastException; the pool is set each time the pager asks for the page.
        BaseFragment fragment = (BaseFragment) fragments.get(position);
        fragment.setPool(recycledViewPool);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
