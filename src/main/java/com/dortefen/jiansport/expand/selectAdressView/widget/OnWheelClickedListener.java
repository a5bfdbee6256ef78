package com.dortefen.jiansport.expand.selectAdressView.widget;

/**
 * Wheel clicked listener interface.
 */
/**
 * WheelClickedListener 点击的监听
 */
public interface OnWheelClickedListener {

    /**
     * Callback method to be invoked when current item clicked
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
