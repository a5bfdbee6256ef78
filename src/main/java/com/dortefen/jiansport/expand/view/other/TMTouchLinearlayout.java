/*
 * A LinearLayout that records where the latest touch went down, in coordinates relative to this
 * layout, in the public x and y fields.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class TMTouchLinearlayout extends LinearLayout {

    public int x = 0;
    public int y = 0;

    public TMTouchLinearlayout(Context context) {
        super(context);
    }

    public TMTouchLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTouchLinearlayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = (int) ev.getX();
                y = (int) ev.getY();
                break;
        }
        // The coordinates are recorded before any child sees the event, and the event is always
        // passed on. Touch handling inside the layout is therefore unchanged.
        return super.dispatchTouchEvent(ev);
    }
}
