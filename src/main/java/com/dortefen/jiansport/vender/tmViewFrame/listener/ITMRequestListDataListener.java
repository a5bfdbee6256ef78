/*
 * Asks the owner to load list data for an index and a keyword.
 */
package com.dortefen.jiansport.vender.tmViewFrame.listener;

import com.dortefen.jiansport.base.ITMBaseListener;

public interface ITMRequestListDataListener extends ITMBaseListener {

    // 请求列表数据
    public void requestData(int index, String keyword);

}
