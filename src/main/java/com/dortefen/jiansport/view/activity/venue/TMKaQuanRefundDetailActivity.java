/*
 * Shows the refund record of one coupon order: the coupon title, refunded amount, refund method,
 * apply time and arrival time. Both ids come from the intent. requestData queries by order id,
 * initRefund fills the text views, and a link reopens the coupon itself in the order mode of
 * TMCouponDetailActivity.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.content.Intent;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.presenter.TMKaQuanRefundDetailPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.IView.ITMKaQuanRefundDetailView;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 描述：卡券退款详情
 */
public class TMKaQuanRefundDetailActivity extends TMBaseActivity implements ITMKaQuanRefundDetailView {

    WYTitleView titleView;
    TextView couponTitleText;
    TextView feeText;
    TextView wayText;
    TextView applyTimeText;
    TextView wayTimeText;
    TextView toCouponText;

    TMKaQuanRefundDetailPresenter refundDetailPresenter;

    String kaQuanId;
    /**
     * Either id is null if the caller did not put it in the intent.
     */
    String kaQuanOrderId;

    @Override
    public TMBasePresenter getBasePresenter() {
        refundDetailPresenter = new TMKaQuanRefundDetailPresenter(this);
        return refundDetailPresenter;
    }

    @Override
    public void initView() {
        kaQuanId = getIntent().getStringExtra("Para_Ka_Quan_Id");
        kaQuanOrderId = getIntent().getStringExtra("Para_Ka_Quan_Order_Id");

        titleView = bind(R.id.ka_quan_refund_detail_title_view);
        couponTitleText = bind(R.id.ka_quan_refund_detail_coupon_title_text);
        feeText = bind(R.id.ka_quan_refund_detail_fee_text);
        wayText = bind(R.id.ka_quan_refund_detail_way_text);
        applyTimeText = bind(R.id.ka_quan_refund_detail_apply_time_text);
        wayTimeText = bind(R.id.ka_quan_refund_detail_way_time_text);
        toCouponText = bind(R.id.ka_quan_refund_detail_to_coupon_text);

        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        titleView.setData("退款详情");

        // 查看退款的那张卡券（订单模式）
        toCouponText.setOnClickListener(v -> {
            Intent intent = new Intent(this, TMCouponDetailActivity.class);
            intent.putExtra("Para_Ka_Quan_Id", kaQuanId);
            // Both the page type and the order id are passed; either one alone would put the
            // detail page in order mode.
            intent.putExtra("Para_Page_Type", TMCouponDetailActivity.Page_Type_Mine);
            intent.putExtra("Para_Ka_Quan_Order_Id", kaQuanOrderId);
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(this);
        });
    }

    @Override
    public void requestData(String page) {
        // 退款信息按订单 id 查询
        refundDetailPresenter.getCouponRefund(kaQuanOrderId, this::initRefund);
    }

    private void initRefund(TMVenueCouponVO vo) {
        // Nothing is drawn for a null result or while isLeavePage is set, so the views keep their
        // layout defaults.
        if (vo == null || isLeavePage) {
            return;
        }
        // Uses the coupon title when present, and falls back to the general title when it is null
        // or empty.
        couponTitleText.setText(vo.getCouponTitle() != null && !"".equals(vo.getCouponTitle()) ? vo.getCouponTitle() : vo.getTitle());
        feeText.setText("退款金额：" + vo.getTotalFeeFormat() + "元");
        // 退款方式  1 原路退回，2 账户余额
        wayText.setText("退款方式：" + ("2".equals(vo.getWay()) ? "退回账户余额" : "原路退回"));
        applyTimeText.setText("申请时间：" + vo.getRefundTimeFormat());
        wayTimeText.setText("到账时间：" + vo.getWayTimeFormat());
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }

    /********************************************************  base */

    @Override
    public int getLayoutResId() {
        return R.layout.tm_ka_quan_refund_detail_activity;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public String getPageLabel() {
        return "page_coupon_refund_detail";
    }
}
