/*
 * Payment page for a demand sign-up that reuses the generic payment screen and routes each pay
 * method through one server sign-up request. initZhiFuData reads the intent extras, builds the
 * presenter and fetches the sign-up info to fill in the amount labels. Each pay method first asks
 * the presenter for a trade number, then either finishes at once or hands the trade number to a
 * WeChat or Alipay order call. Every success path ends in paySuccess, which closes the demand
 * pages, notifies the shared TMDemandPayListenerUtil listener and closes this page.
 */
package com.dortefen.jiansport.moudle.pay.page;

import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.moudle.coach.page.TMDemandApplyForCoachActivity;
import com.dortefen.jiansport.moudle.coach.page.TMDemandDetailActivity;
import com.dortefen.jiansport.moudle.pay.callBack.ITMZhiFuFromDemandActivityView;
import com.dortefen.jiansport.moudle.pay.presenter.TMZhiFuFromDemandActivityPresenter;
import com.dortefen.jiansport.moudle.pay.util.TMDemandPayListenerUtil;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuActivity;
import com.dortefen.jiansport.vender.thirdConfig.TMPayManager;
import com.dortefen.jiansport.vo.TMAlipayUnknowResVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.coach.TMDemandVo;
import com.dortefen.tm_lib_common.util.TMPageAnimUtils;

import java.util.Map;

public class TMZhiFuFromDemandActivity extends TMZhiFuActivity implements ITMZhiFuFromDemandActivityView {

    /**
     * Created in initZhiFuData, so the pay methods and onDestroy rely on that method having run
     * first.
     */
    TMZhiFuFromDemandActivityPresenter presenter;

    /**
     * User value from the "Para_User_Vo" extra; it supplies the sign-up id and the fee.
     */
    TMUserVo tmApplyForCoachVo;

    /**
     * Sign-up id sent with both the info request and every pay request.
     */
    String needApplyId = "";

    /**
     * Demand id from the "Para_DemandId" extra, passed to the pay request and to the shared
     * success listener.
     */
    String needId = "";

    /**
     * Fee string used as the amount for both third-party orders.
     */
    String needPayFee = "";

    String title = "";

    @Override
    public void initZhiFuData() {
        tmApplyForCoachVo = (TMUserVo) getIntent().getSerializableExtra("Para_User_Vo");
        needId = getIntent().getStringExtra("Para_DemandId");
        title = getIntent().getStringExtra("Para_Page_Title");

        needApplyId = tmApplyForCoachVo.getNeedApplyId();
        needPayFee = tmApplyForCoachVo.getFee();
        presenter = new TMZhiFuFromDemandActivityPresenter(this, this);
        // The labels show the fee returned by the server, not needPayFee; the value is divided by
        // 100 before formatting, so "1500" is passed on as 15.0.
        presenter.postNeedApplyInfo(needApplyId, new TMOneStateListener<TMDemandVo>() {
            @Override
            public void result(TMDemandVo demandVo) {
                String fee = demandVo.getFee();
                affirmText.setText("确认支付"+ Utils.feeFromate(Utils.getDouble(fee)/100.0)+"元");
                totalMoneyText.setText(Utils.feeFromate(Utils.getDouble(fee)/100.0));
            }
        });
    }

    @Override
    public String getTotalFee() {
        return needPayFee;
    }

    @Override
    public String getNeedPayFee() {
        return needPayFee;
    }

    @Override
    public String getPayTitle() {
        return title;
    }

    final void paySuccess() {
        // The 500 ms delay puts the success toast, the loading view and the page closes after the
        // callback that triggered them.
        handler.postDelayed(() -> {
            showToast("支付成功");
            showLoading(getBigView());
            // The static activity references let this page close the apply and detail pages, so
            // the user does not return to a demand that is already paid.
            if (TMDemandApplyForCoachActivity.activity != null) {
                TMDemandApplyForCoachActivity.activity.finish();
            }
            if(TMDemandDetailActivity.activity != null){
                TMDemandDetailActivity.activity.finish();
            }
            // The demand id is passed on so whoever registered the listener knows which demand was
            // paid.
            if (TMDemandPayListenerUtil.getInstance().getPayListener() != null) {
                TMDemandPayListenerUtil.getInstance().getPayListener().paySuccess(needId);
            }
            finish();
            TMPageAnimUtils.finishDefailAnim(this);
        }, 500);

    }

    /**
     * Hides the loading view, reports the failure and closes the page; unlike paySuccess it runs
     * at once, without a delay.
     */
    final void payFail() {
        TMLogUtils.d("(在线支付页)-", "支付失败");
        hideLoad();
        WYToast.showShortToast(TMZhiFuFromDemandActivity.this, "支付失败");
        finish();
        TMPageAnimUtils.finishDefailAnim(TMZhiFuFromDemandActivity.this);
    }

    @Override
    public void yuEPay() {
        showLoading(this.getBigView());
        // payState is passed as "payFromTo", so the server can tell which pay method was chosen.
        presenter.demandPay(needApplyId,needId, payState,new TMOneStateListener<TMOutTradeNoVo>() {
            @Override
            public void result(TMOutTradeNoVo outTradeNo) {
                paySuccess();
            }
        });
    }

    @Override
    public void weiXinPay() {
        presenter.demandPay(needApplyId,needId, payState,new TMOneStateListener<TMOutTradeNoVo>() {
            @Override
            public void result(TMOutTradeNoVo outTradeNo) {
                // A non-empty message in the response is shown as a toast before the order
                // continues.
                if (outTradeNo != null && !"".equals(Utils.getEarnVal(outTradeNo.getTmRespValVO()))) {
                    showToast(outTradeNo.getTmRespValVO().getTitle());
                }

                // The amount is needPayFee cut down to an integer, so "1500.7" is sent as "1500".
                connectorUtil.getAppUnifiedOrderAndSign("报名费用", outTradeNo.getOutTradeNo(), Integer.toString((int) Double.parseDouble(needPayFee)), new TMListener() {
                    @Override
                    public void success(Object obj) {

                    }

                    @Override
                    public void error(String errorMsg) {

                    }

                    @Override
                    public void failed(String errorMsg) {

                    }
                }, new TMPayManager.TMPayCallback() {
                    @Override
                    public void success(String macth, Map<String, String> map) {
                        paySuccess();
                    }

                    @Override
                    public void fail(String macth, Map<String, String> map) {
                        payFail();
                    }
                });
            }
        });
    }

    @Override
    public void alipayPay() {
        presenter.demandPay(needApplyId,needId, payState,new TMOneStateListener<TMOutTradeNoVo>() {
            @Override
            public void result(TMOutTradeNoVo outTradeNo) {
                if (outTradeNo != null && !"".equals(Utils.getEarnVal(outTradeNo.getTmRespValVO()))) {
                    showToast(outTradeNo.getTmRespValVO().getTitle());
                }

                // Same amount rule as the WeChat order: "1500.7" is sent as "1500".
                connectorUtil.postAppUnifiedOrderAndSign("商品费用", outTradeNo.getOutTradeNo(), Integer.toString((int) Double.parseDouble(needPayFee)), new TMListener() {

                    @Override
                    public void success(Object obj) {

                    }

                    @Override
                    public void error(String errorMsg) {

                    }

                    @Override
                    public void failed(String errorMsg) {

                    }
                }, TMZhiFuFromDemandActivity.this, new TMPayManager.AlipayCallBack() {
                    @Override
                    public void success() {
                        paySuccess();
                    }

                    // Runs when the Alipay result is unclear; the order is then looked up by its
                    // trade number.
                    @Override
                    public void needRequestSearch() {
                        //查询订单执行情况
                        if (connectorUtil != null) {
                            connectorUtil.postAliAppOrderQuery(outTradeNo.getOutTradeNo(), new TMOneStateListener<TMAlipayUnknowResVo>() {
                                @Override
                                public void result(TMAlipayUnknowResVo tmAliVO) {
                                    // Only the status "TRADE_SUCCESS" counts as paid; any other
                                    // status ends in payFail.
                                    if ("TRADE_SUCCESS".equals(tmAliVO.getTrade_status())) {
                                        paySuccess();
                                    } else {
                                        payFail();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void fail() {
                        payFail();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released here with the page, after the base class has been destroyed.
        presenter.onDestory();
    }
}
