/*
 * Scroll view meant to sit inside another scrolling parent. While a finger moves over it, it asks
 * its parent not to intercept, so the drag scrolls this view; on release it hands interception
 * back.
 */
package com.dortefen.jiansport.expand.view.fabu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 滑动冲突，详情底部滚动视图事件拦截
 */

public class TMFaBuActivityInputScrollView extends ScrollView{
    Context context;
    public TMFaBuActivityInputScrollView(Context context) {
        this(context,null);
    }

    public TMFaBuActivityInputScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TMFaBuActivityInputScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction()==MotionEvent.ACTION_MOVE){
            // Requested again on every move event. The parent clears this request at each new down
            // event, so it never carries over from one gesture to the next.
            getParent().requestDisallowInterceptTouchEvent(true);
            //当父布局ScrollView的子布局Button为可点击时，需避免ScrollView拦截子布局Button的触摸事件
        }else if (ev.getAction()==MotionEvent.ACTION_UP){
            getParent().requestDisallowInterceptTouchEvent(false);
            //当点击事件为点击Button释放手势时表明本次触摸事件结束，子布局Button交出触摸事件，避免父Scrollview无法响应滚动事件其他状态
        }
        return super.dispatchTouchEvent(ev);

    }
}
