/*
 * A page-change listener base that ignores scroll progress and scroll-state events, leaving
 * subclasses to implement only onPageSelected.
 */
package com.dortefen.jiansport.expand;

import android.support.v4.view.ViewPager;

public abstract class TMViewPagerScrollAfterListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
