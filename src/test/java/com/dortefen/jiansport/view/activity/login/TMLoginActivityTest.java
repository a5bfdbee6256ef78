package com.dortefen.jiansport.view.activity.login;

import android.app.Activity;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMMD5Util;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMLoginActivityTest {

    @Test
    public void mineTabAsksForLoginAndThePhoneCodeLogsTheUserIn() throws Exception {
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        TMAppRunner app = new TMAppRunner();
        Activity home = app.follow(app.launch(), 10000);
        assertTrue(home instanceof TMTabHomeActivity);
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        Activity login = app.follow(home, 5000);
        assertTrue(login instanceof TMLoginActivity);
        System.out.println(TMAppRunner.describe(login));

        app.server.answerObject("/tmLoginController/postSMSVerificationCode", "{\"md5Code\":\"" + TMMD5Util.MD5Encode("6688") + "\"}");
        app.server.answerObject("/tmLoginController/postUserAccountsLogin", "{\"userId\":\"77\",\"nickName\":\"跑者\",\"phoneNum\":\"13800138000\",\"isNew\":\"0\"}");
        ((EditText) login.findViewById(R.id.login_phone_edt)).setText("13800138000");
        login.findViewById(R.id.login_send_verif_code_btn_text).performClick();
        BackendStandIn.Request sms = app.server.waitFor("/tmLoginController/postSMSVerificationCode", 5000);
        assertEquals("13800138000", sms.param("phoneNum"));
        app.idleUntil(() -> false, 1000);
        ((EditText) login.findViewById(R.id.login_verif_code_edt)).setText("6688");
        login.findViewById(R.id.login_phone_login_affirm_text).performClick();
        assertTrue(app.idleUntil(login::isFinishing, 5000));
        assertEquals("13800138000", app.server.lastRequest("/tmLoginController/postUserAccountsLogin").param("uAccounts"));
        assertEquals("77", TMUserInfor.getInstance().getUserId());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // back on the home, 我的 now opens the tab instead of the login page
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"77\",\"nickName\":\"跑者\",\"notReadMsgNum\":\"0\"}");
        while (shadowOf(home).getNextStartedActivity() != null) ;
        Thread.sleep(1200); // TMTimeRestraint: one request a 1.1 s
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        app.idleUntil(() -> false, 500);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(home).contains("跑者"), 5000));
    }
}
