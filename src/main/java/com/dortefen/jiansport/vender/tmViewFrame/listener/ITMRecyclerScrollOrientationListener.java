/*
 * Callbacks for scrolling: scroll and scrollFullListener receive totals on both axes, while top,
 * bottom, left and right each receive one int about the edge item.
 */
package com.dortefen.jiansport.vender.tmViewFrame.listener;

public interface ITMRecyclerScrollOrientationListener {

    // 正在滑动
    public void scroll(int totalX, int totalY);

    // 全监听滑动
    public void scrollFullListener(int totalX, int totalY);

    // 顶部
    public void top(int isFirstViewCompletelyVisible);

    // 底部
    public void bottom(int isLastViewCompletelyVisible);

    // 左侧
    public void left(int isFirstViewCompletelyVisible);

    // 右侧
    public void right(int isLastViewCompletelyVisible);

}
