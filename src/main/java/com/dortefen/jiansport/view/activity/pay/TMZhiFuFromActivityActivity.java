/*
 * Handles payment for an activity signup on top of TMZhiFuActivity, which this class feeds through
 * overridden hooks. initZhiFuData reads the fees, remark, team name and TMActivityVo from the
 * launching Intent, and the getters pass the totals and the title back to the base page. When the
 * first signup option holds fee items of type "2", a TMActivityPayCustomFeeView is added so the
 * user can adjust them. Each adjustment rewrites the options JSON and asks the server to recompute
 * the amount due. Each of the three payment methods first posts the signup with the current
 * options JSON; the balance path ends there, while the other two use the returned order number for
 * a unified-order-and-sign request and then wait for a payment callback.
 */
package com.dortefen.jiansport.view.activity.pay;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.moudle.pay.view.TMActivityPayCustomFeeView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.thirdConfig.TMPayManager;
import com.dortefen.jiansport.view.activity.TMActivitySuccessActivity;
import com.dortefen.jiansport.view.activity.activity.TMBaoMingActivity;
import com.dortefen.jiansport.view.activity.activity.TMCalculateFeeActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMAlipayUnknowResVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 活动报名支付页
 */
public class TMZhiFuFromActivityActivity extends TMZhiFuActivity {

    /*活动id*/
    String activityId = "0";
    /*报名选项*/
    private String baoMingJson = "";
    /*总分数*/
    private String totalFee = "0.00";
    /*总需分数*/
    String needPayFee = "0.00";
    /*活动主题*/
    private String activityTitle = "";
    /**
     * Team name read from Para_BaoMing_Team_Name; it is sent as is with every signup request.
     */
    private String teamName;
    /**
     * Remark read from Para_BeiZhu; it is also sent with each signup request.
     */
    private String beiZhu;
    /**
     * Activity record from the Intent. Its signupOptions is rewritten whenever custom fees change,
     * and it is forwarded to the success page.
     */
    TMActivityVo activityVo;
    //活动报名方式 1 单独报名  2 个人集体报名
    String signupWay = "";
    //自定义费用视图
    TMActivityPayCustomFeeView customFeeView;
    //判断是否有自定义费用
    boolean isHaveCustomFee = false;

    /**
     * 初始化支付数据
     */
    @Override
    public void initZhiFuData(){
        // An empty needPayFee is normalised to "0.00", so the Double.parseDouble calls in the
        // payment methods get a number.
        needPayFee = getIntent().getStringExtra("Para_NeedPayFee");
        totalFee = getIntent().getStringExtra(TMBaoMingActivity.Para_Pay_Fee);
        if ("".equals(needPayFee)) {
            needPayFee = "0.00";
        }
        beiZhu = getIntent().getStringExtra("Para_BeiZhu");
        teamName = getIntent().getStringExtra("Para_BaoMing_Team_Name");
        TMLogUtils.d("检查", "支付页面接受备注：" + beiZhu);

        // The cast expects the caller to have put a TMActivityVo under Para_TMActivityVo. The
        // fields below are copied from it once, so later edits to the options must also be written
        // back into baoMingJson.
        activityVo = (TMActivityVo) getIntent().getSerializableExtra("Para_TMActivityVo");
        baoMingJson = activityVo.getSignupOptions();
        activityId = activityVo.getActivityId();
        activityTitle = activityVo.getTitle();

        signupWay = activityVo.getSignupWays();
        // 1 单独报名  2 个人集体报名
        if ("1".equals(signupWay) || "2".equals(signupWay)) {
            // Only signup ways "1" and "2" are parsed. A parse error, an empty option list or a
            // null fee list throws and is caught below, so the page gets no custom fee view.
            try {
                List<TMSignupOptionsVo> list = new Gson().fromJson(baoMingJson, new TypeToken<List<TMSignupOptionsVo>>() {
                }.getType());
                isHaveCustomFee = false;
                // Only the first signup option is inspected and later edited; any other entries
                // are serialized back unchanged.
                List<TMSignupOptionsFeeVo> signupFeeList = list.get(0).getSignupFeeList();
                //定义自定义分数列表
                List<TMSignupOptionsFeeVo> customFeeList = new ArrayList<>();
                // Collects each fee item whose feeType is "2". For example, types [1, 2, 2] give
                // two custom items and set isHaveCustomFee to true.
                for (int i = 0; i < signupFeeList.size(); i++) {
                    // 2 自定义分数
                    if ("2".equals(signupFeeList.get(i).getFeeType())) {
                        isHaveCustomFee = true;
                        customFeeList.add(signupFeeList.get(i));
                    }
                }
                if (isHaveCustomFee) {
                    // The view is created only when at least one custom item exists; otherwise
                    // customFeeView stays null.
                    customFeeView = new TMActivityPayCustomFeeView(this);
                    // Fired with the edited fee list. It replaces the first option's fees, then
                    // reserializes the whole list into both baoMingJson and activityVo so that the
                    // next signup request and the fee request carry the edits.
                    customFeeView.setTmActivityPayCustomFeeViewTotalFeeChangeListener(fees -> {
                        list.get(0).setSignupFeeList(fees);
                        //再次赋值
                        baoMingJson = new Gson().toJson(list);
                        activityVo.setSignupOptions(baoMingJson);
                        //在请求一次服务器计算分数
                        requestActivitySignupFee(activityVo, result -> {
                            String needFee = result.getFee();
                            needPayFee = needFee;
                            affirmText.setText("确认支付" + Utils.feeFromate(Utils.getDouble(needFee) / 100) + "元");
                            //再次计算总费用
                            totalMoneyText.setText(Utils.feeFromate(Utils.getDouble(needFee) / 100));
                        });
                    })
                            .setData(customFeeList);
                    // The explanation text comes from the activity's customFeeExplain. The view is
                    // appended to bottomGroupRl, a container inherited from the base page.
                    customFeeView.setExplainTextData(activityVo.getCustomFeeExplain());
                    bottomGroupRl.addView(customFeeView);
                }
            } catch (Exception e) {
                // Errors are only printed; the page still works with the fees read from the
                // Intent.
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取总分数
     */
    @Override
    public String getTotalFee() {
        // Comes straight from the Para_Pay_Fee extra; custom fee edits never change it.
        return totalFee;
    }

    /**
     * 获取现金
     */
    @Override
    public String getNeedPayFee() {
        // Starts as the Intent extra and is replaced by the server result after each custom fee
        // change.
        return needPayFee;
    }

    /**
     * Gives the base page the activity's title as the payment title.
     */
    @Override
    public String getPayTitle(){
        return activityTitle;
    }

    /**
     * 余额支付
     */
    @Override
    public void yuEPay() {
        // Balance payment: a successful signup call is treated as a paid signup, so success goes
        // straight to the success page with no separate pay step. payState comes from the base
        // page and is passed through unchanged.
        connectorUtil.postActivitySignup(activityId, getUserId_2(), baoMingJson, payState, teamName, beiZhu, new TMListener<TMOutTradeNoVo>() {
            @Override
            public void success(TMOutTradeNoVo vo) {
                hideLoad();
                // Records the balance-payment analytics event before leaving the page.
                TMUmengHelper.countIncident(TMZhiFuFromActivityActivity.this, "activity_pay_yu_e");
                //支付成功
                WYToast.showShortToast(TMZhiFuFromActivityActivity.this, "报名成功");
                Intent itent = new Intent(TMZhiFuFromActivityActivity.this, TMActivitySuccessActivity.class);
                itent.putExtra("Para_Page_Title", "报名成功");
                itent.putExtra("Para_TMActivityVo", activityVo);
                startActivity(itent);
                // Closes this page and, if it is still set, the static TMCalculateFeeActivity
                // instance, so back navigation skips the fee pages.
                WYPageAnimUtils.finishDefailAnim(TMZhiFuFromActivityActivity.this);
                finish();
                if(TMCalculateFeeActivity.activity!=null){
                    TMCalculateFeeActivity.activity.finish();
                }
                // When the response carries a non-empty earned value, its title is shown as an
                // extra toast.
                if (vo != null && !"".equals(Utils.getEarnVal(vo.getTmRespValVO()))){
                    showToast(vo.getTmRespValVO().getTitle());
                }
            }

            @Override
            public void failed(String msg) {
                hideLoad();
                showToast(msg);
            }

            @Override
            public void error(String errmsg) {
                hideLoad();
            }
        });
    }

    /**
     * 微信支付
     */
    @Override
    public void weiXinPay() {
        // The signup request creates the order and returns its outTradeNo, which the payment
        // request below needs.
        connectorUtil.postActivitySignup(activityId, getUserId_2(), baoMingJson, payState, teamName, beiZhu, new TMListener<TMOutTradeNoVo>() {
            @Override
            public void success(TMOutTradeNoVo vo) {
                if (vo != null && !"".equals(Utils.getEarnVal(vo.getTmRespValVO()))){
                    showToast(vo.getTmRespValVO().getTitle());
                }
                // The amount is cut to a whole number before sending. For example, "1250.00"
                // becomes "1250" and "12.99" becomes "12".
                connectorUtil.getAppUnifiedOrderAndSign("报名费用", vo.getOutTradeNo(), Integer.toString((int) Double.parseDouble(needPayFee)), new TMListener() {
                            @Override
                            public void success(Object obj) {
                                // This listener only reports that the order was placed and signed.
                                // The payment outcome arrives later in the TMPayCallback below,
                                // and that is where navigation happens.
                                hideLoad();
                                if(TMCalculateFeeActivity.activity!=null){
                                    TMCalculateFeeActivity.activity.finish();
                                }
                            }

                            @Override
                            public void failed(String msg) {
                                hideLoad();
                                showToast(msg);
                            }

                            @Override
                            public void error(String errmsg) {
                                hideLoad();
                            }
                        }, new TMPayManager.TMPayCallback() {
                            @Override
                            public void success(String payTypeTitle, Map<String, String> return_val) {
                                // Unlike the balance path, this success path also passes
                                // Para_ActivityId to the success page.
                                hideLoad();
                                TMUmengHelper.countIncident(TMZhiFuFromActivityActivity.this, "activity_pay_wx");
                                TMLogUtils.d("(在线支付页)-", "报名支付成功");
                                WYToast.showShortToast(TMZhiFuFromActivityActivity.this, "报名成功");
                                Intent itent = new Intent(TMZhiFuFromActivityActivity.this, TMActivitySuccessActivity.class);
                                itent.putExtra("Para_Page_Title", "报名成功");
                                itent.putExtra("Para_ActivityId", activityId);
                                itent.putExtra("Para_TMActivityVo", activityVo);
                                startActivity(itent);
                                WYPageAnimUtils.finishDefailAnim(TMZhiFuFromActivityActivity.this);
                                finish();
                            }

                            @Override
                            public void fail(String msg, Map<String, String> return_val) {
                                // A failed payment shows a toast and closes the page without
                                // opening the success screen.
                                hideLoad();
                                TMUmengHelper.countIncident(TMZhiFuFromActivityActivity.this, "activity_pay_wx_fail");
                                TMLogUtils.d("(在线支付页)-", "报名支付失败");
                                WYToast.showShortToast(TMZhiFuFromActivityActivity.this, "支付失败");
                                finish();
                            }
                        });
            }

            @Override
            public void failed(String msg) {
                hideLoad();
                // After hideLoad, the error toast is delayed by 1000 ms through the inherited
                // handler.
                handler.postDelayed(() -> showToast(msg), 1000);
            }

            @Override
            public void error(String errmsg) {
                hideLoad();
            }
        });
    }

    /**
     * 支付宝支付
     */
    @Override
    public void alipayPay() {
        // Follows the same two steps as weiXinPay. The signup returns outTradeNo, then
        // postAppUnifiedOrderAndSign is called with this activity as context and an AlipayCallBack
        // that reports success, failure or an unknown result.
        connectorUtil.postActivitySignup(activityId, getUserId_2(), baoMingJson, payState, teamName, beiZhu, new TMListener<TMOutTradeNoVo>() {
            @Override
            public void success(TMOutTradeNoVo vo) {
                if (vo != null && !"".equals(Utils.getEarnVal(vo.getTmRespValVO()))){
                    showToast(vo.getTmRespValVO().getTitle());
                }
                // The amount is cut to an integer string the same way as in weiXinPay.
                connectorUtil.postAppUnifiedOrderAndSign("报名费用", vo.getOutTradeNo(), Integer.toString((int) Double.parseDouble(needPayFee)), new TMListener() {
                            @Override
                            public void success(Object obj) {
                                hideLoad();
                                if(TMCalculateFeeActivity.activity!=null){
                                    TMCalculateFeeActivity.activity.finish();
                                }
                            }

                            @Override
                            public void failed(String msg) {
                                hideLoad();
                                showToast(msg);
                            }

                            @Override
                            public void error(String errmsg) {
                                hideLoad();
                            }
                        }, TMZhiFuFromActivityActivity.this,
                        new TMPayManager.AlipayCallBack() {
                            @Override
                            public void success() {
                                hideLoad();
                                TMUmengHelper.countIncident(TMZhiFuFromActivityActivity.this, "activity_pay_alipay_success");
                                TMLogUtils.d("(在线支付页)-", "报名支付成功");
                                WYToast.showShortToast(TMZhiFuFromActivityActivity.this, "报名成功");
                                Intent itent = new Intent(TMZhiFuFromActivityActivity.this, TMActivitySuccessActivity.class);
                                itent.putExtra("Para_Page_Title", "报名成功");
                                itent.putExtra("Para_ActivityId", activityId);
                                itent.putExtra("Para_TMActivityVo", activityVo);
                                startActivity(itent);
                                WYPageAnimUtils.finishDefailAnim(TMZhiFuFromActivityActivity.this);
                                finish();
                            }

                            // Called when the payment result is not known on the client side. The
                            // order is looked up by outTradeNo, and the server's trade status
                            // decides between the success and failure paths.
                            @Override
                            public void needRequestSearch() {
                                hideLoad();
                                // Without connectorUtil the lookup is skipped and the page stays
                                // open.
                                if(connectorUtil == null) return;
                                //查询订单状态
                                connectorUtil.postAliAppOrderQuery(vo.getOutTradeNo(), (TMAlipayUnknowResVo resVo) -> {
                                    String status = resVo.getTrade_status();
                                    // Only the exact status "TRADE_SUCCESS" counts as paid. Any
                                    // other status, including null, takes the failure branch and
                                    // closes the page.
                                    if("TRADE_SUCCESS".equals(status)){
                                        TMUmengHelper.countIncident(TMZhiFuFromActivityActivity.this, "activity_pay_alipay_success");
                                        TMLogUtils.d("(在线支付页)-", "报名支付成功");
                                        WYToast.showShortToast(TMZhiFuFromActivityActivity.this, "报名成功");
                                        Intent itent = new Intent(TMZhiFuFromActivityActivity.this, TMActivitySuccessActivity.class);
                                        itent.putExtra("Para_Page_Title", "报名成功");
                                        itent.putExtra("Para_ActivityId", activityId);
                                        itent.putExtra("Para_TMActivityVo", activityVo);
                                        startActivity(itent);
                                        WYPageAnimUtils.finishDefailAnim(TMZhiFuFromActivityActivity.this);
                                        finish();
                                    }else{
                                        TMUmengHelper.countIncident(TMZhiFuFromActivityActivity.this, "activity_pay_alipay_fail");
                                        TMLogUtils.d("(在线支付页)-", "报名支付失败");
                                        WYToast.showShortToast(TMZhiFuFromActivityActivity.this, "支付失败");
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void fail() {
                                hideLoad();
                                TMUmengHelper.countIncident(TMZhiFuFromActivityActivity.this, "activity_pay_alipay_fail");
                                TMLogUtils.d("(在线支付页)-", "报名支付失败");
                                WYToast.showShortToast(TMZhiFuFromActivityActivity.this, "支付失败");
                                finish();
                            }
                        });
            }

            @Override
            public void failed(String msg) {
                hideLoad();
                // Shows the failure message after 1000 ms, as weiXinPay does.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                }, 1000);
            }

            @Override
            public void error(String errmsg) {
                hideLoad();
            }
        });
    }

    /**
     * Posts the activity id, the current signupOptions encoded by Utils.uRLEncoderJiaMi, and the
     * logged-in user id to get a recomputed fee. The returned TMActivityVo is passed to listener.
     */
    private void requestActivitySignupFee(TMActivityVo activityVo, TMOneStateListener<TMActivityVo> listener) {
        TMLogUtils.d("活动支付金额计算-signupOptions：", activityVo.getSignupOptions());
        new TMRequestUtil().postSignupActivityFee(
                new WYRequestData()
                        .setKV("activityId", activityVo.getActivityId())
                        .setKV("signupOptions", Utils.uRLEncoderJiaMi(activityVo.getSignupOptions()))
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                , new WYListener<TMActivityVo>() {
                    @Override
                    public void success(TMActivityVo vo) {
                        // A null listener or a null response ends the call quietly, so the shown
                        // fee keeps its old value.
                        if (listener == null || vo == null) {
                            return;
                        }
                        // isDestory is inherited; returning here means no text views are updated
                        // once the page is destroyed.
                        if (isDestory) {
                            return;
                        }
                        //最后赋值
                        listener.result(vo);
                    }

                    @Override
                    public void fail(String error, Throwable throwable) {
                        // A failure shows the server's error text and leaves needPayFee and the
                        // shown totals unchanged.
                        showToast(error);
                    }
                }
        );
    }

    /**
     * Returns a constant page label that does not depend on the activity being paid for.
     */
    @Override
    public String getPageLabel() {
        return "page_activity_singup_pay";
    }
}
