/*
 * Two comment callbacks, both receiving a TMCommentVo; only the map-list variant is not
 * deprecated.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;

public interface ITMPingLunListView extends ITMBaseView{
    /**
     * Deprecated; getContentCommentMapList below takes the same TMCommentVo argument.
     */
    @Deprecated
    void getContentCommentList(TMCommentVo pingLunVO);

    void getContentCommentMapList(TMCommentVo pingLunVO);

}
