/*
 * Marker view contract for the demand payment page; it adds nothing beyond the base view.
 */
package com.dortefen.jiansport.moudle.pay.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMZhiFuFromDemandActivityView extends IWYBaseView{

}
