/*
 * View contract for the apparatus page, adding nothing to ITMBaseView.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.callBack;

import com.dortefen.jiansport.base.view.ITMBaseView;

public interface ITMApparatusActivityView extends ITMBaseView {
}
