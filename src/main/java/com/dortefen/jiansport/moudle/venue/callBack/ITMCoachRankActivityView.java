/*
 * Contract for the coach ranking screen. It adds nothing to ITMBaseView.
 */
package com.dortefen.jiansport.moudle.venue.callBack;

import com.dortefen.jiansport.base.view.ITMBaseView;

public interface ITMCoachRankActivityView extends ITMBaseView {
}
