/*
 * Keeps the discount-coupon message screen's typed view alongside the base presenter's reference
 * and defines no requests of its own.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.view.IView.ITMMessageFromDiscountCouponActivityView;

public class TMMessageFromDiscountCouponActivityPresenter extends TMBasePresenter {

    ITMMessageFromDiscountCouponActivityView itmMessageFromDiscountCouponActivityView;

    public TMMessageFromDiscountCouponActivityPresenter(ITMMessageFromDiscountCouponActivityView itmView) {
        super(itmView);
        itmMessageFromDiscountCouponActivityView = itmView;
    }
}
