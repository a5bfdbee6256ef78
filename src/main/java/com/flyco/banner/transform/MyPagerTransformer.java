/*
 * Scales ViewPager pages vertically by their distance from the centre: full height at position 0,
 * down to 0.75 at one page away and beyond. Neighbouring pages are also shifted about two pixels
 * toward the centre.
 */
package com.flyco.banner.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

public class MyPagerTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) { // [-Infinity, -1)
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // [-1, 1]
            // Linear scale: position 0 gives 1.0, ±0.5 gives 0.875 and ±1 gives 0.75.
            float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            // Translation is set only for a nonzero position, so a page at exactly 0 keeps the
            // offset set on an earlier call.
            if (position > 0) {
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);
        } else { // (1, +Infinity]
            // This page is way off-screen to the right.
            page.setScaleY(MIN_SCALE);
        }
    }
}
