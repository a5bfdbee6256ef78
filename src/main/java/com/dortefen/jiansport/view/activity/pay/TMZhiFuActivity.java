/*
 * Base class for a payment screen: subclasses supply the amounts, the title and the three pay
 * actions, and this class binds the shared layout, shows the amounts, tracks the chosen payment
 * method and sends the confirm click to the matching action. initView binds the views and routes
 * three click handlers to zhifuClick. It then calls initZhiFuData so subclass data is ready before
 * the fee and title getters are read, and asks the connector for the user's spendable balance. The
 * choice lives in selectState: the method picker popup changes it and the label, and on confirm it
 * becomes a numeric payState code just before the subclass pay method runs.
 */
package com.dortefen.jiansport.view.activity.pay;

import android.content.BroadcastReceiver;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.TMPaySelectPop;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 支付页
 */
public abstract class TMZhiFuActivity extends TMBaseActivity {

    public final String TAG = "(在线支付页)-";

    RelativeLayout selectNumGroupRl;
    RelativeLayout normalFeeGroupRl;
    public TextView affirmText;
    RelativeLayout backRl;
    RelativeLayout youHuiRl;
    RelativeLayout discountCouponGroupRl;
    TextView discountCouponDesText, youHuiDesText, youHuiJianTouText;
    LinearLayout bigLl;

    LinearLayout selectPayWayLl;
    RelativeLayout bottomGroupRl, bottomGroupRl2;
    TextView numText, feeTitleText, timeText, youHuiText;
    public TextView totalMoneyText;
    TextView payWayText;
    TextView orderDetailText, numTitleText;
    TextView jianText, jiaText;

    int currentSelectNum = 1; //支付个数

    int payMaxNum = 0; //此次产品最大预约上限
    int payMineNum = 0; //此次产品最低预约下限

    /**
     * These three strings are the only values selectState is given; zhifuClick maps each one both
     * to a payState code and to a popup selection type.
     */
    private final String SelectState_WeiXin = "weixin";
    private final String SelectState_Alipay = "alipay";
    private final String SelectState_YuE = "yue";

    private String selectState = SelectState_WeiXin; //(默认选项)

    /**
     * Filled from the asynchronous fee-detail reply and handed, with its formatted form, to the
     * method picker; a picker opened before the reply arrives gets "0" and "0.00".
     */
    private String canPayFee = "0"; // 原始数值最大可用余额
    private String canPayFeeFromat = "0.00"; //格式化后 最大可用余额

    /**
     * Assigned just before the matching pay method is called, so a subclass reading it inside
     * weiXinPay, alipayPay or yuEPay sees the route of the current attempt.
     */
    public String payState = "2"; // 支付途径 2微信支付 6支付宝 1余额
    /**
     * Subclasses may assign it; onDestroy unregisters it only when it is non-null.
     */
    public BroadcastReceiver receiver; //销毁时注销

    @Override
    public void initView() {
        //初始化每个控件数据绑定
        selectNumGroupRl = (RelativeLayout) bind(R.id.zhifu_select_num_rl);
        /**
         * 选择卡
         */
        numTitleText = (TextView) bind(R.id.zhifu_select_num_title_text);
        jianText = (TextView) bind(R.id.pay_select_num_jian_text);
        jiaText = (TextView) bind(R.id.pay_select_num_jia_text);
        numText = (TextView) bind(R.id.pay_num_text);
        feeTitleText = (TextView) bind(R.id.zhifu_body_text);
        totalMoneyText = (TextView) bind(R.id.zhifu_money_text);
        timeText = (TextView) bind(R.id.zhifu_time_text);
        affirmText = (TextView) bind(R.id.zhifu_affirm_text);
        backRl = (RelativeLayout) bind(R.id.zhifu_back_rl);
        discountCouponGroupRl = (RelativeLayout) bind(R.id.zhifu_discount_coupon_group_rl);
        discountCouponDesText = (TextView) bind(R.id.zhifu_discount_coupon_des_text);
        bigLl = (LinearLayout) bind(R.id.tm_zhi_fu_activity);

        youHuiRl = (RelativeLayout) bind(R.id.youhui_money_rl);
        youHuiText = (TextView) bind(R.id.youhui_money_text);
        youHuiDesText = (TextView) bind(R.id.zhifu_youhui_des_text);
        youHuiJianTouText = (TextView) bind(R.id.zhifu_discount_coupon_des_jiantou_text);

        selectPayWayLl = (LinearLayout) bind(R.id.zhifu_select_pay_way_ll);
        payWayText = (TextView) bind(R.id.zhifu_pay_way_text);
        orderDetailText = (TextView) bind(R.id.zhifu_goto_order_detail_text);

        bottomGroupRl = (RelativeLayout) bind(R.id.zhifu_bottom_view_group_rl);
        bottomGroupRl2 = (RelativeLayout) bind(R.id.zhifu_bottom_view_group_rl2);

        normalFeeGroupRl = (RelativeLayout) bind(R.id.zhifu_normal_fee_group_rl);
        //初始化每个控件点击事件
        selectPayWayLl.setOnClickListener(v -> zhifuClick(selectPayWayLl));
        // All three listeners pass their own view to zhifuClick, which switches on the view id, so
        // these ids must match its case labels.
        affirmText.setOnClickListener(v -> zhifuClick(affirmText));
        backRl.setOnClickListener(v -> zhifuClick(backRl));

        // Must run before the fee and title getters below, since they read the data it sets.
        initZhiFuData();

        // Each initView starts from the WeiXin choice, whatever was picked before.
        this.selectState = SelectState_WeiXin; //每次进页面 默认状态为微信

        //初始化支付参数
        totalMoneyText.setText(Utils.feeFromate(Utils.getDouble(getTotalFee()) / 100));
        feeTitleText.setText(getPayTitle());
        // The button shows the amount to pay from getNeedPayFee, which is a separate value from
        // the total shown above.
        affirmText.setText("确认支付" + Utils.feeFromate(Utils.getDouble(getNeedPayFee()) / 100) + "元");

        // Runs asynchronously; the callback only stores the spendable balance, raw and formatted,
        // for later use by the method picker.
        this.connectorUtil.getUserFeeDetail(getUserId_2(), vo -> {
            if (!"".equals(vo.getFrozenFee())) {

            }
            canPayFee = vo.getCanPayFee();
            canPayFeeFromat = vo.getCanPayFeeFormat();
        });
    }

    public abstract void initZhiFuData(); //设置支付数据 一定在初始化呼叫

    /**
     * Defaults to true; a subclass returning false makes the confirm click log its event and do
     * nothing else.
     */
    public boolean isCanPay() { //子类可重写 判断是否可以支付
        return true;
    }

    /**
     * 总费用
     */
    public abstract String getTotalFee();

    /**
     * 需要支付的费用
     */
    public abstract String getNeedPayFee();

    /**
     * 产品名称
     */
    public abstract String getPayTitle();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
        }
    }

    /*点击事件*/
    public void zhifuClick(View v) {
        switch (v.getId()) {
            case R.id.zhifu_back_rl:
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.zhifu_affirm_text:
                //支付
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay.get("event_surePay_click"), getCurrentPageLabel());
                if (isCanPay()) {
                    switch (this.selectState) {
                        case SelectState_WeiXin: //微信支付
                            //付款中页面
                            payState = "2";
                            // The loading view is shown for the WeiXin and Alipay routes; the
                            // balance route calls yuEPay without showing it.
                            showLoading(bigLl);
                            weiXinPay(); //微信支付
                            break;
                        case SelectState_Alipay: //支付宝支付
                            // 付款中页面
                            payState = "6";
                            showLoading(bigLl);
                            alipayPay(); // 支付宝支付
                            break;
                        case SelectState_YuE: //余额支付
                            payState = "1";
                            yuEPay(); //余额支付
                            break;
                    }
                }
                break;
            case R.id.zhifu_select_pay_way_ll:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay.get("event_payType_click"), getCurrentPageLabel());
                TMUmengHelper.countIncident(this, "pay_select_pay_way");
                //选择支付方式
                String checkState = TMPaySelectPop.SELECT_TYPE_WX;
                // Turns the internal choice into the popup's selection constant so the popup opens
                // with the current method ticked; the WX default covers any other value.
                switch (this.selectState) {
                    case SelectState_WeiXin:
                        checkState = TMPaySelectPop.SELECT_TYPE_WX;
                        break;
                    case SelectState_Alipay:
                        checkState = TMPaySelectPop.SELECT_TYPE_ALIPAY;
                        break;
                    case SelectState_YuE:
                        checkState = TMPaySelectPop.SELECT_TYPE_WALLET;
                        break;
                }
                // Each popup callback updates both selectState and payWayText, so the next confirm
                // click uses the method just picked. The popup also receives the balance and the
                // amount due, and it is shown over getBigView.
                new TMPaySelectPop(this).setWalletFee(canPayFee, canPayFeeFromat, getNeedPayFee())
                        .select(checkState)
                        .setPaySelectPopResultListener(new TMPaySelectPop.PaySelectPopResultListener() {
                            @Override
                            public void wx() {
                                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay.get("event_weChatPay_click"), getCurrentPageLabel());
                                TMUmengHelper.countIncident(TMZhiFuActivity.this, "pay_select_wx");
                                selectState = SelectState_WeiXin;
                                payWayText.setText("微信支付");
                            }

                            @Override
                            public void alipay() {
                                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay.get("event_aliPay_click"), getCurrentPageLabel());
                                TMUmengHelper.countIncident(TMZhiFuActivity.this, "pay_select_alipay");
                                selectState = SelectState_Alipay;
                                payWayText.setText("支付宝");
                            }

                            @Override
                            public void wallet() {
                                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay.get("event_yuePay_click"), getCurrentPageLabel());
                                TMUmengHelper.countIncident(TMZhiFuActivity.this, "pay_select_wallet");
                                selectState = SelectState_YuE;
                                payWayText.setText("账户余额");
                            }
                        }).showPop(getBigView());
                break;
        }
    }

    public abstract void weiXinPay();

    public abstract void alipayPay();

    public abstract void yuEPay();

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Each call returns a new connector instance.
        return new TMRequestConnectorUtil();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_zhi_fu_activity;
    }

    @Override
    public boolean reservedMethod() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

}
