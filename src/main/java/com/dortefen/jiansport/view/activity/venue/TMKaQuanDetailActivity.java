/*
 * Shows the detail page of one coupon (kaQuan) and lets the user buy it, navigate to or call its
 * venue, read its reviews, and, when opened from the user's own coupons, show its code, request a
 * refund or leave a review. initView binds the views, reads the intent extras and registers the
 * click handlers. Each onResume asks the presenter for the coupon and, in parallel, loads its
 * comment list. The fetched coupon is stored in kaQuanVo, which initKaQuanDetail and the click
 * handlers read. The "Para_Page_Type" extra picks between the buying layout and the owner layout.
 */
package com.dortefen.jiansport.view.activity.venue;

import com.google.gson.Gson;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.coachStudentMoudle.TMMineKaQuanTuiKuanListenerUtils;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.TMPingLunView;
import com.dortefen.jiansport.expand.view.TMSignupClassInputUserInforPop;
import com.dortefen.jiansport.expand.view.TMStarView;
import com.dortefen.jiansport.expand.view.coach.TMCodeShowPop;
import com.dortefen.jiansport.expand.view.yuanJiao.TM15YuanJiaoImg;
import com.dortefen.jiansport.presenter.TMKaQuanDetailPresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.IView.ITMKaQuanDetailView;
import com.dortefen.jiansport.view.activity.TMPingLunListActivity;
import com.dortefen.jiansport.view.activity.pay.paySuccess.TMKaQuanPaySuccessActivity;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromKaQuanActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.communityandprise.TMCommunityVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

/**
 * 卡券详情
 */
public class TMKaQuanDetailActivity extends TMBaseActivity implements ITMKaQuanDetailView {
    /**
     * Public static reference to the instance that last ran initView; it is never cleared in this
     * class.
     */
    public static TMKaQuanDetailActivity activity;

    /**
     * kaQuanDetailPresenter is assigned only here, and onResume calls it, so this must have run
     * before the first onResume.
     */
    @Override
    public TMBasePresenter getBasePresenter() {
        kaQuanDetailPresenter = new TMKaQuanDetailPresenter(this);
        return super.getBasePresenter();
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_ka_quan_detail_activity;
    }

    TM15YuanJiaoImg img;
    RelativeLayout backRl;

    TextView kaQuanNameText, kaQuanDesText, kaQuanCurrentFeeText, kaQuanBeforeFeeText, kaQuanPayText, kaQuanPayNeedKnow;
    TextView venueTitleText, venueAdressText, venueDistanceText, venueDistanceIconText, phoneText, sellNumText;
    RelativeLayout tuiKuanRl;
    TextView tuiKuanText;

    View bottomHorView, bottomHor1dpView;
    RelativeLayout codeRl;
    TextView codeText;

    TMStarView starView;
    TextView commentNumText;
    TMPingLunView pingLunView;
    RelativeLayout toMorePingJiaRl;
    LinearLayout feeLl;

    RelativeLayout payRl;
    View sellEmptyView;
    LinearLayout toDaoHangLl;

    /**
     * Starts as "", but initView overwrites it with the "Para_Ka_Quan_Id" extra, which is null if
     * the extra is missing.
     */
    String kaQuanId = "";
    /**
     * Null until the first presenter callback arrives; the pay, navigation and phone handlers do
     * nothing while it is null.
     */
    TMVenueCouponVO kaQuanVo;

    TMKaQuanDetailPresenter kaQuanDetailPresenter;

    /**
     * Compared against the "Para_Page_Type" extra with the constant on the left, so a missing
     * extra (null) counts as the normal page.
     */
    public static final String Page_Type_Normal = "0", Page_Type_Mine = "1";

    @Override
    public void initView() {
        activity = this;
        kaQuanId = getIntent().getStringExtra("Para_Ka_Quan_Id");

        img = bind(R.id.kaquan_detail_img);
        backRl = bind(R.id.ka_quan_detail_back_rl);

        kaQuanNameText = bind(R.id.kaquan_detail_name_text);
        kaQuanDesText = bind(R.id.kaquan_detail_des_text);
        kaQuanCurrentFeeText = bind(R.id.kaquan_detail_current_fee_text);
        kaQuanBeforeFeeText = bind(R.id.kaquan_detail_before_fee_text);
        kaQuanPayText = bind(R.id.kaquan_detail_pay_text);
        kaQuanPayNeedKnow = bind(R.id.kaquan_detail_pay_need_know_text);

        venueTitleText = bind(R.id.kaquan_detail_venue_name_text);
        venueAdressText = bind(R.id.wrap_content_address_text);
        venueDistanceText = bind(R.id.wrap_content_distance_text);
        toDaoHangLl = bind(R.id.wrap_content_to_daohang_ll);
        venueDistanceIconText = bind(R.id.wrap_content_distance_icon_text);
        phoneText = bind(R.id.wrap_content_phone_text);
        sellNumText = bind(R.id.kaquan_detail_before_sell_num_text);
        tuiKuanRl = bind(R.id.kaquan_detail_tuikuan_rl);
        tuiKuanText = bind(R.id.kaquan_detail_tuikuan_text);

        bottomHorView = bind(R.id.kaquan_detail_bottom_hor_view);
        codeRl = bind(R.id.kaquan_detail_code_rl);
        codeText = bind(R.id.kaquan_detail_code_text);

        bottomHor1dpView = bind(R.id.kaquan_detail_bottom_hor_1dp_view1);
        starView = bind(R.id.kaquan_detail_star_view);
        commentNumText = bind(R.id.kaquan_detail_comment_num_text);
        toMorePingJiaRl = bind(R.id.kaquan_detail_to_more_pinglun_rl);
        pingLunView = bind(R.id.kaquan_detail_pinglun_view);
        feeLl = bind(R.id.kaquan_detail_fee_ll);

        payRl = bind(R.id.kaquan_detail_pay_rl);
        sellEmptyView = bind(R.id.kaquan_detail_sell_empty_view);

        // Handlers are registered before any data arrive, which is why each one checks kaQuanVo.
        setClickListener();
        // The embedded review list is read-only here: no comment button, no likes, no clicks, star
        // grades shown, and at most 5 items displayed.
        pingLunView.setPingLunBtnIsVisibile(false)
                .setPriseListIsVisible(false)
                .setIsCommentNumTextVisible(false)
                .setTopViewIsVisible(false)
                .setLeftTimeIsShow(false)
                .setStarGradeIsShow(true)
                .setListHorViewShowType("2")
                .setIsOpenClick(false)
                .setMaxShowPingLunItemNum(5)
                .setPingLunType(TMPingLunView.PingLunType_KaQuanPingJia)
                .setPingLunListPriseIconGone();

        // On the owner page the buy button is hidden, because the coupon is already bought.
        if (Page_Type_Mine.equals(getIntent().getStringExtra("Para_Page_Type"))) {
            kaQuanPayText.setVisibility(View.GONE);
        } else {
            kaQuanPayText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from payment, refund or the review page refetches the
        // coupon and redraws its status. The order id extra may be null on the normal page. The
        // callback is skipped once isLeavePage is set.
        kaQuanDetailPresenter.getCoupon(getUserId_2(), kaQuanId, getIntent().getStringExtra("Para_Ka_Quan_Order_Id"), (TMOneStateListener) t -> {
            if (!isLeavePage) {
                kaQuanVo = (TMVenueCouponVO) t;
                initKaQuanDetail();
            }
        });

        // The comment list is requested independently of the coupon, so either may finish first.
        initPingLunList();
    }

    private void setClickListener() {
        // Buying needs the coupon loaded and a logged-in user. If the stored phone or name is an
        // empty string, the info pop is shown first and its confirm opens payment. Otherwise
        // payment opens directly. Either way only fee, title and coupon id are passed to the
        // payment page.
        kaQuanPayText.setOnClickListener(v -> {
            if (kaQuanVo != null) {
                if (userIsLogin(TMKaQuanDetailActivity.this)) {
                    // Only empty strings trigger the pop; a null phone or name goes straight to
                    // payment.
                    if ("".equals(TMUserInfor.getInstance().getPhoneNum()) || "".equals(TMUserInfor.getInstance().getUserName())) {
                        //弹出姓名电话填写框
                        TMSignupClassInputUserInforPop userInforInputPop = new TMSignupClassInputUserInforPop(this);
                        userInforInputPop.setPhoneNumAndUserName(TMUserInfor.getInstance().getPhoneNum(), TMUserInfor.getInstance().getUserName())
                                .setTMBasePopAffrimClickListener((userNameStr, phoneNumStr, cardCodeText, cardTypeStr, sexStr, hopeTimes, ps, basePopWindow) -> {
                                    Intent in = new Intent(TMKaQuanDetailActivity.this, TMZhiFuFromKaQuanActivity.class);
                                    in.putExtra("Para_Pay_Fee", kaQuanVo.getFee());
                                    in.putExtra("Para_Pay_Title", kaQuanVo.getTitle());
                                    in.putExtra("Para_Ka_Quan_Id", kaQuanVo.getCouponId());
                                    startActivity(in);
                                    TMPageAnimUtils.skipDefailAnim(TMKaQuanDetailActivity.this);
                                })
                                .showPop(getBigView());
                    } else {
                        Intent in = new Intent(TMKaQuanDetailActivity.this, TMZhiFuFromKaQuanActivity.class);
                        in.putExtra("Para_Pay_Fee", kaQuanVo.getFee());
                        in.putExtra("Para_Pay_Title", kaQuanVo.getTitle());
                        in.putExtra("Para_Ka_Quan_Id", kaQuanVo.getCouponId());
                        startActivity(in);
                        TMPageAnimUtils.skipDefailAnim(TMKaQuanDetailActivity.this);
                    }
                }
            }
        });
        toDaoHangLl.setOnClickListener(v -> {
            // Navigation starts only when both coordinates are non-null and non-empty; otherwise
            // the tap is ignored.
            if (kaQuanVo != null && kaQuanVo.getVenueLongitude() != null && !"".equals(kaQuanVo.getVenueLongitude()) && kaQuanVo.getVenueLatitude() != null && !"".equals(kaQuanVo.getVenueLatitude())) {
                Utils.skipMapDaoHang(TMKaQuanDetailActivity.this, getBigView()
                        , kaQuanVo.getVenueLongitude()
                        , kaQuanVo.getVenueLatitude(), kaQuanVo.getVenueAddress());
            }
        });
        phoneText.setOnClickListener(v -> {
            // The enlarge animation plays on every tap, but the call is placed only once the
            // coupon is loaded.
            Utils.viewClickBigAnim(TMKaQuanDetailActivity.this, phoneText);
            if (kaQuanVo != null) {
                Utils.tellPhone(TMKaQuanDetailActivity.this, kaQuanVo.getVenuePhoneNum());
            }
        });
        backRl.setOnClickListener(v -> {
            finish();
            TMPageAnimUtils.finishDefailAnim(TMKaQuanDetailActivity.this);
        });
    }

    private void initKaQuanDetail() {
        // Requests a cover sized to the screen width minus 60dip by 400dip, in pixels truncated to
        // int; for example a 1080 px screen at density 3 gives 1080 - 180 = 900 by 1200.
        String url = TMImageUrlUtils.getImgUrl2(kaQuanVo.getCoverImg(), (int) (Utils.screenWidth(TMKaQuanDetailActivity.this) - getResources().getDimension(R.dimen.dimen_60_dip)), (int) (getResources().getDimension(R.dimen.dimen_400_dip)));
        img.loadImg(url);
        kaQuanNameText.setText(kaQuanVo.getTitle());
        kaQuanDesText.setText(kaQuanVo.getDescription());
        kaQuanPayNeedKnow.setText(kaQuanVo.getAdvantage());

        kaQuanCurrentFeeText.setText(kaQuanVo.getFeeFormat());
        // The original price is shown unless it is exactly "" or "0"; a value such as "0.00" still
        // shows it.
        if (!"".equals(kaQuanVo.getOriginalFee()) && !"0".equals(kaQuanVo.getOriginalFee())) {
            kaQuanBeforeFeeText.setVisibility(View.VISIBLE);
            kaQuanBeforeFeeText.setText("原价:" + kaQuanVo.getOriginalFeeFormat() + "元");
        } else {
            kaQuanBeforeFeeText.setVisibility(View.GONE);
            // Owner page with no original price: the pay row and the spacer are hidden and the fee
            // row's margins are zeroed so it sits flush. With an original price this branch is
            // skipped and the pay row keeps its layout.
            if (Page_Type_Mine.equals(getIntent().getStringExtra("Para_Page_Type"))) {
                payRl.setVisibility(View.GONE);

                RelativeLayout.LayoutParams feeLlParams = (RelativeLayout.LayoutParams) feeLl.getLayoutParams();
                feeLlParams.setMargins(0, 0, 0, 0);
                feeLl.setLayoutParams(feeLlParams);
                sellEmptyView.setVisibility(View.GONE);
            }
        }

        venueTitleText.setText(kaQuanVo.getVenueTitle());
        venueAdressText.setText(kaQuanVo.getVenueAddress());
        // With an empty distance only the icon is hidden; the text view keeps whatever it already
        // held.
        if (!"".equals(kaQuanVo.getVenueDistance())) {
            venueDistanceText.setText(kaQuanVo.getVenueDistance());
            venueDistanceIconText.setVisibility(View.VISIBLE);
        } else {
            venueDistanceIconText.setVisibility(View.GONE);
        }
        // Sold count, e.g. a buyNum of 12 shows "已售12".
        sellNumText.setText("已售" + kaQuanVo.getBuyNum());


        if (Page_Type_Mine.equals(getIntent().getStringExtra("Para_Page_Type"))) {
            //通过“isGetCoupon”字段判断该订单有没有被核实过，有核实过则为已消费，没有核实过则为点击查看。
            //还有一个“isComment”字段，“isGetCoupon”字段为1的情况下，如果这个字段也是1，则表示已经评级过了，显示已经完成，如果是0的话且“isGetCoupon”字段为1，则表示还没有评价，显示评价
            codeRl.setVisibility(View.VISIBLE);
            // Used and reviewed: refund row and divider hidden, code view shows a plain finished
            // label with a white background.
            if ("1".equals(kaQuanVo.getIsGetCoupon()) && "1".equals(kaQuanVo.getIsComment())) {
                tuiKuanRl.setVisibility(View.GONE);
                bottomHorView.setVisibility(View.GONE);
                codeText.setText("已完成");
                codeText.setBackgroundResource(R.color.white);
            } else if ("1".equals(kaQuanVo.getIsGetCoupon()) && "0".equals(kaQuanVo.getIsComment())) {
                tuiKuanRl.setVisibility(View.GONE);
                bottomHorView.setVisibility(View.GONE);
                codeText.setText("评价");
                codeText.setBackgroundResource(R.drawable.tm_39414d_stoke_yuan_bk);
                codeText.setOnClickListener(v -> {
                    Intent in = new Intent(TMKaQuanDetailActivity.this, TMOtherX5WebActivity.class);
                    in.putExtra("Para_Page_Type", "0");
                    in.putExtra("Para_Web_Url", TMAppConfig.getInstance().getCouponDiscussUrl(kaQuanVo.getCouponOrderId(), getUserId_2(), kaQuanVo.getCouponId()));
                    in.putExtra("Para_Page_Title", "评价");
                    startActivity(in);
                    TMPageAnimUtils.skipDefailAnim(TMKaQuanDetailActivity.this);
                });
            } else {
                // Any other flag combination, including isGetCoupon not being "1", counts as
                // unused: the refund row is shown and the code view reveals the auth code.
                tuiKuanRl.setVisibility(View.VISIBLE);
                bottomHorView.setVisibility(View.VISIBLE);
                codeText.setOnClickListener(v -> {
                    // An empty auth code makes the tap do nothing.
                    if (!"".equals(kaQuanVo.getAuthCode())) {
                        new TMCodeShowPop(TMKaQuanDetailActivity.this, TMCodeShowPop.CodeType_KaQuan).setClassCodeShowStr(kaQuanVo.getAuthCode()).showPop(getBigView());
                    }
                });

                tuiKuanText.setOnClickListener(v -> {
                    // A confirmation dialog guards the refund; only its confirm button sends the
                    // request.
                    new TMSystemDialog(TMKaQuanDetailActivity.this, "温馨提示", "您确定要退款吗？", "确认")
                            .setAffirmClickListener(() -> {
                                // Uses the order id from the intent, not from kaQuanVo. On success
                                // it removes the coupon from a registered list listener, closes
                                // the pay-success page if one is alive, then closes this page.
                                kaQuanDetailPresenter.postRefundCouponOrder(TMUserInfor.getInstance().getUserId(), getIntent().getStringExtra("Para_Ka_Quan_Order_Id"), (TMOneStateListener) t -> {
                                    if (TMMineKaQuanTuiKuanListenerUtils.removeItemListener != null) {
                                        TMMineKaQuanTuiKuanListenerUtils.removeItemListener.removeItem(kaQuanVo);
                                    }

                                    if (TMKaQuanPaySuccessActivity.activity != null) {
                                        TMKaQuanPaySuccessActivity.activity.finish();
                                    }

                                    finish();
                                    TMPageAnimUtils.finishDefailAnim(TMKaQuanDetailActivity.this);
                                });
                            })
                            .show();
                });
            }
        }

        // An empty star level gives 0 stars. A fractional value is truncated to whole stars.
        int star = 0;
        if (!"".equals(kaQuanVo.getStarLevel())) {
            // Any other text must parse as a number, or parseDouble throws; for example "4.5"
            // gives 4 selected stars out of 5.
            star = (int) Double.parseDouble(kaQuanVo.getStarLevel());
        }
        starView.setMaxStarLengh(5).setUnSelectRes(R.mipmap.star_unselect_black).setSelectRes(R.mipmap.star_select_icon_1).setData(star);
    }


    private void initPingLunList() {
        connectorUtil.getContentCommentList(getUserId_2(), "25", kaQuanId, "1", "20", (TMOneStateListener) t -> {
            // The callback gives an untyped object; serializing it and parsing it back converts it
            // into TMCommunityVo.
            TMCommunityVo pringLunVo = new Gson().fromJson(new Gson().toJson(t), TMCommunityVo.class);
            // A non-null, non-empty list shows the review section; otherwise the section is hidden
            // and the count reads 0.
            if (pringLunVo.getTmRespContentCommentVOList() != null && pringLunVo.getTmRespContentCommentVOList().size() != 0) {
                toMorePingJiaRl.setVisibility(View.VISIBLE);
                toMorePingJiaRl.setOnClickListener(v -> {//to更多评论页
                    Intent in = new Intent(TMKaQuanDetailActivity.this, TMPingLunListActivity.class);
                    in.putExtra("Para_Page_Type", "2");
                    in.putExtra("Para_From_Id", kaQuanId);
                    in.putExtra("Para_From_To", "25");
                    startActivity(in);
                    TMPageAnimUtils.skipDefailAnim(TMKaQuanDetailActivity.this);
                });

                // The count comes from the server total, not the list size, so it can exceed the 5
                // items shown.
                commentNumText.setText("评价(" + pringLunVo.getTmRespContentCommentVOListTotal() + ")");
                pingLunView.setVisibility(View.VISIBLE);
                pingLunView.initPingLunList(pringLunVo.getTmRespContentCommentVOList());
            } else {
                pingLunView.setVisibility(View.GONE);
                // Shows "评价(0)" whether the list was null or empty.
                commentNumText.setText("评价(" + 0 + ")");
                toMorePingJiaRl.setVisibility(View.GONE);
            }
        });
    }
}
