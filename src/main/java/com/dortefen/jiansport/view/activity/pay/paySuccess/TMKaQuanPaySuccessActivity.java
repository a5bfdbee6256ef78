/*
 * Shows the result screen after a card-voucher purchase. It closes the payment screen, plays a
 * success animation and fills three areas from presenter callbacks: related vouchers, the
 * purchased voucher codes and a reward-coupon popup. initView reads the voucher id and paid amount
 * from the Intent and binds every view before firing any request, because the callbacks only
 * toggle visibility and set data on those views. The Handler delays the animation and the popup
 * request so they run after the screen has started showing.
 */
package com.dortefen.jiansport.view.activity.pay.paySuccess;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.TMZhiFuSuccessAwardDiscountCouponPop;
import com.dortefen.jiansport.expand.view.coach.lesson.TMPaySuccessCodeRecycler;
import com.dortefen.jiansport.expand.view.venue.TMCouponPaySuccessRecommendCouponRecycler;
import com.dortefen.jiansport.presenter.TMKaQuanPaySuccessPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMKaQuanPaySuccessView;
import com.dortefen.jiansport.view.activity.mine.TMMineKaQuanActivity;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromKaQuanActivity;
import com.dortefen.jiansport.view.activity.venue.TMCouponDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMKaQuanPaySuccessActivity
        extends TMBaseActivity
        implements ITMKaQuanPaySuccessView {

    /**
     * Static reference to the running instance, assigned at the start of initView; the click
     * handlers and the popup below use it as their Context.
     */
    public static TMKaQuanPaySuccessActivity activity;

    Handler handler = new Handler();
    TMKaQuanPaySuccessPresenter paySuccessPresenter;

    RelativeLayout cloaseRl;
    TextView toDetialText;
    ImageView animImg;
    TextView codeText;
    TextView codeIndentText;
    LinearLayout aboutWenzhangLl;
    TMCouponPaySuccessRecommendCouponRecycler recycler;
    TextView valText;

    TMPaySuccessCodeRecycler codeRecycler;
    LinearLayout singleCodeGroupLl;
    LinearLayout moreCodeGroupLl;
    TextView codeNumText;

    /**
     * Starts as "0" but is overwritten by the Intent extra in initView, so it can become null
     * there.
     */
    String payFee = "0";
    /**
     * Voucher id from the Intent, passed to both the related-voucher request and the
     * purchased-code request.
     */
    String kaQuanId = "";

    @Override
    public TMBasePresenter getBasePresenter() {
        // initView calls methods on this field, so it relies on this method having created the
        // presenter first.
        paySuccessPresenter = new TMKaQuanPaySuccessPresenter(this);
        return paySuccessPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_ka_quan_pay_success_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_coupon_pay_success";
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public void initView() {
        // Publish this instance, then close the payment screen if it is still open so Back does
        // not return to it.
        activity = TMKaQuanPaySuccessActivity.this;
        if (TMZhiFuFromKaQuanActivity.activity != null) {
            TMZhiFuFromKaQuanActivity.activity.finish();
        }

        kaQuanId = getIntent().getStringExtra("Para_Ka_Quan_Id");

        cloaseRl = bind(R.id.kaquan_pay_seccess_close_rl);
        toDetialText = bind(R.id.kaquan_pay_seccess_to_detail);
        animImg = bind(R.id.kaquan_pay_seccess_img);
        codeText = bind(R.id.kaquan_pay_seccess_code_text);
        codeIndentText = bind(R.id.kaquan_pay_seccess_code_indent_text);
        aboutWenzhangLl = bind(R.id.kaquan_pay_success_about_wenzhang_ll);
        recycler = bind(R.id.kaquan_pay_success_about_kaquan_recycler);
        valText = bind(R.id.kaquan_pay_success_val_text);

        codeRecycler = bind(R.id.coupon_pay_success_code_recycler);
        singleCodeGroupLl = bind(R.id.coupon_pay_success_single_code_group_ll);
        moreCodeGroupLl = bind(R.id.coupon_pay_success_more_code_group_ll);
        codeNumText = bind(R.id.coupon_pay_success_code_num_text);

        payFee = getIntent().getStringExtra("Para_NeedPayFee");
        // A missing or empty amount hides the value line entirely.
        if (payFee == null || "".equals(payFee)) {
            valText.setVisibility(View.GONE);
        } else {
            valText.setVisibility(View.VISIBLE);
            // The cast applies before the division, so the parsed amount is truncated to int and
            // then integer-divided by 100. If getDouble gives 250.0 the text reads 简动值+2, and any
            // amount under 100 shows +0.
            valText.setText("简动值+" + (int) Utils.getDouble(payFee) / 100);
        }


        // Makes the shared code list render voucher codes rather than lesson codes.
        codeRecycler.setCodeType(TMPaySuccessCodeRecycler.CodeType_KaQuan);

        // The frame animation starts after 350 ms; at 2000 ms the second runnable replaces it with
        // a static drawable so the image stops on a fixed picture.
        handler.postDelayed(() -> {
            AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.success_anim_ff8f0a_xml);
            animImg.setBackgroundDrawable(animationDrawable);
            animationDrawable.start();
        }, 350);

        handler.postDelayed(() -> {
            animImg.setBackgroundResource(R.drawable.success_anim_16);
        }, 2000);

        paySuccessPresenter.getCouponList(kaQuanId, list -> {
            // When there are no related vouchers, the whole related section is hidden.
            if (list == null || list.size() <= 0) {
                aboutWenzhangLl.setVisibility(View.GONE);
                return;
            }
            aboutWenzhangLl.setVisibility(View.VISIBLE);
            recycler.setData(list);
        });

        paySuccessPresenter.getMyBuyCoupon(TMUserInfor.getInstance().getUserId(), kaQuanId, vo -> {
            List<TMVenueCouponVO> list = vo.getTmResCouponOrderVOList();
            // With zero or one order entry, the single-code layout shows the code from the
            // top-level result rather than from the list. With two or more entries, e.g. 3, the
            // header reads 共3个卡券码 and the list receives all 3 codes.
            if (list == null || list.size() <= 1) {
                singleCodeGroupLl.setVisibility(View.VISIBLE);
                moreCodeGroupLl.setVisibility(View.GONE);
                codeText.setText(vo.getAuthCode());
            } else {
                singleCodeGroupLl.setVisibility(View.GONE);
                moreCodeGroupLl.setVisibility(View.VISIBLE);
                codeNumText.setText("共" + list.size() + "个卡券码");
                List<String> codeList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    codeList.add(list.get(i).getAuthCode());
                    codeRecycler.setData(codeList);
                }
            }
        });

        // Logs the click, closes the voucher detail screen if one is open, and opens the user's
        // voucher list with the default entry animation.
        toDetialText.setOnClickListener(v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_pay_success.get("event_more_click"),"page_coupon_pay_success");
            if (TMCouponDetailActivity.activity != null) {
                TMCouponDetailActivity.activity.finish();
            }
            startActivity(new Intent(activity, TMMineKaQuanActivity.class));
            WYPageAnimUtils.skipDefailAnim(activity);
        });
        // Closes only this screen, using the default exit animation.
        cloaseRl.setOnClickListener(v -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(activity);
        });

        // The reward-coupon request waits 450 ms and its result arrives later still, so isDestory
        // is checked before attaching a popup to a screen that may already be gone.
        handler.postDelayed(() -> {
            paySuccessPresenter.getMyPaySeccessGetDiscountList("1",list -> {
                if (!isDestory && list != null && list.size() > 0) {
                    new TMZhiFuSuccessAwardDiscountCouponPop(activity,false).setData(list).showPop(getBigView());
                }
            });
        }, 450);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-duration tracking; onPause uses the same label so each resume is paired with a
        // pause.
        TMUmengHelper.onlyActivityResume(TMKaQuanPaySuccessActivity.this, "page_kaquan_pay_success");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(TMKaQuanPaySuccessActivity.this, "page_kaquan_pay_success");
    }
}
