/*
 * Empty view contract for the activity signup list page, inheriting only IWYBaseView.
 */
package com.dortefen.jiansport.moudle.activity.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMActivitySignupListActivityView extends IWYBaseView {
}
