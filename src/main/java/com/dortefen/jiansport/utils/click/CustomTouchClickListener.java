/*
 * A touch listener that returns false for every event, so it never consumes a touch and the view's
 * normal handling goes on.
 */
package com.dortefen.jiansport.utils.click;

import android.view.MotionEvent;
import android.view.View;

public class CustomTouchClickListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
