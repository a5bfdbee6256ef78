/*
 * Three callbacks: postContentList takes a list of TMUserContentVo, postContentList_Single takes
 * one item, and postContentTopicList takes a list of TMTopicVo.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;

import java.util.List;

public interface ITMTopicMaidanView extends ITMBaseView {

    void postContentList(List<TMUserContentVo> data);
    void postContentList_Single(TMUserContentVo tmUserContentVo);

    void postContentTopicList(List<TMTopicVo> data);
}
