/*
 * Remark input for a coupon order: both shorter constructors funnel into the three-argument one,
 * which calls setData right after the parent is built, so whatever setData sets up is ready before
 * the view is used.
 */
package com.dortefen.jiansport.moudle.pay.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 描述：优惠券下单的备注输入框。直接 new 出来加到页面上即可：
 * 构造时就接上输入监听（父类只在 setData 时才接），每次输入变化回调 edtResult。
 */
public abstract class TMCoupon_u5907u6ce8_edtView extends TMCouponRemarkEdtView {

    public TMCoupon_u5907u6ce8_edtView(Context context) {
        this(context, null);
    }

    public TMCoupon_u5907u6ce8_edtView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMCoupon_u5907u6ce8_edtView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 备注初始为空
        setData("");
    }
}
