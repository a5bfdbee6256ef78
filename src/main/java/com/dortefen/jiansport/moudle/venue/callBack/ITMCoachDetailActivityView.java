/*
 * Contract for the coach detail screen, inheriting every method from IWYBaseView.
 */
package com.dortefen.jiansport.moudle.venue.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMCoachDetailActivityView extends IWYBaseView {
}
