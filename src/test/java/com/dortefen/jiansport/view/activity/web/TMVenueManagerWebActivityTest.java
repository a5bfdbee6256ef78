package com.dortefen.jiansport.view.activity.web;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.wallet.TMMerchantTiXianActivity;
import com.dortefen.jiansport.view.activity.wallet.TMTiXianSuccessActivity;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A venue manager (identity 11) starts on the venue-management platform and withdraws from it. */
@RunWith(RobolectricTestRunner.class)
public class TMVenueManagerWebActivityTest {

    @Test
    public void managerStartsOnThePlatformAndWithdraws() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        // logged in as the merchant login leaves a venue manager
        TMAppRunner.loginAs("501", "星河场馆", "13700137000");
        TMShareSqlUtils sp = TMShareSqlUtils.getIntance(RuntimeEnvironment.getApplication());
        sp.setString("User_Indentity_S", "11");
        sp.setString("User_VenueId", "v9");
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null"); // click statistics

        Activity platform = app.follow(app.launch(), 10000);
        assertTrue(platform instanceof TMVenueManagerWebActivity);
        assertTrue(platform.getIntent().getStringExtra("Para_Web_Url").startsWith("http://127.0.0.1:18086/web/venue_manager.html?userId=501&venueId=v9"));

        // the page's 提现 button calls the app's JS bridge "android".vePayment()
        app.server.answerObject("/tmUserController/getUserFeeDetail", "{\"fee\":\"5000\",\"frozenFee\":\"1000\",\"canWithdrawFee\":\"4000\","
                + "\"canWithdrawFeeFormat\":\"40.00\",\"encTrueName\":\"*明\",\"encBankNo\":\"62220000\",\"bankCode\":\"工商银行\",\"phoneNum\":\"13700137000\"}");
        com.tencent.smtt.sdk.WebView x5 = platform.findViewById(R.id.x5_web_view);
        Object bridge = shadowOf((WebView) x5.getView()).getJavascriptInterface("android");
        Method vePayment = bridge.getClass().getMethod("vePayment");
        vePayment.setAccessible(true);
        vePayment.invoke(bridge);
        Activity tiXian = app.follow(platform, 5000);
        assertTrue(tiXian instanceof TMMerchantTiXianActivity);
        app.advance(400);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(tiXian).contains("40.00元"), 5000));
        assertTrue(TMAppRunner.texts(tiXian).contains("6222  0000"));

        // more than can be withdrawn is refused by the page itself
        EditText money = tiXian.findViewById(R.id.tixian_money_edt);
        money.setText("50");
        tiXian.findViewById(R.id.tixian_affirm_text).performClick();
        assertTrue(app.idleUntil(() -> {
            app.advance(100);
            return "您当前账户可提现金额为40.00元".equals(ShadowToast.getTextOfLatestToast());
        }, 3000));

        app.server.answerObject("/tmWithdrawController/postJDServiceFee", "{\"fee\":\"2000\",\"feeFormat\":\"20.00\",\"serviceFee\":\"0\",\"serviceFeeFormat\":\"0.00\"}");
        app.server.answerObject("/tmWithdrawController/postWithdraw", "null");
        money.setText("20");
        tiXian.findViewById(R.id.tixian_affirm_text).performClick();
        // the fee of the typed amount, in cents, is asked of the backend (also while typing)
        assertTrue(app.idleUntil(() -> "2000".equals(app.server.lastRequest("/tmWithdrawController/postJDServiceFee").param("fee")), 5000));
        assertTrue(app.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(TMAppRunner.texts(confirm.getWindow().getDecorView()).contains("提现金额￥20.00元"));
        confirm.findViewById(R.id.yes).performClick();
        BackendStandIn.Request withdraw = app.server.waitFor("/tmWithdrawController/postWithdraw", 5000);
        assertEquals("501", withdraw.param("userId"));
        assertEquals("2000", withdraw.param("fee"));
        assertTrue(app.follow(tiXian, 5000) instanceof TMTiXianSuccessActivity);
    }
}
