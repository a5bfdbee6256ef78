/*
 * Marker view contract adding no methods beyond those inherited from IWYBaseView.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMVideoDetailFromFullScreenView extends IWYBaseView {
}
