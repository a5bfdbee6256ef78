package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;

/**
 * 功能描述：教练列表页更新UI
 */
public interface ITMWorkRoomSkillCoachListActivityView extends ITMBaseView{

}
