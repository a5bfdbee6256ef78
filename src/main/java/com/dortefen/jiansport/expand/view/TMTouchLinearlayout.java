/*
 * A LinearLayout that records where the latest press started, in view-relative coordinates, in the
 * public fields x and y. It does this before normal dispatch, so the children still receive every
 * event.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class TMTouchLinearlayout extends LinearLayout {
    public int x = 0;
    public int y = 0;
    public TMTouchLinearlayout(Context context) {
        super(context);
    }

    public TMTouchLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTouchLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press updates the fields, so during move and up events they still hold
        // the starting point. Extra fingers going down do not change them.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            x = (int) ev.getX();
            y = (int) ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }
}
