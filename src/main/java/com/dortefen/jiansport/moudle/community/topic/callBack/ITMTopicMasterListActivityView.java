/*
 * View callback contract for the topic-master list activity, with no added methods.
 */
package com.dortefen.jiansport.moudle.community.topic.callBack;

import com.dortefen.jiansport.base.view.ITMBaseView;

public interface ITMTopicMasterListActivityView extends ITMBaseView {
}
