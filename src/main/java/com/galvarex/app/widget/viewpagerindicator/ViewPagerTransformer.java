/*
 * Positions pages during a swipe. Every property set in one branch is reset in the other, because
 * pages are reused views and keep their last transform.
 */
package com.galvarex.app.widget.viewpagerindicator;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transitions for a ViewPager. SLIDE_OVER: the page leaving to the left stays put, shrinks a
 * little and fades, while the next page slides over it.
 */
public class ViewPagerTransformer implements ViewPager.PageTransformer {

    public enum TransformType {
        SLIDE_OVER
    }

    private static final float MIN_SCALE = 0.85f;

    private final TransformType transformType;

    public ViewPagerTransformer(TransformType transformType) {
        this.transformType = transformType;
    }

    @Override
    public void transformPage(View page, float position) {
        if (transformType == TransformType.SLIDE_OVER && position < 0 && position > -1) {
            // position runs from 0 to -1 as the page leaves to the left.
            float scale = 1f + (1f - MIN_SCALE) * position;
            page.setTranslationX(-page.getWidth() * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(1f + position);
        } else {
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f);
        }
    }
}
