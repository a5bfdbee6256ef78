/*
 * View contract for the classroom page, adding nothing to ITMBaseView.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.callBack;

import com.dortefen.jiansport.base.view.ITMBaseView;

public interface ITMJianSportClassRoomActivityView extends ITMBaseView {
}
