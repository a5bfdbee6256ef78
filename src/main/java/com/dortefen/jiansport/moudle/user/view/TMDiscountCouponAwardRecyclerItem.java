/*
 * Renders one coupon row from a layout resource. bindView looks up the widgets. initView then
 * styles the card by use state, shows the value, scales the value text to its length, and fills in
 * title, description and validity. A tap on the go-use text forwards the bound coupon to the
 * registered listener, which TMDiscountCouponAwardRecycler relays to its owner.
 */
package com.dortefen.jiansport.moudle.user.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.other.TMTextView;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

public class TMDiscountCouponAwardRecyclerItem extends TMBaseItemView_FromRes<TMDiscountCouponVo> {

    TMTextView discountText;
    TextView discountIndentText;
    TextView discountDestText;
    TextView venueTitleText;
    TextView timeText;
    TextView goUseText;
    TextView useIconText;
    TextView pastDuleIconText;
    RelativeLayout groupRl;
    /**
     * Set by the owning recycler on each bind. While it is null, taps on the go-use text do
     * nothing.
     */
    DiscountCouponAwardGetListener discountCouponAwardGetListener;

    public TMDiscountCouponAwardRecyclerItem(Context context) {
        super(context);
    }

    public TMDiscountCouponAwardRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDiscountCouponAwardRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_discount_coupon_award_recycler_item;
    }

    @Override
    protected void bindView(View view) {
        discountText = (TMTextView) bind(R.id.discount_explain_recycler_item_discount_text);
        discountIndentText = (TextView) bind(R.id.discount_explain_recycler_item_discount_indent_text);
        discountDestText = (TextView) bind(R.id.discount_explain_recycler_item_discount_des_text);
        venueTitleText = (TextView) bind(R.id.discount_explain_recycler_item_venue_title_text);
        timeText = (TextView) bind(R.id.discount_explain_recycler_item_time_text);
        goUseText = (TextView) bind(R.id.discount_explain_recycler_item_go_use_text);
        useIconText = (TextView) bind(R.id.discount_explain_recycler_item_use_icon_text);
        pastDuleIconText = (TextView) bind(R.id.discount_explain_recycler_item_past_dule_icon_text);
        groupRl = (RelativeLayout) bind(R.id.discount_explain_recycler_item_group_rl);
    }

    public void setDiscountCouponAwardGetListener(DiscountCouponAwardGetListener discountCouponAwardGetListener) {
        this.discountCouponAwardGetListener = discountCouponAwardGetListener;
    }

    @Override
    protected void initView(final TMDiscountCouponVo data) {
        // A new click handler replaces the old one on every bind, so a recycled row reports the
        // coupon it now shows, not the one it was first given.
        goUseText.setOnClickListener(view -> {
            if (discountCouponAwardGetListener != null) {
                discountCouponAwardGetListener.get(data);
            }
        });
        // Only use type "1" gets the active card and strong colours. Any other value, including
        // null, gets the greyed card.
        if ("1".equals(data.getUseType())) {//1:可使用 2:已使用 3:过期未使用
            groupRl.setBackgroundResource(R.mipmap.mine_discount_coupon_select_bk);
            discountText.setTextColor(Color.parseColor("#ff910a"));
            discountDestText.setTextColor(getResources().getColor(R.color.c666666));
            timeText.setTextColor(getResources().getColor(R.color.c666666));
            venueTitleText.setTextColor(getResources().getColor(R.color.c323232));
        } else {
            groupRl.setBackgroundResource(R.mipmap.mine_discount_coupon_unselect_bk);
            discountText.setTextColor(getResources().getColor(R.color.c999999));
            discountDestText.setTextColor(getResources().getColor(R.color.c999999));
            timeText.setTextColor(getResources().getColor(R.color.c999999));
            venueTitleText.setTextColor(getResources().getColor(R.color.c999999));
        }
        // Both stamps are hidden first because rows are reused. Without this reset, a row that
        // once showed a stamp would keep it after being bound to a usable coupon.
        useIconText.setVisibility(GONE);
        pastDuleIconText.setVisibility(GONE);
        // A switch on a null String throws NullPointerException, so every coupon must carry a use
        // type, even though the check above accepts null. Unknown codes leave both stamps hidden.
        switch (data.getUseType()) {//1:可使用 2:已使用 3:过期未使用
            case "1":
                break;
            case "2":
                useIconText.setVisibility(VISIBLE);
                break;
            case "3":
                pastDuleIconText.setVisibility(VISIBLE);
                break;
        }
        venueTitleText.setText(data.getTitle());//场馆名字
        // For example, type "1" with redFeeFormat "20" shows "￥20", and any other type with
        // disRatio "8.5" shows "8.5折".
        if ("1".equals(data.getDiscountType())) {//1:满减   2折扣
            discountText.setText("￥" + data.getRedFeeFormat());
        } else {
            discountText.setText(data.getDisRatio() + "折");
        }
        // Size is picked from the length of the text just set, so this must follow setText. For
        // example, "￥20" has length 3 and gets dimen_44_dip, while "￥1000.00" has length 8 and
        // gets dimen_30_dip.
        switch (discountText.length()) {
            case 1:
            case 2:
            case 3:
            case 4:
                discountText.setTextSize(getResources().getDimension(R.dimen.dimen_44_dip));
                break;
            case 5:
                discountText.setTextSize(getResources().getDimension(R.dimen.dimen_44_dip));
                break;
            case 6:
                discountText.setTextSize(getResources().getDimension(R.dimen.dimen_40_dip));
                break;
            case 7:
                discountText.setTextSize(getResources().getDimension(R.dimen.dimen_36_dip));
                break;
            case 8:
                discountText.setTextSize(getResources().getDimension(R.dimen.dimen_30_dip));
                break;
            case 9:
                discountText.setTextSize(getResources().getDimension(R.dimen.dimen_28_dip));
                break;
            // Reached for lengths outside 1 to 9. A length of 0 gets dimen_44_dip and anything
            // over 9 characters gets dimen_24_dip.
            default:
                if (discountText.length() < 5) {
                    discountText.setTextSize(getResources().getDimension(R.dimen.dimen_44_dip));
                } else if (discountText.length() > 9) {
                    discountText.setTextSize(getResources().getDimension(R.dimen.dimen_24_dip));
                }
                break;
        }
        discountDestText.setText(data.getDescription());//优惠劵名称
        timeText.setText(data.getValidityTimeFormat());
    }

    public interface DiscountCouponAwardGetListener {
        public void get(TMDiscountCouponVo tmDiscountCouponVo);
    }

}
