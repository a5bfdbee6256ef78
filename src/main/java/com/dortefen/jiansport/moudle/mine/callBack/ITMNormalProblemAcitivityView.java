/*
 * Declares a view type that adds no methods to IWYBaseView.
 */
package com.dortefen.jiansport.moudle.mine.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMNormalProblemAcitivityView extends IWYBaseView {
}
