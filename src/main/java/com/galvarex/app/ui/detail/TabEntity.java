/*
 * Plain tab data for the flyco tab layout: a title plus selected and unselected icon resource ids,
 * returned as stored.
 */
package com.galvarex.app.ui.detail;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    public String title;
    /**
     * Left 0 unless assigned after construction.
     */
    public int selectedIcon;
    public int unselectedIcon;

    public TabEntity(String title) {
        this.title = title;
    }



    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }

}
