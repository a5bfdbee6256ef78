/*
 * Adds one callback that takes a single TMDaRenVipDetailVo object rather than a list.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.daRen.TMDaRenVipDetailVo;

/**
 * 运动大人view
 */
public interface ITMJianSportDaRenView extends ITMBaseView {
    void getMasterLevelDetails(TMDaRenVipDetailVo data);
}
