/*
 * Marker view contract for the fans-list page, adding nothing to IWYBaseView.
 */
package com.dortefen.jiansport.moudle.user.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMUserFansListActivityView extends IWYBaseView {
}
