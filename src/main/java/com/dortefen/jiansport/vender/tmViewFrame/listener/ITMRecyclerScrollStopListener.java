/*
 * Receives the new scroll state and the list's LinearLayoutManager.
 */
package com.dortefen.jiansport.vender.tmViewFrame.listener;

import android.support.v7.widget.LinearLayoutManager;

public interface ITMRecyclerScrollStopListener {

    public void stop(int newState, LinearLayoutManager linearLayoutManager);

}
