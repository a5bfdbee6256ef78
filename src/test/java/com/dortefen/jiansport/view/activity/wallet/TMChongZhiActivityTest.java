/*
 * Tests the recharge (充值) screen reached from the wallet. The first test follows the order chain
 * from the entered amount to the out trade number and the WeChat signature, sees the pay end
 * unpaid, then hands WXPayEntryActivity a successful PayResp and checks that the recharge screen
 * closes and the wallet fetches its balance again. The second, reached through skip code "1008",
 * checks that an empty or badly formatted amount is rejected before any order request.
 * rechargeAnswers builds the runner and its answers for both tests.
 */
package com.dortefen.jiansport.view.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.wxapi.WXPayEntryActivity;
import com.dortefen.server.BackendStandIn;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMChongZhiActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /**
     * prepayId "pre-77" is the same value the successful PayResp carries later.
     */
    static final String SIGN = "{\"appId\":\"wx-app\",\"partnerId\":\"p1\",\"prepayId\":\"pre-77\",\"packageStr\":\"Sign=WXPay\","
            + "\"nonceStr\":\"n1\",\"timeStamp\":\"1700000000\",\"sign\":\"s1\"}";

    /**
     * Saves user "71" and registers every answer the wallet and recharge flow asks for, then
     * returns the runner.
     */
    static TMAppRunner rechargeAnswers() {
        TMAppRunner app = new TMAppRunner();
        TMWalletActivityTest.login("71");
        // The click-record request gets an answer of "null".
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmUserController/getUserFeeDetail", TMWalletActivityTest.FEE);
        // One top-up option: fee 10000 (100) with giveFeeFormat 10, shown as "赠送：10元".
        app.server.answerObject("/tmUserRechargeController/getTopupList", "{\"tmResTopupVOList\":[{\"id\":\"1\",\"fee\":\"10000\","
                + "\"feeFormat\":\"100\",\"giveFeeFormat\":\"10\"}]}");
        app.server.answerObject("/tmUserRechargeController/postUserRechargeOutTradeNo", "{\"outTradeNo\":\"R2024001\"}");
        app.server.answerObject("/tmWxPayController/getAppUnifiedOrderAndSign", SIGN);
        return app;
    }

    @Test
    public void rechargeSignsTheOrderPaysUnpaidAndOnlyWeChatsAnswerMakesItPaid() throws Exception {
        app = rechargeAnswers();
        // 我的钱包 → 充值
        Activity wallet = app.start(new Intent(RuntimeEnvironment.getApplication(), TMWalletActivity.class));
        // FEE's totalFeeFormat "250.00" is shown as "￥250.00".
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(wallet).contains("￥250.00"), 5000));
        wallet.findViewById(R.id.mine_money_chong_zhi).performClick();
        Activity chongZhi = app.follow(wallet, 5000);
        assertTrue(chongZhi instanceof TMChongZhiActivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(chongZhi).contains("赠送：10元"), 5000));

        ((EditText) chongZhi.findViewById(R.id.chongzhi_money_edt)).setText("50");
        chongZhi.findViewById(R.id.chongzhi_affirm_text).performClick();
        // The signature request comes last in the chain, so once it exists the order request is
        // recorded as well.
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmWxPayController/getAppUnifiedOrderAndSign") != null, 5000));
        BackendStandIn.Request order = app.server.lastRequest("/tmUserRechargeController/postUserRechargeOutTradeNo");
        assertEquals("71", order.param("userId"));
        assertEquals("5000", order.param("fee"));
        assertEquals("2", order.param("payFromTo"));
        BackendStandIn.Request sign = app.server.lastRequest("/tmWxPayController/getAppUnifiedOrderAndSign");
        assertEquals("R2024001", sign.param("outTradeNo"));
        assertEquals("5000", sign.param("totalFee"));

        // 这里没有微信：支付未完成，充值页留着
        app.idleUntil(() -> false, 500);
        // Moves the clock on so the toast is posted.
        app.advance(400);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(chongZhi.isFinishing());

        // 只有测试自己交给微信回调页的结果才算付款成功
        app.server.answerObject("/tmUserController/getUserFeeDetail", TMWalletActivityTest.FEE.replace("250.00", "300.00"));
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        // errCode 0 means success in the WeChat SDK.
        paid.errCode = 0;
        paid.prepayId = "pre-77";
        // onResp is called directly with the result instead of coming from WeChat.
        entry.onResp(paid);
        assertTrue(entry.isFinishing());
        app.advance(400);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The success result closes the recharge screen, which the earlier unpaid answer did not.
        assertTrue(chongZhi.isFinishing());

        // 回到钱包，余额向服务器重新取
        app.screens.get(0).pause().resume();
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(wallet).contains("￥300.00"), 5000));
    }

    @Test
    public void rechargeFromALinkChecksTheAmountFirst() throws Exception {
        app = rechargeAnswers();
        Activity wallet = app.start(new Intent(RuntimeEnvironment.getApplication(), TMWalletActivity.class));
        // skip 1008（通知、横幅的充值入口）
        TMSkipUtils.skip("1008", "", "", wallet);
        Activity chongZhi = app.follow(wallet, 5000);
        assertTrue(chongZhi instanceof TMChongZhiActivity);

        // With no amount entered, the app asks for one.
        chongZhi.findViewById(R.id.chongzhi_affirm_text).performClick();
        app.advance(400);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) chongZhi.findViewById(R.id.chongzhi_money_edt)).setText("12.345");
        chongZhi.findViewById(R.id.chongzhi_affirm_text).performClick();
        app.advance(400);
        assertEquals("您输入的格式不正确", ShadowToast.getTextOfLatestToast());
        // Lets any late work run, then confirms that no order request was sent for either bad
        // input.
        app.idleUntil(() -> false, 300);
        assertEquals(0, app.server.requests("/tmUserRechargeController/postUserRechargeOutTradeNo").size());
    }
}
