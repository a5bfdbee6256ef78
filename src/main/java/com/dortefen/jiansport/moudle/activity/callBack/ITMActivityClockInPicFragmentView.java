/*
 * Marker view interface that declares no methods beyond those of IWYBaseView.
 */
package com.dortefen.jiansport.moudle.activity.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMActivityClockInPicFragmentView extends IWYBaseView {

}
