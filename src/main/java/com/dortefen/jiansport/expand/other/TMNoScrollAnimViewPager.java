/*
 * A ViewPager whose one-argument setCurrentItem jumps without the smooth scroll. setNoScroll(true)
 * makes it ignore touch, so swipes cannot change pages and only code can.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 切页没有滑动动画的 ViewPager: setCurrentItem(int) 直接跳到目标页;
 * setNoScroll(true) 后手指不能左右滑动切页, 只能由代码切换。
 */
public class TMNoScrollAnimViewPager extends ViewPager {

    /**
     * 是否禁止手势滑动
     */
    private boolean noScroll = false;

    public TMNoScrollAnimViewPager(Context context) {
        super(context);
    }

    public TMNoScrollAnimViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否禁止手势滑动
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            // Returning false leaves the event unconsumed, so the pager does not move and the
            // parent can take it.
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不拦截, 子 View 照常收到点击
        if (noScroll) {
            // Without interception, taps and scrolls inside the pages still go to their children.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload is forced to false; callers of setCurrentItem(item, true) still get
        // the animated scroll.
        super.setCurrentItem(item, false);
    }
}
