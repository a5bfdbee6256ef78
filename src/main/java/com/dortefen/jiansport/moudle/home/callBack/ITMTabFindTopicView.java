/*
 * Topic tab view contract, built on ITMBaseView rather than IWYBaseView.
 */
package com.dortefen.jiansport.moudle.home.callBack;

import com.dortefen.jiansport.base.view.ITMBaseView;

public interface ITMTabFindTopicView extends ITMBaseView {

}
