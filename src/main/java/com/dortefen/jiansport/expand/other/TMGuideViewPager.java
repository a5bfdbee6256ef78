/*
 * ViewPager that claims a gesture once the finger moves more than 4 pixels horizontally from the
 * last recorded x.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TMGuideViewPager extends ViewPager {
    Context context;

    public TMGuideViewPager(Context context) {
        this(context,null);
    }

    public TMGuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    float preX;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super runs on every event so ViewPager keeps its drag state even when true is returned
        // here.
        boolean onLeft=super.onInterceptTouchEvent(ev);
        if (ev.getAction()==MotionEvent.ACTION_DOWN){
            preX=ev.getX();
        }else {
            // Example: down at 100, a move to 103 resets preX to 103, then a move to 108 differs
            // by 5 and intercepts.
            if (Math.abs(ev.getX()-preX)>4) {
                return true;
            }else {
                preX=ev.getX();
            }
        }
        return onLeft;
    }
}
