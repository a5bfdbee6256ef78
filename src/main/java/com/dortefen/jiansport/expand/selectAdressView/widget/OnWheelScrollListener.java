package com.dortefen.jiansport.expand.selectAdressView.widget;

/**
 * Interface for scrolling listener.
 */
/**
 * ScrollListener 滚轮监听
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
