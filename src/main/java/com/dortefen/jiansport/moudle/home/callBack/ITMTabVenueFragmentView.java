/*
 * Venue tab view contract, adding nothing to IWYBaseView.
 */
package com.dortefen.jiansport.moudle.home.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMTabVenueFragmentView extends IWYBaseView {

}
