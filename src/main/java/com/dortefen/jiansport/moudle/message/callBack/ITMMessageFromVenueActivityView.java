/*
 * Defines the view contract for the venue message page; it adds nothing to IWYBaseView.
 */
package com.dortefen.jiansport.moudle.message.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMMessageFromVenueActivityView extends IWYBaseView {
}
