/*
 * Contract for the venue ranking screen. It extends ITMBaseView and adds nothing.
 */
package com.dortefen.jiansport.moudle.venue.callBack;

import com.dortefen.jiansport.base.view.ITMBaseView;

public interface ITMVenueRankActivityView extends ITMBaseView {
}
