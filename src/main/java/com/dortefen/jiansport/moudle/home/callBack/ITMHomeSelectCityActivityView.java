/*
 * View contract for the city picker, with no methods beyond IWYBaseView.
 */
package com.dortefen.jiansport.moudle.home.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMHomeSelectCityActivityView extends IWYBaseView {

}
