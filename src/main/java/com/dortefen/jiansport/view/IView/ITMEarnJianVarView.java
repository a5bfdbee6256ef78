package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;

/**
 * 视图层
 */
public interface ITMEarnJianVarView extends ITMBaseView {

}
