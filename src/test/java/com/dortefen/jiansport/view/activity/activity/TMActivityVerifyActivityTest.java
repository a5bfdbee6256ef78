/*
 * Covers the phone verification page when the profile save is refused. The SMS request is answered
 * with the MD5 of the code the user then types, and the profile update is answered with a failure.
 * The page must then stay open and must not show the success toast.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMMD5Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** 我的 → 发布认证: the phone is verified by code and saved to the profile. */
@RunWith(RobolectricTestRunner.class)
public class TMActivityVerifyActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void aRefusedSaveIsNotShownAsVerified() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("77", "跑者", "");
        // The SMS reply carries the MD5 of "2468", the same code typed into the code field below.
        app.server.answerObject("/tmLoginController/postSMSVerificationCode", "{\"md5Code\":\"" + TMMD5Util.MD5Encode("2468") + "\"}");
        // The profile update fails with this message.
        app.server.answerFail("/tmUserController/postUpdateUserInfo", "该手机号已被绑定");
        Activity page = app.start(new Intent(RuntimeEnvironment.getApplication(), TMActivityVerifyActivity.class));
        ((EditText) page.findViewById(R.id.verifty_phone_edt)).setText("13700137000");
        page.findViewById(R.id.verify_get_verify_code_text).performClick();
        app.server.waitFor("/tmLoginController/postSMSVerificationCode", 5000);
        // Lets the SMS reply be handled before the code is typed.
        app.idleUntil(() -> false, 500);
        ((EditText) page.findViewById(R.id.verify_verity_code_edt)).setText("2468");
        page.findViewById(R.id.verfy_submit_rl).performClick();
        app.server.waitFor("/tmUserController/postUpdateUserInfo", 5000);
        // Gives the failure reply 1000 ms on the looper before the page is checked.
        app.idleUntil(() -> false, 1000);
        assertFalse(page.isFinishing());
        // The latest toast is anything but the success text.
        assertNotEquals("验证成功", ShadowToast.getTextOfLatestToast());
    }
}
