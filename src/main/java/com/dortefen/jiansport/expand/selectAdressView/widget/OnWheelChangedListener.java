package com.dortefen.jiansport.expand.selectAdressView.widget;

/**
 * Interface for wheel changeListener listener
 */
/**
 * OnWheelChangedListener 滚轮改变监听
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changes
     * @param wheel the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
