/*
 * Contract for the venue detail screen, with no members beyond IWYBaseView.
 */
package com.dortefen.jiansport.moudle.venue.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMVenueDetailActivityView extends IWYBaseView {
}
