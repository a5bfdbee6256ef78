/*
 * Shows one coupon's detail and lets the user share it, navigate to or call its venue, list other
 * venues, open a group-buy dialog or go to payment. In order mode, set by page type "1" or a
 * non-empty order id, the buy bar is hidden and the auth code and refund actions can appear. Every
 * onResume refetches the detail into kaQuanVo and redraws it. All click handlers read that field,
 * so each does nothing while it is still null. A confirmed refund notifies the static list
 * listener and then closes the page.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.listenerUtil.TMMineKaQuanTuiKuanListenerUtils;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.TMSignupClassInputUserInforPop;
import com.dortefen.jiansport.expand.view.coach.TMCodeShowPop;
import com.dortefen.jiansport.expand.view.coupon.ComCouponDialog;
import com.dortefen.jiansport.expand.view.venue.TMKaQuanDetailTuiJianKaQuanRecycler;
import com.dortefen.jiansport.moudle.community.video.view.TMCouponDetailShowVenueListPop;
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
import com.dortefen.jiansport.presenter.TMKaQuanDetailPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMKaQuanDetailView;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromKaQuanActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.wy.umlibrary.TMUmengHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 卡券详情（新）。Para_Page_Type "1" 为我买的卡券（订单模式：券码、退款）
 */
public class TMCouponDetailActivity extends TMBaseActivity implements ITMKaQuanDetailView {

    /**
     * 页面存在时指向当前实例，支付成功页用它关闭本页
     */
    public static Activity activity;

    /**
     * Values compared with the Para_Page_Type extra and kept in pageType.
     */
    public static final String Page_Type_Normal = "0", Page_Type_Mine = "1";

    RelativeLayout backRl, shareRl;
    ImageView coverImg;
    TextView titleText, desText, feeText, originalFeeText, sellNumText;
    TextView venueTitleText, venueAddressText, venueDistanceText, venuePhoneText, moreVenueText;
    TextView needKnowText, detailText;
    TextView codeText, refundText;
    TextView groupText, payText;
    LinearLayout bottomLl;
    TMKaQuanDetailTuiJianKaQuanRecycler recommendRecycler;

    TMKaQuanDetailPresenter kaQuanDetailPresenter;

    String kaQuanId = "";
    String kaQuanOrderId;
    String kaQuanGroupOrderId;
    /**
     * Starts in normal mode; initView may switch it to order mode, and nothing switches it back.
     */
    String pageType = Page_Type_Normal;
    /**
     * Null until the first non-null detail response, then replaced by each later one.
     */
    TMVenueCouponVO kaQuanVo;

    @Override
    public TMBasePresenter getBasePresenter() {
        kaQuanDetailPresenter = new TMKaQuanDetailPresenter(this);
        return kaQuanDetailPresenter;
    }

    @Override
    public void initView() {
        activity = this;
        // The order id and group order id are null when absent and go unchanged to getCoupon.
        kaQuanId = getIntent().getStringExtra("Para_Ka_Quan_Id");
        kaQuanOrderId = getIntent().getStringExtra("Para_Ka_Quan_Order_Id");
        kaQuanGroupOrderId = getIntent().getStringExtra("Para_Ka_Quan_Coupon_Order_Id");
        // 带订单号进入（我买的卡券）也按订单模式展示
        if (Page_Type_Mine.equals(getIntent().getStringExtra("Para_Page_Type"))
                || (kaQuanOrderId != null && !"".equals(kaQuanOrderId))) {
            pageType = Page_Type_Mine;
        }

        backRl = bind(R.id.coupon_detail_back_rl);
        shareRl = bind(R.id.coupon_detail_share_rl);
        coverImg = bind(R.id.coupon_detail_cover_img);
        titleText = bind(R.id.coupon_detail_title_text);
        desText = bind(R.id.coupon_detail_des_text);
        feeText = bind(R.id.coupon_detail_fee_text);
        originalFeeText = bind(R.id.coupon_detail_original_fee_text);
        sellNumText = bind(R.id.coupon_detail_sell_num_text);
        venueTitleText = bind(R.id.coupon_detail_venue_title_text);
        venueAddressText = bind(R.id.coupon_detail_venue_address_text);
        venueDistanceText = bind(R.id.coupon_detail_venue_distance_text);
        venuePhoneText = bind(R.id.coupon_detail_venue_phone_text);
        moreVenueText = bind(R.id.coupon_detail_more_venue_text);
        needKnowText = bind(R.id.coupon_detail_need_know_text);
        detailText = bind(R.id.coupon_detail_detail_text);
        codeText = bind(R.id.coupon_detail_code_text);
        refundText = bind(R.id.coupon_detail_refund_text);
        groupText = bind(R.id.coupon_detail_group_text);
        payText = bind(R.id.coupon_detail_pay_text);
        bottomLl = bind(R.id.coupon_detail_bottom_ll);
        recommendRecycler = bind(R.id.coupon_detail_recommend_recycler);

        // These start hidden; initKaQuanDetail shows them only when the loaded detail calls for
        // it.
        codeText.setVisibility(View.GONE);
        refundText.setVisibility(View.GONE);
        groupText.setVisibility(View.GONE);
        moreVenueText.setVisibility(View.GONE);
        // 订单模式不再购买
        bottomLl.setVisibility(Page_Type_Mine.equals(pageType) ? View.GONE : View.VISIBLE);

        // The listeners attach to the views bound above, so this call must come after binding.
        setClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
        // 每次回到本页都重新取详情（支付、退款之后状态会变）
        kaQuanDetailPresenter.getCoupon(getUserId_2(), kaQuanId, kaQuanOrderId, kaQuanGroupOrderId, vo -> {
            // A null response, or one that arrives while isLeavePage is set, is dropped and the
            // previous detail stays on screen.
            if (!isLeavePage && vo != null) {
                kaQuanVo = vo;
                initKaQuanDetail();
            }
        });
    }

    @Override
    public void requestData(String page) {
        // 推荐卡券：与本券关联的前 4 张
        kaQuanDetailPresenter.getCouponList(kaQuanId, list -> {
            // A null list leaves the recycler's current items in place.
            if (list != null) {
                recommendRecycler.setData(list);
            }
        });
    }

    private void initKaQuanDetail() {
        // The cover size comes from the screen width: on a 1080-pixel screen, getImgUrl2 receives
        // 1080 and 540.
        int w = Utils.screenWidth(this);
        Utils.imgLoadPic(this, TMImageUrlUtils.getImgUrl2(kaQuanVo.getCoverImg(), w, w / 2), coverImg, "net");
        titleText.setText(kaQuanVo.getTitle());
        desText.setText(kaQuanVo.getDescription());
        feeText.setText("¥" + kaQuanVo.getFeeFormat());
        // 原价为空或 0 时不展示
        if (kaQuanVo.getOriginalFee() != null && !"".equals(kaQuanVo.getOriginalFee()) && !"0".equals(kaQuanVo.getOriginalFee())) {
            // The check compares strings, so only an exact "0", null or empty hides the line; any
            // other value shows "原价:" with the formatted fee and "元".
            originalFeeText.setVisibility(View.VISIBLE);
            originalFeeText.setText("原价:" + kaQuanVo.getOriginalFeeFormat() + "元");
        } else {
            originalFeeText.setVisibility(View.GONE);
        }
        // The buy count follows "已售", e.g. 12 gives "已售12".
        sellNumText.setText("已售" + kaQuanVo.getBuyNum());

        venueTitleText.setText(kaQuanVo.getVenueTitle());
        venueAddressText.setText(kaQuanVo.getVenueAddress());
        venueDistanceText.setText(kaQuanVo.getVenueDistance());
        needKnowText.setText(kaQuanVo.getAdvantage());
        detailText.setText(kaQuanVo.getDetail());

        // 多个场馆可用时展示“更多场馆”
        if (kaQuanVo.getTmRespVenueVOList() != null && kaQuanVo.getTmRespVenueVOList().size() > 1) {
            // With three venues the text reads "3家场馆可用"; a list of one or none keeps the link
            // hidden.
            moreVenueText.setVisibility(View.VISIBLE);
            moreVenueText.setText(kaQuanVo.getTmRespVenueVOList().size() + "家场馆可用");
        } else {
            moreVenueText.setVisibility(View.GONE);
        }

        // 拼团券才有拼团入口
        groupText.setVisibility("1".equals(kaQuanVo.getIsGroup()) ? View.VISIBLE : View.GONE);

        // In normal mode the code and refund buttons stay hidden, as set in initView.
        if (Page_Type_Mine.equals(pageType)) {
            // 未核销：可看券码、可退款；已核销或已退款：都不展示
            boolean isUnused = !"1".equals(kaQuanVo.getIsGetCoupon()) && !"1".equals(kaQuanVo.getIsRefund());
            // Either flag equal to "1" hides both buttons, and a null flag counts as not "1":
            // isGetCoupon "0" with isRefund null shows both.
            codeText.setVisibility(isUnused ? View.VISIBLE : View.GONE);
            refundText.setVisibility(isUnused ? View.VISIBLE : View.GONE);
        }
    }

    private void setClickListener() {
        backRl.setOnClickListener(v -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });
        shareRl.setOnClickListener(v -> {
            // Ignored until the detail has loaded.
            if (kaQuanVo == null) return;
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_detail.get("event_share_click"), "page_coupon_detail");
            String des = kaQuanVo.getCouponShareDescription();
            // The share link combines the coupon id with the signed-in user id. The share text
            // falls back to the coupon description when the share description is null or empty.
            new TMShareExpand(this)
                    .setShareUrl(TMAppConfig.getInstance().getKaQuanShareUrl(kaQuanVo.getCouponId(), TMUserInfor.getInstance().getUserId()))
                    .setShareTitle(kaQuanVo.getTitle())
                    .setShareDes(des != null && !"".equals(des) ? des : kaQuanVo.getDescription())
                    .setShareImg(kaQuanVo.getCoverImg())
                    .setFromId(kaQuanVo.getCouponId())
                    .setFromTo("25")
                    .share();
        });
        venueTitleText.setOnClickListener(v -> {
            // A non-empty venue id is required before the venue page opens.
            if (kaQuanVo == null || kaQuanVo.getVenueId() == null || "".equals(kaQuanVo.getVenueId())) return;
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_detail.get("event_venue_title_click"), "page_coupon_detail");
            Intent intent = new Intent(this, TMVenueDetailActivity.class);
            intent.putExtra("Para_Venue_Id", kaQuanVo.getVenueId());
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(this);
        });
        venueAddressText.setOnClickListener(v -> {
            // 两个坐标都有才能导航
            if (kaQuanVo != null && kaQuanVo.getVenueLongitude() != null && !"".equals(kaQuanVo.getVenueLongitude())
                    && kaQuanVo.getVenueLatitude() != null && !"".equals(kaQuanVo.getVenueLatitude())) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_detail.get("event_venue_address_click"), "page_coupon_detail");
                // The map helper gets the coordinate strings, longitude first, together with the
                // address.
                Utils.skipMapDaoHang(this, getBigView(), kaQuanVo.getVenueLongitude(), kaQuanVo.getVenueLatitude(), kaQuanVo.getVenueAddress());
            }
        });
        venuePhoneText.setOnClickListener(v -> {
            // Only a loaded detail is required; the phone value is passed on as it is.
            if (kaQuanVo != null) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_detail.get("event_venue_phone_click"), "page_coupon_detail");
                Utils.tellPhone(this, kaQuanVo.getVenuePhoneNum());
            }
        });
        moreVenueText.setOnClickListener(v -> {
            // The popup lists every venue in the detail; the link that opens it is only visible
            // when there are two or more.
            if (kaQuanVo == null || kaQuanVo.getTmRespVenueVOList() == null) return;
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_detail.get("event_venue_more_click"), "page_coupon_detail");
            new TMCouponDetailShowVenueListPop(this).setActivityBigView(getBigView())
                    .setData(kaQuanVo.getTmRespVenueVOList())
                    .showPop(getBigView());
        });
        codeText.setOnClickListener(v -> {
            // 有券码才弹出
            if (kaQuanVo != null && kaQuanVo.getAuthCode() != null && !"".equals(kaQuanVo.getAuthCode())) {
                // The auth code goes to the popup as text, and the popup is built with the coupon
                // code type.
                new TMCodeShowPop(this, TMCodeShowPop.CodeType_KaQuan).setClassCodeShowStr(kaQuanVo.getAuthCode()).showPop(getBigView());
            }
        });
        // Refund goes through a confirmation dialog. Only its confirm button sends the order id
        // and the current user id to postRefundCouponOrder. The callback then removes the item
        // from the list and closes this page.
        refundText.setOnClickListener(v -> new TMSystemDialog(this, "温馨提示", "您确定要退款吗？", "确认")
                .setAffirmClickListener(() -> kaQuanDetailPresenter.postRefundCouponOrder(TMUserInfor.getInstance().getUserId(), kaQuanOrderId, s -> {
                    // 退款成功：通知我的卡券列表移除该项，关闭本页
                    if (TMMineKaQuanTuiKuanListenerUtils.removeItemListener != null && kaQuanVo != null) {
                        // The static listener is null when no coupon list has registered one; the
                        // page still closes in that case.
                        TMMineKaQuanTuiKuanListenerUtils.removeItemListener.removeItem(kaQuanVo);
                    }
                    finish();
                    WYPageAnimUtils.finishDefailAnim(this);
                }))
                .show());
        groupText.setOnClickListener(v -> {
            // Group buying needs a loaded detail and a logged-in user. The user id passed is
            // getUserId_2, the same id used to fetch the detail.
            if (kaQuanVo != null && userIsLogin(this)) {
                new ComCouponDialog(this, kaQuanDetailPresenter, 2, kaQuanVo.getCouponId())
                        .setUserId(getUserId_2())
                        .show();
            }
        });
        payText.setOnClickListener(v -> {
            // 详情返回之前不能购买
            if (kaQuanVo == null || !userIsLogin(this)) return;
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_detail.get("event_buy_click"), "page_coupon_detail");
            // 没有手机号或姓名时先填写
            if ("".equals(TMUserInfor.getInstance().getPhoneNum()) || "".equals(TMUserInfor.getInstance().getUserName())) {
                new TMSignupClassInputUserInforPop(this)
                        .setPhoneNumAndUserName(TMUserInfor.getInstance().getPhoneNum(), TMUserInfor.getInstance().getUserName())
                        .setTMBasePopAffrimClickListener((userNameStr, phoneNumStr, cardCodeText, cardTypeStr, sexStr, hopeTimes, ps, basePopWindow) -> toPay())
                        .showPop(getBigView());
            } else {
                // When both phone number and name are present, payment opens directly.
                toPay();
            }
        });
    }

    /**
     * 去支付（普通购买，类型 0）
     */
    private void toPay() {
        // Every caller checks that kaQuanVo is loaded before calling this.
        Intent in = new Intent(this, TMZhiFuFromKaQuanActivity.class);
        in.putExtra("Para_Ka_Quan_Id", kaQuanVo.getCouponId());
        in.putExtra("Para_Pay_Title", kaQuanVo.getTitle());
        in.putExtra("Para_Pay_Fee", kaQuanVo.getFee());
        in.putExtra("Para_Pay_Total_Fee", kaQuanVo.getTotalFee());
        in.putExtra("Para_YouHuiFee", kaQuanVo.getDisFee());
        in.putExtra("Para_NeedPayFee", kaQuanVo.getSubFee());
        in.putExtra("Para_YouHuiDes", kaQuanVo.getDiscounts());
        // The discount list is copied into an ArrayList so it can be put as a Serializable extra;
        // the extra is left out when the list is null.
        if (kaQuanVo.getCanDiscountList() != null) {
            in.putExtra("Para_Discount_Coupon_List", (Serializable) new ArrayList<>(kaQuanVo.getCanDiscountList()));
        }
        in.putExtra("Para_Venue_Id", kaQuanVo.getVenueId());
        in.putExtra("Para_Show_Min_Num", kaQuanVo.getShowMinNum());
        in.putExtra("Para_Show_Max_Num", kaQuanVo.getShowMaxNum());
        // The whole detail object is also passed, alongside the single fields above.
        in.putExtra("Para_TMVenueCouponVO", kaQuanVo);
        startActivity(in);
        WYPageAnimUtils.skipDefailAnim(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when it is still this instance, so a newer page's reference survives.
        if (activity == this) {
            activity = null;
        }
    }

    /********************************************************  base */

    @Override
    public int getLayoutResId() {
        return R.layout.tm_coupon_detail_activity;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public String getPageLabel() {
        return "page_coupon_detail";
    }
}
