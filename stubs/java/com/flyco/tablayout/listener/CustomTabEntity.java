/*
 * Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout.listener), which no package
 * registry serves. Written from the app's calls: what CommonTabLayout shows for one tab.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    /**
     * Drawable resource shown above the title while the tab is selected; 0 for none.
     */
    int getTabSelectedIcon();

    /**
     * Drawable resource shown above the title while the tab is not selected; 0 for none.
     */
    int getTabUnselectedIcon();
}
