/*
 * Shows one owned discount coupon: its amount or ratio, venue title, description and validity
 * time, with colours and a status icon chosen by the coupon's use type. The "go use" text logs a
 * statistics event and then opens a bottom popup with two choices. "使用" opens the coupon's venue,
 * or, when the coupon has no venue id, broadcasts a switch to the home venue tab and finishes the
 * current activity. "转增" shares a give-away link built from the current user id and the coupon id.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.view.other.TMBottomHintListPop;
import com.dortefen.jiansport.expand.view.other.TMTextView;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

public class TMMineDiscountCouponRecyclerItem extends TMBaseItemView_FromRes<TMDiscountCouponVo> {
    // 金额
    TMTextView discountText;
    TextView discountIndentText;
    TextView discountDestText;
    // 场馆名称
    TextView venueTitleText;
    // 截至时间
    TextView timeText;
    // 去使用
    TextView goUseText;
    /**
     * Used icon, shown only when the use type is "2".
     */
    TextView useIconText;
    // 已过期
    TextView pastDuleIconText;
    /**
     * Card background that switches between the selected and unselected images depending on
     * whether the use type is "1".
     */
    RelativeLayout groupRl;
    public TMMineDiscountCouponRecyclerItem(Context context) {
        super(context);
    }

    public TMMineDiscountCouponRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineDiscountCouponRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_discount_coupon_recycler_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        discountText = bind(R.id.discount_explain_recycler_item_discount_text);
        discountIndentText = bind(R.id.discount_explain_recycler_item_discount_indent_text);
        discountDestText = bind(R.id.discount_explain_recycler_item_discount_des_text);
        venueTitleText = bind(R.id.discount_explain_recycler_item_venue_title_text);
        timeText = bind(R.id.discount_explain_recycler_item_time_text);
        goUseText = bind(R.id.discount_explain_recycler_item_go_use_text);
        useIconText = bind(R.id.discount_explain_recycler_item_use_icon_text);
        pastDuleIconText = bind(R.id.discount_explain_recycler_item_past_dule_icon_text);
        groupRl = bind(R.id.discount_explain_recycler_item_group_rl);
    }

    @Override
    protected void initView(TMDiscountCouponVo data) {
        // The listener is replaced on each bind and captures data, so the popup always acts on the
        // coupon currently shown.
        goUseText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The event name is looked up under "event_item_click" in the
                // page_mine_discount_list dictionary and logged before the popup opens.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_discount_list.get("event_item_click"),"page_mine_discount_list");
                // The popup labels double as the keys compared in result, so renaming a label also
                // requires changing its matching case.
                new TMBottomHintListPop(context).initView("使用","转增").setListener(new TMBottomHintListPop.TMBottomHintListPopItemClickListener() {
                    @Override
                    public void result(String key) {
                        switch (key){
                            case "使用":
                                // An empty fromId means the coupon is not tied to one venue, so
                                // instead of opening a venue detail the user is sent to the home
                                // venue tab.
                                if (!"".equals(data.getFromId())){
                                    TMSkipUtils.skipVenueDetail(context,data.getVenueType(),data.getFromId());
                                }else {
                                    // The broadcast uses the action "Action_Change_Home_Page" with
                                    // Page_Type_Venue. After sending it, the hosting activity is
                                    // finished, so context must be an Activity or the cast throws.
                                    Intent intent = new Intent();
                                    intent.setAction("Action_Change_Home_Page");
                                    intent.putExtra("Para_Page_Type",TMTabHomeActivity.Page_Type_Venue);
                                    context.sendBroadcast(intent);
                                    ((Activity)context).finish();
                                    WYPageAnimUtils.finishDefailAnim((Activity) context);
                                }
                                break;
                            case "转增":
                                TMShareExpand shareExpand = new TMShareExpand(context);
                                // The share title is the coupon title followed by a fixed
                                // invitation sentence. The share link comes from TMAppConfig using
                                // the current user id and this coupon's discount id, and fromTo
                                // and fromId are passed along.
                                shareExpand.setShareTitle(data.getTitle()+"送你专属健身优惠券，时间有限，快来领取呀！")
                                        .setShareDes("工作再忙，也别忘了健身哟，毕竟身体才是革命的本钱！")
                                        .setShareImg(getResources().getString(R.string.jian_dong_logo_url_zheng_fang))
                                        .setShareUrl(TMAppConfig.getInstance().getGiveDiscountUrl(TMUserInfor.getInstance().getUserId(),data.getDiscountId()))
                                        .setFromTo(data.getFromTo())
                                        .setFromId(data.getFromId())
                                        .share();
                                break;
                        }
                    }
                }).showPop(TMMineDiscountCouponRecyclerItem.this);
            }
        });

        // Only use type "1" gets the active background and colours; every other value, including
        // "2" and "3", is drawn in grey.
        if ("1".equals(data.getUseType())){
            groupRl.setBackgroundResource(R.mipmap.mine_discount_coupon_select_bk);
            discountText.setTextColor(Color.parseColor("#ff910a"));
            discountDestText.setTextColor(getResources().getColor(R.color.c666666));
            timeText.setTextColor(getResources().getColor(R.color.c666666));
            venueTitleText.setTextColor(getResources().getColor(R.color.c323232));
        }else {
            groupRl.setBackgroundResource(R.mipmap.mine_discount_coupon_unselect_bk);
            discountText.setTextColor(getResources().getColor(R.color.c999999));
            discountDestText.setTextColor(getResources().getColor(R.color.c999999));
            timeText.setTextColor(getResources().getColor(R.color.c999999));
            venueTitleText.setTextColor(getResources().getColor(R.color.c999999));
        }

        // All three state views are hidden first because a reused row may still show the previous
        // coupon's state. The switch then shows at most one, and an unknown use type leaves all
        // three hidden.
        goUseText.setVisibility(GONE);
        useIconText.setVisibility(GONE);
        pastDuleIconText.setVisibility(GONE);
        switch (data.getUseType()){
            case "1":
                goUseText.setVisibility(VISIBLE);
                break;
            case "2":
                useIconText.setVisibility(VISIBLE);
                break;
            case "3":
                pastDuleIconText.setVisibility(VISIBLE);
                break;
        }

        venueTitleText.setText(data.getTitle());
        // Discount type "1" shows a money amount with a ￥ prefix; any other type shows the ratio
        // followed by "折".
        if ("1".equals(data.getDiscountType())){
            discountText.setText("￥"+data.getRedFeeFormat());
        }else {
            discountText.setText(data.getDisRatio()+"折");
        }

        // The font shrinks with the character count of the displayed text, prefix or suffix
        // included. For example, "￥25.00" has 6 characters and gets dimen_40_dip, while "8.5折" has
        // 4 characters and reaches the default branch, which gives it dimen_44_dip. Lengths 5 to 9
        // have their own cases, so the default branch only sees lengths under 5 or over 9, and
        // above 9 the size is dimen_24_dip.
        switch (discountText.length()){
            case 5:
                // getDimension returns pixels, so the size is applied in pixel units and
                // the font matches the dip value on every density.
                discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_44_dip));
                break;
            case 6:
                discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_40_dip));
                break;
            case 7:
                discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_36_dip));
                break;
            case 8:
                discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_30_dip));
                break;
            case 9:
                discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_28_dip));
                break;
            default:
                if (discountText.length() < 5){
                    discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_44_dip));
                }else if (discountText.length() > 9){
                    discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_24_dip));
                }
                break;
        }
        // The description and the formatted validity time are set last; they do not affect the
        // amount sizing above.
        discountDestText.setText(data.getDescription());
        timeText.setText(data.getValidityTimeFormat());
    }
}
