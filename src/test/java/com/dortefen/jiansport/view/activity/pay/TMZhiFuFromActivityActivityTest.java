/*
 * Runs the screen that pays an activity's signup fee under Robolectric. Each screen test builds a
 * TMAppRunner, stores a logged-in user, answers each backend path the screen may call, and starts
 * TMZhiFuFromActivityActivity with fee extras and a TMActivityVo. It then clicks through the
 * screen and checks the requests recorded by app.server. The signup answer's outTradeNo must come
 * back in the order request. The last test calls TMPayManager.dealAlipayResult directly and needs
 * no runner.
 */
package com.dortefen.jiansport.view.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.pay.view.TMActivityPayCustomFeeRecycler;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.thirdConfig.TMPayManager;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMZhiFuFromActivityActivityTest {

    /**
     * Set by each screen test and closed in closeScreens; it stays null in the Alipay result test,
     * which never builds a runner.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        // The null check lets the Alipay result test, which builds no runner, finish without
        // error.
        if (app != null) app.close();
    }

    @Test
    public void signUpFeePaidWithAlipayComesBackUnpaid() throws Exception {
        app = new TMAppRunner();
        // 登录用户：用 app 自己的保存方法存入
        TMUserVo user = new TMUserVo();
        user.setUserId("81");
        // Saved before the screen starts, so the screen finds user 81 already logged in; the
        // signup request's userId checked below depends on this.
        Utils.saveUserDataToSP(user);
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmUserController/getUserFeeDetail", "{\"canPayFee\":\"0\",\"canPayFeeFormat\":\"0.00\"}");
        app.server.answerObject("/tmActivitySignupController/postActivitySignup", "{\"outTradeNo\":\"A9001\"}");
        // Alipay orders go to postAppUnifiedOrderAndSign; the WeChat test below uses
        // getAppUnifiedOrderAndSign instead.
        app.server.answerObject("/tmWxPayController/postAppUnifiedOrderAndSign", "{\"orderStr\":\"app_id=2021&biz_content=A9001&sign=x\"}");

        // 活动报名页发来的支付 intent
        TMActivityVo activity = new TMActivityVo();
        activity.setActivityId("301");
        activity.setTitle("奥森夜跑");
        activity.setSignupWays("0");
        activity.setSignupOptions("[]");
        // Fees travel in hundredths of a yuan: "3000" is shown on the button as 30元.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TMZhiFuFromActivityActivity.class)
                .putExtra("Para_NeedPayFee", "3000").putExtra("Para_Pay_Total_Fee", "3000")
                .putExtra("Para_BaoMing_Team_Name", "").putExtra("Para_TMActivityVo", activity).putExtra("Para_BeiZhu", "");
        Activity pay = app.start(intent);
        assertTrue(TMAppRunner.texts(pay).contains("确认支付30元"));
        assertTrue(TMAppRunner.texts(pay).contains("奥森夜跑"));

        // 选支付宝
        pay.findViewById(R.id.zhifu_select_pay_way_ll).performClick();
        // The pay-way popup may not exist yet, so this waits up to 2000 ms; if it never appears,
        // the next line fails on a null popup.
        app.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 2000);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.pay_way_pop_alipay_rl).performClick();
        assertTrue(TMAppRunner.texts(pay).contains("支付宝"));

        pay.findViewById(R.id.zhifu_affirm_text).performClick();
        // The order request needs the signup answer first, so waiting for it also covers the
        // signup request.
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmWxPayController/postAppUnifiedOrderAndSign") != null, 5000));
        BackendStandIn.Request signup = app.server.lastRequest("/tmActivitySignupController/postActivitySignup");
        assertEquals("301", signup.param("activityId"));
        assertEquals("81", signup.param("userId"));
        assertEquals("6", signup.param("payFromTo"));
        BackendStandIn.Request sign = app.server.lastRequest("/tmWxPayController/postAppUnifiedOrderAndSign");
        // "A9001" is the outTradeNo from the signup answer, so this shows the two requests were
        // chained.
        assertEquals("A9001", sign.param("outTradeNo"));
        assertEquals("3000", sign.param("totalFee"));

        // 支付宝不在这里：结果是未付款，页面关闭
        assertTrue(app.idleUntil(pay::isFinishing, 10000));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changedCustomFeeIsTheAmountOrdered() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("81", null, null);
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmUserController/getUserFeeDetail", "{\"canPayFee\":\"0\",\"canPayFeeFormat\":\"0.00\"}");
        // The fee the screen asks for again after the option changes; 4500 becomes the "45元"
        // awaited below.
        app.server.answerObject("/tmActivitySignupController/postSignupActivityFee", "{\"fee\":\"4500\"}");
        app.server.answerObject("/tmActivitySignupController/postActivitySignup", "{\"outTradeNo\":\"A9002\"}");
        // WeChat is the default pay way, so the order goes to this path and not to the Alipay one.
        app.server.answerObject("/tmWxPayController/getAppUnifiedOrderAndSign", "{\"appId\":\"wx1\",\"partnerId\":\"p1\","
                + "\"prepayId\":\"pp1\",\"packageStr\":\"Sign=WXPay\",\"nonceStr\":\"n1\",\"timeStamp\":\"1\",\"sign\":\"s1\"}");

        // 单独报名，两档自定义费用：个人 30 元（默认），家庭 45 元
        TMActivityVo activity = new TMActivityVo();
        activity.setActivityId("302");
        activity.setTitle("亲子徒步");
        activity.setSignupWays("1");
        // Two feeType "2" options; "num" is "1" only on the default personal option, which matches
        // the starting 3000.
        activity.setSignupOptions("[{\"peopleType\":\"1\",\"inputOptList\":[],\"signupFeeList\":["
                + "{\"feeType\":\"2\",\"title\":\"个人\",\"fee\":\"3000\",\"num\":\"1\"},"
                + "{\"feeType\":\"2\",\"title\":\"家庭\",\"fee\":\"4500\",\"num\":\"0\"}],\"signupUserList\":[]}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TMZhiFuFromActivityActivity.class)
                .putExtra("Para_NeedPayFee", "3000").putExtra("Para_Pay_Total_Fee", "3000")
                .putExtra("Para_BaoMing_Team_Name", "").putExtra("Para_TMActivityVo", activity).putExtra("Para_BeiZhu", "");
        Activity pay = app.start(intent);
        assertTrue(TMAppRunner.texts(pay).contains("确认支付30元"));

        // 改选家庭：页面再问一次服务器，按钮显示新金额
        View family = ((TMActivityPayCustomFeeRecycler) pay.findViewById(R.id.tm_activity_pay_custom_fee_recycler)).recyclerView.getChildAt(1);
        assertTrue(TMAppRunner.texts(family).contains("家庭"));
        family.findViewById(R.id.tm_activity_pay_custom_fee_recycler_item_group_rl).performClick();
        // The new total appears only after the fee request returns "4500", and 4500 / 100 gives
        // 45元.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(pay).contains("确认支付45元"), 5000));

        // 默认微信支付：下单金额是重算后的 4500 分
        pay.findViewById(R.id.zhifu_affirm_text).performClick();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmWxPayController/getAppUnifiedOrderAndSign") != null, 5000));
        BackendStandIn.Request order = app.server.lastRequest("/tmWxPayController/getAppUnifiedOrderAndSign");
        assertEquals("A9002", order.param("outTradeNo"));
        // totalFee carries the refetched 4500, not the 3000 passed in the intent.
        assertEquals("4500", order.param("totalFee"));
    }

    @Test
    public void onlyAlipay9000IsPaidAndUnknownResultsAreQueried() {
        // Records which callback each status reaches, in order, so a single assertion covers all
        // six.
        List<String> calls = new ArrayList<>();
        TMPayManager.AlipayCallBack record = new TMPayManager.AlipayCallBack() {
            @Override
            public void success() {
                calls.add("paid");
            }

            @Override
            public void needRequestSearch() {
                calls.add("query");
            }

            @Override
            public void fail() {
                calls.add("unpaid");
            }
        };
        // A null entry stands for a missing result, and the loop passes null in place of a map.
        for (String status : new String[]{"9000", "8000", "6004", "6001", "4000", null}) {
            TMPayManager.dealAlipayResult(status == null ? null : Collections.singletonMap("resultStatus", status), record);
        }
        // Only 9000 is paid. 8000 and 6004 need a follow-up query, while 6001, 4000 and a null
        // result are unpaid.
        assertEquals("[paid, query, query, unpaid, unpaid, unpaid]", calls.toString());
    }
}
