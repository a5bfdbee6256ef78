/*
 * ViewPager that intercepts a touch stream once x moves more than 4 pixels from the stored
 * reference point, and otherwise returns ViewPager's own interception decision.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TMGuideViewPager extends ViewPager {

    Context context;
    
    public TMGuideViewPager(Context context) {
        this(context, null);
    }

    public TMGuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context; 
    }
    
    /**
     * Reference x, reset on ACTION_DOWN and on each event within 4 pixels; so steps of 3 pixels
     * (100, 103, 106) never trigger interception here.
     */
    float preX;
    public boolean onInterceptTouchEvent(MotionEvent ev) {
       
        boolean predealResult = super.onInterceptTouchEvent(ev);

        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
          // Remember our initial down event location.
        	preX = ev.getX();
        	
          return predealResult;
        } 

        //横向移动超过4像素时拦截事件
        if(Math.abs(ev.getX()-preX)>4.0f){
            //屏蔽系统的方法,并且设置成我们的move事件。
            predealResult = true;
        }else{
        	preX = ev.getX();
        }
        
        return predealResult;              
    }

}
