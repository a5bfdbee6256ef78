/*
 * Declares a one-method callback, sendPay, which ComCouponDialog accepts through
 * setComCouponDialogListener.
 */
package com.dortefen.jiansport.expand.view.coupon;

public interface ComCouponDialogListener {
    void sendPay();
}
