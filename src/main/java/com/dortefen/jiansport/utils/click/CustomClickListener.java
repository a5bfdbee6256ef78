/*
 * Subclasses put their handling in click(v), which onClick runs only when more than one second has
 * passed since the last accepted click. The first click always passes because mLastClickTime
 * starts at 0.
 */
package com.dortefen.jiansport.utils.click;

import android.view.View;

/**
 * 防止重复点击的点击监听，两次点击间隔需大于 timeInterval
 */
public abstract class CustomClickListener implements View.OnClickListener {

    private long mLastClickTime;
    private  long timeInterval = 1000;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastClickTime > timeInterval) {
            click(v);
            // The time is recorded only after click(v) returns, so a click that throws does not
            // start the one-second window.
            mLastClickTime = currentTimeMillis;
        }
    }

    public abstract void click(View v);
}
