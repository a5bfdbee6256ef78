/*
 * Empty view contract for the signup management page, inheriting only IWYBaseView.
 */
package com.dortefen.jiansport.moudle.activity.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMActivitySignupManagerActivityView extends IWYBaseView {
}
