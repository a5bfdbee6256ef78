/*
 * Wraps both touch entry points of ViewPager in the same guard. Everything else is plain ViewPager
 * behavior.
 */
package com.dortefen.jiansport.expand.photoBrowser;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览用的 ViewPager。图片在双指缩放时, 支持库 ViewPager 偶尔会因手指序号失效抛出
 * IllegalArgumentException (pointerIndex out of range), 这里吞掉该次事件而不崩溃。
 */
public class TMPhotoBrowserViewPager extends ViewPager {

    public TMPhotoBrowserViewPager(Context context) {
        super(context);
    }

    public TMPhotoBrowserViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not intercept, so the event stays with the
            // child page.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false reports the event as not consumed. Touch handling carries on
            // normally with the next event.
            return false;
        }
    }
}
