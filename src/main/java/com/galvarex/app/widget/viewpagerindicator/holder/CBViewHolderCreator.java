/*
 * ConvenientBanner's adapter casts the Object result to Holder, calling once per page.
 */
package com.galvarex.app.widget.viewpagerindicator.holder;

/**
 * Makes one page holder (a Holder) for each page a ConvenientBanner shows.
 */
public interface CBViewHolderCreator {
    Object createHolder();
}
