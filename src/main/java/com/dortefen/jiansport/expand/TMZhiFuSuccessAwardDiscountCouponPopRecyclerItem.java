/*
 * Renders one reward coupon card: the title, the validity period, the discount text with a font
 * size chosen from its length, the limit text, and a use button that opens the coupon's venue
 * detail. A null coupon leaves the card as it was.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.other.TMTextView;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

public class TMZhiFuSuccessAwardDiscountCouponPopRecyclerItem extends TMBaseItemView_FromRes<TMDiscountCouponVo> {

    public TMZhiFuSuccessAwardDiscountCouponPopRecyclerItem(Context context) {
        super(context);
    }

    public TMZhiFuSuccessAwardDiscountCouponPopRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMZhiFuSuccessAwardDiscountCouponPopRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    TextView venueTitleText;//场馆标题
    TextView timeText;//优惠券有效期
    TMTextView feeText;//优惠的金额
    TextView limitText;//金额限制的说明
    TextView useText;//立即使用组件

    @Override
    protected void bindView(View view) {
        venueTitleText = bind(R.id.zhifu_success_award_discount_coupon_venue_text);
        timeText = bind(R.id.zhifu_success_award_discount_coupon_time_text);
        feeText = bind(R.id.zhifu_success_award_discount_coupon_fee_text);
        limitText = bind(R.id.zhifu_success_award_discount_coupon_limit_text);
        useText = bind(R.id.zhifu_success_award_discount_coupon_use_text);
    }

    @Override
    protected void initView(final TMDiscountCouponVo data) {
        // With null data the method returns early, so the views keep whatever they showed before.
        if(data == null){
            return;
        }

        // The listener is set again on every bind and captures the current coupon, so a reused
        // view opens the right venue.
        useText.setOnClickListener(new CustomClickListener() {
            @Override public void click(View v) {
                TMSkipUtils.skipVenueDetail(context, data.getVenueType(), data.getFromId());
            }
        });

        venueTitleText.setText(data.getTitle());

        // A discountType of "1" shows the fee with a "￥" prefix. Any other type shows the ratio
        // followed by "折".
        if("1".equals(data.getDiscountType())){
            feeText.setText("￥"+data.getRedFeeFormat());//优惠的金额
        }
        else{
            feeText.setText(data.getDisRatio()+"折");
        }

        // The font size depends on the character count of the final text. For example, "￥12.50"
        // has 6 characters and gets 40dip, "￥1234.56" has 8 and gets 30dip, and an empty text
        // reaches the default branch, where it also gets 40dip.
        switch(feeText.length()){
            case 1:
            case 2:
            case 3:
            case 4:
                default:
                    if(feeText.length() < 5){
                        // The dimension is in pixels, so it is set with the pixel unit.
                        feeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_40_dip));
                    }
                    else if(feeText.length() > 9){
                        // Texts of 10 or more characters get the smallest size, 24dip.
                        feeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_24_dip));
                    }
                    break;
            case 5:
            case 6:
                feeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_40_dip));
                break;
            case 7:
                feeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_36_dip));
                break;
            case 8:
                feeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_30_dip));
                break;
            case 9:
                feeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_28_dip));
                break;
        }

        limitText.setText(data.getDescription());//金额限制的说明

        timeText.setText(data.getValidityTimeFormat());//优惠券有效期
    }

    @Override protected int getLayoutResId() {
        return R.layout.tm_zhifu_success_award_discount_coupon_pop_item;
    }

    /**
     * No extra setup is needed at creation; the views are bound in bindView instead.
     */
    @Override protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }
}
