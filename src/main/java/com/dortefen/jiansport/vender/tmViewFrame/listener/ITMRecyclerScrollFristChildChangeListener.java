/*
 * Reports a change in the first visible position, giving the old and new values.
 */
package com.dortefen.jiansport.vender.tmViewFrame.listener;

public interface ITMRecyclerScrollFristChildChangeListener {

    public void fristPositionChange(int oldPosition, int newPositon);

}
