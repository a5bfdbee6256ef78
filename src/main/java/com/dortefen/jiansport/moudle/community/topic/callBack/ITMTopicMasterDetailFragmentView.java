/*
 * View callback contract for the topic-master detail fragment, declaring no extra methods.
 */
package com.dortefen.jiansport.moudle.community.topic.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMTopicMasterDetailFragmentView extends IWYBaseView {
}
