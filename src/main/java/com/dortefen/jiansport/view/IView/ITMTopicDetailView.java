/*
 * Adds one callback, postContentList, that takes a single TMUserContentVo rather than a list.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.TMUserContentVo;

public interface ITMTopicDetailView extends ITMBaseView {

    void postContentList(TMUserContentVo data);
}
