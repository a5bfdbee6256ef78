/*
 * Fills one discount-coupon card with title, amount, usage-limit and validity text taken from a
 * TMDiscountCouponVo. initView formats the amount by coupon type. It then shrinks the amount's
 * text size as the shown string gets longer, so the amount fits the card.
 */
package com.dortefen.jiansport.moudle.venue.view.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.other.TMTextView;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

public class TMVenueGetDiscountPopRecyclerItem extends TMBaseItemView_FromRes<TMDiscountCouponVo> {

    TextView venueTitleText;
    TextView timeText;
    TMTextView feeText;
    TextView limitText;
    TextView useText;

    public TMVenueGetDiscountPopRecyclerItem(Context context) {
        super(context);
    }

    public TMVenueGetDiscountPopRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueGetDiscountPopRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_venue_get_discount_recycler_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        venueTitleText = (TextView) bind(R.id.zhifu_success_award_discount_coupon_venue_text);
        timeText = (TextView) bind(R.id.zhifu_success_award_discount_coupon_time_text);
        feeText = (TMTextView) bind(R.id.zhifu_success_award_discount_coupon_fee_text);
        limitText = (TextView) bind(R.id.zhifu_success_award_discount_coupon_limit_text);
        useText = (TextView) bind(R.id.zhifu_success_award_discount_coupon_use_text);
    }

    protected void initView(TMDiscountCouponVo bean) {
        // A null coupon leaves every field showing whatever it held before.
        if (bean == null) return;
        venueTitleText.setText(bean.getTitle());

        // Discount type "1" shows a currency amount from getRedFeeFormat. Every other value,
        // including null, shows getDisRatio followed by the 折 suffix.
        if("1".equals(bean.getDiscountType())){
            String feeStr = "￥"+bean.getRedFeeFormat();
            feeText.setText(feeStr);
        }else {
            String feeStr = bean.getDisRatio()+"折";
            feeText.setText(feeStr);
        }

        // The size is chosen by the character count of the text just set: up to 6 characters use
        // dimen_40, 7 uses 36, 8 uses 30, 9 uses 28, and more than 9 uses 24. For example,
        // "￥12.50" has 6 characters and gets dimen_40, while "￥1234.50" has 8 and gets dimen_30.
        switch (feeText.length()){
            case 9: feeText.setTextSize(getResources().getDimension(R.dimen.dimen_28_dip));break;
            case 8: feeText.setTextSize(getResources().getDimension(R.dimen.dimen_30_dip));break;
            case 7: feeText.setTextSize(getResources().getDimension(R.dimen.dimen_36_dip));break;
            case 6: feeText.setTextSize(getResources().getDimension(R.dimen.dimen_40_dip));
            case 5: feeText.setTextSize(getResources().getDimension(R.dimen.dimen_40_dip));break;
            default:
                if(feeText.length()<5){
                    feeText.setTextSize(getResources().getDimension(R.dimen.dimen_40_dip));
                }else if(feeText.length()>9){
                    feeText.setTextSize(getResources().getDimension(R.dimen.dimen_24_dip));
                }
        }
        // The limit and validity lines are set after sizing and keep their layout text size.
        limitText.setText(bean.getDescription());
        timeText.setText(bean.getValidityTimeFormat());

    }
}
