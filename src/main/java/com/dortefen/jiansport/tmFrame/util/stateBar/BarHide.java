package com.dortefen.jiansport.tmFrame.util.stateBar;

/**
 * Depiction：Bar显示的状态
 */
public enum BarHide {
    /**
     * 隐藏状态栏
     */
    FLAG_HIDE_STATUS_BAR,

    /**
     * 隐藏导航栏
     */
    FLAG_HIDE_NAVIGATION_BAR,
    /**
     * 隐藏状态栏和导航栏
     */
    FLAG_HIDE_BAR,
    /**
     * 显示 Bar
     */
    FLAG_SHOW_BAR

}
