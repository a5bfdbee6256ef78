/*
 * A page pager built on TMNoPreloadViewPager whose swipe paging can be switched off with
 * setCanScroll. While canScroll is false, both touch overrides return false, so finger drags
 * neither steal events from child views nor move pages. Code that calls setCurrentItem or scrollTo
 * still changes pages either way.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TMScrollControlViewPager extends TMNoPreloadViewPager {

    // 是否可以滚动
    private boolean canScroll = true;

    public TMScrollControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMScrollControlViewPager(Context context) {
        super(context);
    }

    /**
     * 设置其是否能滚动
     */
    public void setCanScroll(boolean enable) {
        this.canScroll = enable;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here and in onInterceptTouchEvent, instead of calling the parent, is
        // what stops drag handling entirely.
        if (!canScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
