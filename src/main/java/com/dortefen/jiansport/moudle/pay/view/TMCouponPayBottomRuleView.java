/*
 * Shows the terms-agreement line at the bottom of the coupon pay screen and tracks whether the
 * user has ticked it. Tapping the row opens the terms page in TMOtherX5WebActivity; the page URL
 * is built from the user and coupon ids set through the chained setters, and the page is titled
 * with the coupon's agreement title. Tapping the check area flips isAddRule and swaps the icon,
 * and callers read the result through isAddRule().
 */
package com.dortefen.jiansport.moudle.pay.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

/**
 * 描述：付款界面底部的同意条款
 */

public class TMCouponPayBottomRuleView extends TMBaseItemView_FromRes<TMVenueCouponVO> {

    /**
     * 是否选中了规则
     */
    private boolean isAddRule = false;

    /**
     * 构造函数
     *
     * @param context
     */
    public TMCouponPayBottomRuleView(Context context) {
        super(context);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public TMCouponPayBottomRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public TMCouponPayBottomRuleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coupon_pay_bottom_rule_view;
    }

    @Override
    protected void bindView(View view) {
        bigLl = (LinearLayout) bind(R.id.tm_coupon_pay_bottom_rule_group_rl);
        selectGroupRl = (RelativeLayout) bind(R.id.tm_coupon_pay_bottom_rule_select_group_rl);
        selectText = (TextView) bind(R.id.tm_coupon_pay_bottom_rule_select_text);
        ruleTitleText = (TextView) bind(R.id.tm_coupon_pay_bottom_rule_title_text);
    }


    LinearLayout bigLl;

    RelativeLayout selectGroupRl;

    TextView selectText;

    TextView ruleTitleText;

    @Override
    protected void initView(final TMVenueCouponVO data) {

        //条款
        bigLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // userId and couponId are read when the tap happens, not when initView runs, so
                // the setters may be called any time before the user taps. If they are still
                // unset, null is passed to getCouponPayRuleDetailUrl.
                Intent intent = new Intent(context, TMOtherX5WebActivity.class);
                intent.putExtra("Para_Page_Type", "0");
                intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getCouponPayRuleDetailUrl(userId, couponId));
                intent.putExtra("Para_Page_Title", data.getAgreementTitle());
                context.startActivity(intent);
            }
        });

        selectGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // initView never resets this flag, so binding new data keeps the earlier tick
                // state and icon.
                isAddRule = !isAddRule;
                // Example: starting from false, one tap sets true and shows the check icon, and a
                // second tap sets false and restores the ring background.
                if (isAddRule) {
                    selectText.setBackgroundResource(R.mipmap.ff8f0a_duihao_icon);
                } else {
                    selectText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
                }
            }
        });

        // The title is wrapped in 《》 marks, so a title T shows as 《T》.
        ruleTitleText.setText("《" + data.getAgreementTitle() + "》");

    }

    /**
     * 返回条款是否勾选
     *
     * @return
     */
    public boolean isAddRule() {
        return isAddRule;
    }


    /**
     * Read only inside the terms click handler, together with couponId.
     */
    String userId;

    /**
     * Chained setter; returns this.
     */
    public TMCouponPayBottomRuleView setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    String couponId;

    /**
     * Chained setter; the value is used only when the terms row is tapped.
     */
    public TMCouponPayBottomRuleView setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }
}
