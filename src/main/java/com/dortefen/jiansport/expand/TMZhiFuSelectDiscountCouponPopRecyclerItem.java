/*
 * Shows one discount coupon as a row in the coupon-selection popup: it marks the selected coupon,
 * colours the row as usable or not, and fills in the amount, rule and validity texts. The host
 * sets the selected record id and the exclusive-discount flag through the chained setters.
 * bindView caches the child views from the layout, and initView then reads both stored values
 * together with the coupon data. For that reason the setters must be called before initView runs,
 * or the row uses the previous or default values.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.other.TMTextView;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

public class TMZhiFuSelectDiscountCouponPopRecyclerItem extends TMBaseItemView_FromRes<TMDiscountCouponVo> {

    public TMZhiFuSelectDiscountCouponPopRecyclerItem(Context context) {
        super(context);
    }

    public TMZhiFuSelectDiscountCouponPopRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMZhiFuSelectDiscountCouponPopRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Compared against each coupon's record id in initView to decide whether the selected mark is
     * shown. The setter returns this so calls can be chained.
     */
    String selectDiscountRecordId = "";
    public TMZhiFuSelectDiscountCouponPopRecyclerItem setSelectDiscountRecordId(String selectDiscountRecordId) {
        this.selectDiscountRecordId = selectDiscountRecordId;
        return this;
    }

    /**
     * When true, initView shows every coupon as unusable, whatever the coupon's own flags say.
     */
    boolean zhuanXiangDiscountIsExist = false;
    public TMZhiFuSelectDiscountCouponPopRecyclerItem setZhuanXiangDiscountIsExist(boolean zhuanXiangDiscountIsExist){
        this.zhuanXiangDiscountIsExist = zhuanXiangDiscountIsExist;
        return this;
    }

    TMTextView discountText;
    TextView discountFeeIndentText;
    TextView limitText;
    TextView timeText;
    TextView canUseText;
    TextView selectText;

    @Override
    protected void bindView(View view) {
        // Caches the child views once so that initView does not have to look them up on every
        // bind.
        discountText = bind(R.id.zhifu_select_discount_coupon_item_discount_fee_text);
        discountFeeIndentText = bind(R.id.zhifu_select_discount_coupon_item_discount_fee_indent_text);
        limitText = bind(R.id.zhifu_select_discount_coupon_item_use_limit_text);
        timeText = bind(R.id.zhifu_select_discount_coupon_item_time_text);
        canUseText = bind(R.id.zhifu_select_discount_coupon_item_can_use_text);
        selectText = bind(R.id.zhifu_select_discount_coupon_item_select_text);
    }

    @Override
    protected void initView(TMDiscountCouponVo data) {

        // equals is called on the coupon's record id, so that id must be non-null.
        if(data.getDiscountRecordId().equals(selectDiscountRecordId)){
            selectText.setVisibility(View.VISIBLE);
        }
        else{
            selectText.setVisibility(View.GONE);
        }

        // The coupon is usable only if the flag is false, useType is "1" and isUse is "1". The
        // constant goes first in each comparison, so a null field falls to the unusable branch.
        // For example, useType "1" with isUse "0" gives the text "不可用" in grey.
        if(!zhuanXiangDiscountIsExist && "1".equals(data.getUseType()) && "1".equals(data.getIsUse())){
            canUseText.setText("立即使用");

            // All five texts get the same colour, so the whole row reads as one state.
            discountText.setTextColor(getResources().getColor(R.color.cff8f0a));
            discountFeeIndentText.setTextColor(getResources().getColor(R.color.cff8f0a));
            limitText.setTextColor(getResources().getColor(R.color.cff8f0a));
            timeText.setTextColor(getResources().getColor(R.color.cff8f0a));
            canUseText.setTextColor(getResources().getColor(R.color.cff8f0a));
        }
        else{
            canUseText.setText("不可用");

            discountText.setTextColor(getResources().getColor(R.color.c999999));
            discountFeeIndentText.setTextColor(getResources().getColor(R.color.c999999));
            limitText.setTextColor(getResources().getColor(R.color.c999999));
            timeText.setTextColor(getResources().getColor(R.color.c999999));
            canUseText.setTextColor(getResources().getColor(R.color.c999999));
        }

        // A discountType of "1" shows the formatted fee together with its indent text. Any other
        // type shows the ratio with "折" appended, so a ratio of 8.5 shows as "8.5折".
        if("1".equals(data.getDiscountType())){
            discountFeeIndentText.setVisibility(View.VISIBLE);
            discountText.setText(data.getRedFeeFormat());
        }
        else{
            discountFeeIndentText.setVisibility(View.GONE);
            discountText.setText(data.getDisRatio()+"折");
        }

        limitText.setText(data.getDescription());
        timeText.setText(data.getValidityTimeFormat());
    }

    @Override protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    /**
     * TMZhiFuSelectDiscountCouponPopRecyclerItem2 returns this same layout.
     */
    @Override protected int getLayoutResId() {
        return R.layout.tm_zhifu_select_discount_coupon_pop_recycler_item2;
    }

}
