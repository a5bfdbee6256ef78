/*
 * Turns the horizontal ViewPager into a vertical one. The page transformer cancels each page's
 * normal horizontal offset and moves it vertically instead. Touch events have their x and y
 * swapped, scaled to the view's size, before the base class sees them. So a vertical drag is
 * handled as the horizontal swipe the base class expects.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下翻页的 ViewPager：页面变换把横向位移换成纵向，触摸事件交换 x、y 后交给 ViewPager 处理。
 */
public class TMVerticalViewPager extends ViewPager {

    public TMVerticalViewPager(Context context) {
        this(context, null);
    }

    public TMVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The first argument, true, makes pages draw in reverse order, so the next page draws
        // beneath the current one.
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Pages more than one page away are made fully transparent.
            if (position < -1 || position > 1) {
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // 抵消默认的横向滑动，改成纵向
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        }
    }

    /**
     * 交换触摸点的 x、y（按宽高比例换算）
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is zero, so the event is passed on unchanged to avoid dividing by
        // zero.
        if (width == 0 || height == 0) return ev;
        float newX = (ev.getY() / height) * width;
        // For example, with a width of 1080 and a height of 1920, the point (270, 1440) becomes
        // (810, 480). The vertical position becomes the horizontal one.
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Applying the swap a second time gives back the original coordinates, so children that
        // receive the event get the real ones.
        swapXY(ev);//还原给子 view
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The event is not swapped back here, because this view consumes it.
        return super.onTouchEvent(swapXY(ev));
    }
}
