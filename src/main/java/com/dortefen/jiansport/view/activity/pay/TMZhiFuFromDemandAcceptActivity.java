/*
 * Pay screen that confirms a coach for a student demand, built on TMZhiFuActivity. initZhiFuData
 * reads the demand and coach ids and registers the result receiver, and the fee and title
 * overrides read further extras. Balance payment posts the confirmation and opens the demand
 * success page from its callback. WeChat payment posts the same confirmation, then requests a
 * signed order using the returned trade number and total fee. The receiver listens for the same
 * class pay success and fail actions as the class page, but it sends the demand page type and
 * demand id.
 */
package com.dortefen.jiansport.view.activity.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.view.activity.coach.TMSignupClassPaySuccessActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

public class TMZhiFuFromDemandAcceptActivity extends TMZhiFuActivity{

    /**
     * Both ids start empty and are overwritten in initZhiFuData; each becomes null if its extra is
     * absent.
     */
    String demandId="";
    String coachId="";

    /**
     * Holds the last instance to reach onResume; it is never reset to null here.
     */
    public static TMZhiFuFromDemandAcceptActivity activity;

    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
    }

    @Override
    public void initZhiFuData() {

        demandId = getIntent().getStringExtra("Para_DemandId");
        coachId = getIntent().getStringExtra("Para_CoachId");
        receiveBoradCast(); // 支付结果广播由本页自己注册，receiver 在父类 onDestroy 注销
    }

    @Override
    public String getTotalFee() { // 本页没有优惠，总费用即需付费用
        return getNeedPayFee();
    }

    @Override
    public String getNeedPayFee() {
        // Null when the extra is missing; getTotalFee passes the same value through.
        return getIntent().getStringExtra("Para_Pay_Fee");
    }

    @Override
    public String getPayTitle() {
        // The title is read from "Para_Page_Title", not the "Para_Pay_Title" key that the class
        // pay page uses.
        return getIntent().getStringExtra("Para_Page_Title");
    }

    @Override
    public void yuEPay() {

        // The callback opens the success page regardless of the response contents and leaves this
        // page open.
        connectorUtil.postAffirmStudentNeedSignup(demandId,coachId,payState,o -> {

            TMCoachStudentMoudleVo vo = o;

            Intent intent = new Intent(this,TMSignupClassPaySuccessActivity.class);
            intent.putExtra("Para_Sport_Category_Id",getIntent().getStringExtra("Para_Sport_Category_Id"));
            // The demand page type and demand id take the place of the class id that the class pay
            // page sends.
            intent.putExtra("Para_Page_Type",TMSignupClassPaySuccessActivity.Page_Type_Demand_Success);
            intent.putExtra("Para_DemandId",demandId);
            startActivity(intent);
            TMPageAnimUtils.skipDefailAnim(this);

        });
    }

    /**
     * 本页只收微信和余额支付：选了支付宝时不下单，提示改用其他方式
     */
    @Override
    public void alipayPay() {
        hideLoad();
        WYToast.showShortToast(this, "该订单暂不支持支付宝支付，请选择微信或余额支付");
    }

    @Override
    public void weiXinPay() {

        connectorUtil.postAffirmStudentNeedSignup(demandId,coachId,payState, o -> {

            TMCoachStudentMoudleVo vo = o;

            // Unlike the class page, this checks the response's total fee rather than its signup
            // fee. Only "" is rejected, so null values reach the order request.
            if(vo!=null && vo.getTmRespOutTradeNoVO()!= null && !"".equals(vo.getTmRespOutTradeNoVO().getOutTradeNo())
                    && !"".equals(vo.getTotalFee())){
                String body = "报名费用";

                // The listener only clears the loading state; leaving this page happens in the
                // receiver or in the balance path.
                connectorUtil.getAppUnifiedOrderAndSign(body, vo.getTmRespOutTradeNoVO().getOutTradeNo(),
                        vo.getTotalFee(), "Pay_Class", new TMListener() {
                            @Override
                            public void success(Object vo) {
                                hideLoad();
                            }

                            @Override
                            public void failed(String failMessage) {
                                hideLoad();
                            }

                            @Override
                            public void error(String errorMessage) {
                                hideLoad();
                            }
                        });

            }else{
                // A missing or incomplete response is only logged, so the user gets no feedback.
                TMLogUtils.d("(在线支付页)-","TMRequestFail: 请求课程报名返回 object 为空");
            }
        });

    }

    public void receiveBoradCast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the two filtered actions can arrive here, so the switch always sees one of
                // these cases.
                switch (intent.getAction()){
                    // The action names are the same ones the class pay page listens for. This page
                    // tells them apart from class payments only by the extras it attaches.
                    case "Action_Pay_Class_Success":
                        TMLogUtils.d("(在线支付页)-","报名支付成功");

                        Intent toSignupClassSuccessIntent = new Intent(TMZhiFuFromDemandAcceptActivity.this,TMSignupClassPaySuccessActivity.class);
                        toSignupClassSuccessIntent.putExtra("Para_Sport_Category_Id",getIntent().getStringExtra("Para_Sport_Category_Id"));

                        toSignupClassSuccessIntent.putExtra("Para_Page_Type",TMSignupClassPaySuccessActivity.Page_Type_Demand_Success);
                        toSignupClassSuccessIntent.putExtra("Para_DemandId",demandId);
                        startActivity(toSignupClassSuccessIntent);
                        TMPageAnimUtils.skipDefailAnim(TMZhiFuFromDemandAcceptActivity.this);
                        // The page finishes after starting the success page, so Back does not
                        // return to this already-paid screen.
                        finish();
                        break;
                    case "Action_Pay_Class_Fail":
                        TMLogUtils.d("(在线支付页)-","报名支付失败");
                        WYToast.showShortToast(TMZhiFuFromDemandAcceptActivity.this,"支付失败");
                        // On failure the page shows the toast and then closes.
                        finish();
                        break;
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Action_Pay_Class_Success");
        intentFilter.addAction("Action_Pay_Class_Fail");
        // From Android 13 the receiver is registered as not exported, so only the app's own
        // broadcasts reach it; earlier versions lack that flag and use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver,intentFilter);
        }
    }
}
