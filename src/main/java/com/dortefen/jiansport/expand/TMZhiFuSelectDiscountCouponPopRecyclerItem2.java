/*
 * Binds four text views from the same coupon row layout that
 * TMZhiFuSelectDiscountCouponPopRecyclerItem uses. Its initView sets nothing, so after binding the
 * views keep whatever the layout defines.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

public class TMZhiFuSelectDiscountCouponPopRecyclerItem2 extends TMBaseItemView_FromRes<TMDiscountCouponVo> {

    public TMZhiFuSelectDiscountCouponPopRecyclerItem2(Context context) {
        super(context);
    }

    public TMZhiFuSelectDiscountCouponPopRecyclerItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMZhiFuSelectDiscountCouponPopRecyclerItem2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stores the flag and returns this, so it can be chained like the setter in the sibling item
     * class.
     */
    boolean zhuanXiangDiscountIsExist = false;
    public TMZhiFuSelectDiscountCouponPopRecyclerItem2 setZhuanXiangDiscountIsExist(boolean zhuanXiangDiscountIsExist){
        this.zhuanXiangDiscountIsExist = zhuanXiangDiscountIsExist;
        return this;
    }

    TextView discountText;
    TextView limitText;
    TextView timeText;
    TextView canUseText;

    @Override
    protected void bindView(View view) {
        // These ids match the ones in TMZhiFuSelectDiscountCouponPopRecyclerItem, apart from the
        // indent and select views, which are not bound here.
        discountText = bind(R.id.zhifu_select_discount_coupon_item_discount_fee_text);
        limitText = bind(R.id.zhifu_select_discount_coupon_item_use_limit_text);
        timeText = bind(R.id.zhifu_select_discount_coupon_item_time_text);
        canUseText = bind(R.id.zhifu_select_discount_coupon_item_can_use_text);
    }

    @Override
    protected void initView(TMDiscountCouponVo data) {

    }

    @Override protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    @Override protected int getLayoutResId() {
        return R.layout.tm_zhifu_select_discount_coupon_pop_recycler_item2;
    }

}
