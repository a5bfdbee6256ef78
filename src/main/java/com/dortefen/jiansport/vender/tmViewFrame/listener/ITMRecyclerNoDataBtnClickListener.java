/*
 * Callback with no arguments for the button on an empty-data view.
 */
package com.dortefen.jiansport.vender.tmViewFrame.listener;

public interface ITMRecyclerNoDataBtnClickListener {

    public void click();

}
