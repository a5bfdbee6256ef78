/*
 * Extends ITMBaseView with five result callbacks: two receive a TMUserContentVo, one a
 * TMCommentVo, one a TMAwardValHintVo and one a list of TMUserVo.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;

import java.util.List;

public interface ITMJoinTopicDetailView extends ITMBaseView {

    void postContentDetal(TMUserContentVo data);

    /**
     * Same signature as getContentCommentMapList in ITMPingLunListView, so one class can satisfy
     * both interfaces.
     */
    void getContentCommentMapList(TMCommentVo data);

    void postContentLike(TMAwardValHintVo data);

    void getContentCommentVO(TMUserContentVo data);

    void getUserFansOrOtherAttentionList(List<TMUserVo> data);
}
