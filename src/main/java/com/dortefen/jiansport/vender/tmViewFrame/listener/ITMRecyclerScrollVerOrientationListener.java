/*
 * Two callbacks with no arguments, for when a finger touches the list and when it lifts off.
 */
package com.dortefen.jiansport.vender.tmViewFrame.listener;

public interface ITMRecyclerScrollVerOrientationListener {

    // 手指按下时
    public void fingerDown();

    // 手指离开时
    public void fingerUp();

}
