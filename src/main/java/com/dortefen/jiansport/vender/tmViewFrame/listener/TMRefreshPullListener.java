/*
 * A single callback with no arguments for a pull-to-refresh gesture.
 */
package com.dortefen.jiansport.vender.tmViewFrame.listener;

import com.dortefen.jiansport.base.ITMBaseListener;

public interface TMRefreshPullListener extends ITMBaseListener {

    public void refreshPull();

}
