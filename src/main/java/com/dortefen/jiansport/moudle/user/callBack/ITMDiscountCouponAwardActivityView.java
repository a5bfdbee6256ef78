/*
 * Marker view contract for the coupon-award page, adding nothing to IWYBaseView.
 */
package com.dortefen.jiansport.moudle.user.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMDiscountCouponAwardActivityView extends IWYBaseView {
}
