/*
 * Extends ITMBaseView with getUserGetValList, a callback that receives a list of TMEarnVarVo.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.var.TMEarnVarVo;

import java.util.List;

public interface ITMEarnJianVarView2 extends ITMBaseView{

    void getUserGetValList(List<TMEarnVarVo> data);
}
