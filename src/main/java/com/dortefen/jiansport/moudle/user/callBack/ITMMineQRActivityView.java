/*
 * Marker view contract for the QR page, adding nothing to ITMBaseView.
 */
package com.dortefen.jiansport.moudle.user.callBack;

import com.dortefen.jiansport.base.view.ITMBaseView;

public interface ITMMineQRActivityView extends ITMBaseView {
}
