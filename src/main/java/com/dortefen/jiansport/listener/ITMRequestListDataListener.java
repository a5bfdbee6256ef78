package com.dortefen.jiansport.listener;

import com.dortefen.jiansport.base.ITMBaseListener;

/**
 * 请求下一页 数据监听
 */
public interface ITMRequestListDataListener extends ITMBaseListener {

    /**
     * @param nowPage  当前需要请求的 page
     * @param userId  当前用户 id
     */
    void requestData(int nowPage, String userId);

}
