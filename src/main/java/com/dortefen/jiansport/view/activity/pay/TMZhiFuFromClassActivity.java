/*
 * Pay screen for signing up to a class, built on TMZhiFuActivity by overriding its data and
 * payment hooks. initZhiFuData reads the class id from the intent and registers the result
 * receiver, and the fee and title overrides read further extras. Balance payment posts the signup
 * and opens the success page from its callback. WeChat payment posts the same signup, then
 * requests a signed order using the returned trade number and fee. The receiver answers the class
 * pay success and fail broadcasts by opening the success page or showing a toast, then closes this
 * page.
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

public class TMZhiFuFromClassActivity extends TMZhiFuActivity {

    /**
     * Empty until initZhiFuData copies the "Para_ClassId" extra into it; it becomes null if the
     * launching intent left that extra out.
     */
    String classId = "";

    /**
     * Reassigned on every onResume, so it points at the most recently resumed instance; nothing in
     * this class clears it.
     */
    public static TMZhiFuFromClassActivity activity;

    @Override
    public void initZhiFuData() {
        classId = getIntent().getStringExtra("Para_ClassId");
        receiveBoradCast(); // 支付结果广播由本页自己注册，receiver 在父类 onDestroy 注销
    }

    @Override
    public String getTotalFee() { // 本页没有优惠，总费用即需付费用
        return getNeedPayFee();
    }

    @Override
    public String getNeedPayFee() {
        // Returns null when the extra is missing; getTotalFee returns the same string unchanged.
        return getIntent().getStringExtra("Para_Pay_Fee");
    }

    @Override
    public String getPayTitle() {
        return getIntent().getStringExtra("Para_Pay_Title");
    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
    }

    @Override
    public void yuEPay() {
        // The callback ignores the response contents and always opens the success page; this page
        // is not finished on this path.
        connectorUtil.postLessonSignup(classId, getUserId_2(), payState, o -> {
            TMCoachStudentMoudleVo vo = o;

            // Same target and extras as the broadcast success branch, so the success page receives
            // identical data from either path.
            Intent intent = new Intent(this,TMSignupClassPaySuccessActivity.class);
            intent.putExtra("Para_Page_Type",TMSignupClassPaySuccessActivity.Page_Type_Class_Success);
            intent.putExtra("Para_ClassId",classId);
            intent.putExtra("Para_Sport_Category_Id",getIntent().getStringExtra("Para_Sport_Category_Id"));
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
        connectorUtil.postLessonSignup(classId, getUserId_2(), payState, o -> {
            TMCoachStudentMoudleVo vo = o;

            // The checks compare against "" only, so an empty trade number or fee stops the order
            // while a null one passes through to the request.
            if(vo!=null && vo.getTmRespOutTradeNoVO()!= null && !"".equals(vo.getTmRespOutTradeNoVO().getOutTradeNo())
                    && !"".equals(vo.getSignupFee())){
                String body = "报名费用";

                // The body text, trade number, signup fee and tag "Pay_Class" go to the order
                // request; all three listener outcomes only hide the loading state and none of
                // them navigates.
                connectorUtil.getAppUnifiedOrderAndSign(body, vo.getTmRespOutTradeNoVO().getOutTradeNo(),
                        vo.getSignupFee(), "Pay_Class", new TMListener() {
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
                // An incomplete response is only logged; the user sees no message on this branch.
                TMLogUtils.d("(在线支付页)-","TMRequestFail: 请求课程报名返回 object 为空");
            }
        });
    }

    public void receiveBoradCast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter below admits only these two actions, so getAction is one of the cases
                // handled here.
                switch (intent.getAction()){
                    case "Action_Pay_Class_Success":
                        TMLogUtils.d("(在线支付页)-","报名支付成功");

                        Intent toSignupClassSuccessIntent = new Intent(TMZhiFuFromClassActivity.this,TMSignupClassPaySuccessActivity.class);
                        toSignupClassSuccessIntent.putExtra("Para_Page_Type",TMSignupClassPaySuccessActivity.Page_Type_Class_Success);
                        toSignupClassSuccessIntent.putExtra("Para_ClassId",classId);
                        toSignupClassSuccessIntent.putExtra("Para_Sport_Category_Id",getIntent().getStringExtra("Para_Sport_Category_Id"));
                        startActivity(toSignupClassSuccessIntent);
                        TMPageAnimUtils.skipDefailAnim(TMZhiFuFromClassActivity.this);
                        // Finishing after starting the success page means Back from there does not
                        // return to this already-paid screen.
                        finish();
                        break;
                    case "Action_Pay_Class_Fail":
                        TMLogUtils.d("(在线支付页)-","报名支付失败");
                        WYToast.showShortToast(TMZhiFuFromClassActivity.this,"支付失败");
                        // On failure the toast is shown first, then the page closes and the user
                        // returns to the previous screen.
                        finish();
                        break;
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Action_Pay_Class_Success");
        intentFilter.addAction("Action_Pay_Class_Fail");
        // RECEIVER_NOT_EXPORTED exists only from Android 13, where it limits delivery to
        // broadcasts sent from inside the app; older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver,intentFilter);
        }
    }

}
