/*
 * View contract for the sport-type explanation page; adds nothing to ITMBaseView.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.callBack;

import com.dortefen.jiansport.base.view.ITMBaseView;

public interface ITMSportTypeExplainActivityView extends ITMBaseView {
}
