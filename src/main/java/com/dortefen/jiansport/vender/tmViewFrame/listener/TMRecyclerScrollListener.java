/*
 * Every method except scroll has an empty body here. Because the class is abstract, subclasses
 * must implement only scroll and override just the edge callbacks they need.
 */
package com.dortefen.jiansport.vender.tmViewFrame.listener;

public abstract class TMRecyclerScrollListener implements ITMRecyclerScrollOrientationListener {

    @Override
    public void scrollFullListener(int totalX, int totalY) {}

    @Override
    public void top(int isFirstViewCompletelyVisible) {}

    @Override
    public void bottom(int isLastViewCompletelyVisible) {}

    @Override
    public void left(int isFirstViewCompletelyVisible) {}

    @Override
    public void right(int isLastViewCompletelyVisible) {}

}
