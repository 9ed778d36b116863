/*
 * Supplies pager page counts from a list of titles, with an infinite mode in which two or more
 * titles report Integer.MAX_VALUE pages so the pager can keep scrolling. Both constructors read
 * the title count once, so later changes to the stored list do not change the count.
 */
package com.galvarex.app.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    List<String> titles;
    private final FragmentManager fragmentManager;
    private ViewGroup container;
    int count = 0;
    boolean infinite = true;

    /**
     * titles must be non-null, since its size is read at once.
     */
    public BaseFragmentPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
        count = titles.size();
        fragmentManager = fm;
    }

    public BaseFragmentPagerAdapter(FragmentManager fm, List<String> titles, boolean infinite) {
        super(fm);
        this.titles = titles;
        count = titles.size();
        this.infinite = infinite;
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // No title or a single title gives that many pages, even in infinite mode, so a lone page
        // never loops.
        if (count <= 1) {
            return count;
        }
        // Example: three titles give Integer.MAX_VALUE pages when infinite and 3 when not.
        return infinite ? Integer.MAX_VALUE : count;
    }

}
