/*
 * Robolectric tests of the login page: through the home's mine tab with a phone code, by WeChat,
 * and by face, plus inputs that must leave the user logged out. loggedOut builds a fresh runner
 * before each test and scripts the click-record answer. The two After methods close the runner and
 * clear the face image and the WeChat answer, which are static and would otherwise carry over to
 * the next test. toasted polls while advancing the clock, because pages toast 300 ms after the
 * call. The SMS answer carries the MD5 of a code, and the page is expected to accept a typed code
 * matching it and reject one that does not.
 */
package com.dortefen.jiansport.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.baidu.example.page.FaceDetectActivity;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.utils.TMMD5Util;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.server.BackendStandIn;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMLoginActivityTest {

    /**
     * Set in loggedOut before each test and closed in closeScreens after it.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Before
    public void loggedOut() {
        app = new TMAppRunner(); // a fresh install: nobody logged in
        // The click-statistics request is answered with a bare "null" body.
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null"); // click statistics
    }

    /** Waits until the screen has toasted text (pages toast 300 ms after the call). */
    private boolean toasted(String text) {
        // Each poll advances the clock 100 ms; returns false if the toast has not matched within 3
        // s.
        return app.idleUntil(() -> {
            app.advance(100);
            return text.equals(ShadowToast.getTextOfLatestToast());
        }, 3000);
    }

    @Test
    public void mineTabAsksForLoginAndThePhoneCodeLogsTheUserIn() throws Exception {
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true); // guide seen
        Activity home = app.follow(app.launch(), 10000);
        assertTrue(home instanceof TMTabHomeActivity);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request of the home
        Thread.sleep(1200); // TMTimeRestraint: one login page a 1.1 s
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        Activity login = app.follow(home, 5000);
        assertTrue(login instanceof TMLoginActivity);
        System.out.println(TMAppRunner.describe(login));

        // The answer carries the MD5 of "6688"; the test then types "6688" and expects the login
        // to succeed.
        app.server.answerObject("/tmLoginController/postSMSVerificationCode", "{\"md5Code\":\"" + TMMD5Util.MD5Encode("6688") + "\"}");
        app.server.answerObject("/tmLoginController/postUserAccountsLogin", "{\"userId\":\"77\",\"nickName\":\"跑者\",\"phoneNum\":\"13800138000\",\"isNew\":\"0\"}");
        // A height above zero requires layout to have run and the fields not to be collapsed.
        assertTrue(login.findViewById(R.id.login_phone_edt).getHeight() > 0); // the phone and code fields get room on the page
        assertTrue(login.findViewById(R.id.login_verif_code_edt).getHeight() > 0);
        ((EditText) login.findViewById(R.id.login_phone_edt)).setText("13800138000");
        login.findViewById(R.id.login_send_verif_code_btn_text).performClick();
        // waitFor returns the request once the server receives it, within 5 s.
        BackendStandIn.Request sms = app.server.waitFor("/tmLoginController/postSMSVerificationCode", 5000);
        assertEquals("13800138000", sms.param("phoneNum"));
        // Idles so the SMS answer is handled before the code is typed.
        app.idleUntil(() -> false, 1000);
        ((EditText) login.findViewById(R.id.login_verif_code_edt)).setText("6688");
        login.findViewById(R.id.login_phone_login_affirm_text).performClick();
        // The login page finishing is the signal that the login succeeded.
        assertTrue(app.idleUntil(login::isFinishing, 5000));
        // The phone number is sent as uAccounts.
        assertEquals("13800138000", app.server.lastRequest("/tmLoginController/postUserAccountsLogin").param("uAccounts"));
        assertEquals("77", TMUserInfor.getInstance().getUserId());
        assertTrue(toasted("登录成功"));

        // back on the home, 我的 now opens the tab instead of the login page
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"77\",\"nickName\":\"跑者\",\"notReadMsgNum\":\"0\"}");
        while (shadowOf(home).getNextStartedActivity() != null) ;
        Thread.sleep(1200); // TMTimeRestraint: one request a 1.1 s
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        app.idleUntil(() -> false, 500);
        // Null means the tap started no login page.
        assertNull(shadowOf(home).getNextStartedActivity());
        // The nickname from the getUserInfo answer appears on the home screen.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(home).contains("跑者"), 5000));
    }

    /** The face SDK stand-in sees a face (the app initialises the SDK 3 s after start). */
    private static void faceInFrontOfTheCamera() {
        // The SDK is initialised before the face is set; only the presence of a bitmap matters, so
        // an 8×8 blank one is enough.
        FaceSDKManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        FaceSDKManager.getInstance().setDetectedFace(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    }

    @After
    public void noFace() {
        // Clears the static face and WeChat answers so they cannot reach the next test.
        FaceSDKManager.getInstance().setDetectedFace(null);
        UMShareAPI.setServiceAnswer(SHARE_MEDIA.WEIXIN, null);
    }

    /** The login page as userIsLogin() opens it. */
    private TMLoginActivity openLogin() throws Exception {
        return (TMLoginActivity) app.start(new Intent(RuntimeEnvironment.getApplication(), TMLoginActivity.class));
    }

    @Test
    public void weChatAuthorisationIsSentToTheBackendAndLogsIn() throws Exception {
        Map<String, String> wx = new HashMap<>();
        wx.put("unionid", "u-wx-1");
        wx.put("openid", "o-wx-1");
        wx.put("name", "微信跑者");
        wx.put("gender", "女");
        // The WeChat answer is keyed unionid and openid; the backend request is expected to send
        // them as unionId and openId, with source "2".
        UMShareAPI.setServiceAnswer(SHARE_MEDIA.WEIXIN, wx);
        app.server.answerObject("/tmLoginController/postLogin", "{\"userId\":\"88\",\"nickName\":\"微信跑者\",\"phoneNum\":\"13900139000\",\"source\":\"2\"}");
        TMLoginActivity login = openLogin();

        login.findViewById(R.id.login_wx_view).performClick();
        assertTrue(app.idleUntil(login::isFinishing, 5000));
        BackendStandIn.Request sent = app.server.lastRequest("/tmLoginController/postLogin");
        assertEquals("u-wx-1", sent.param("unionId"));
        assertEquals("o-wx-1", sent.param("openId"));
        assertEquals("2", sent.param("source"));
        assertEquals("88", TMUserInfor.getInstance().getUserId());
        // The login type is saved under "loginType" in TMShareSqlUtils.
        assertEquals("微信", TMShareSqlUtils.getIntance(login).getString("loginType"));
    }

    @Test
    public void faceFromTheCameraFindsTheBoundAccount() throws Exception {
        faceInFrontOfTheCamera();
        // The face lookup answer has no nickname; the nickname must come from getUserInfo.
        app.server.answerObject("/tmFaceController/postTMUserInfoByFace", "{\"userId\":\"99\",\"isFaceExist\":\"1\"}");
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"99\",\"nickName\":\"刷脸者\"}");
        TMLoginActivity login = openLogin();

        login.findViewById(R.id.login_scan_face_text).performClick();
        Activity face = app.follow(login, 3000);
        assertTrue(face instanceof FaceDetectActivity);
        // Waits for the face page to finish by itself once it has seen the face.
        app.idleUntil(face::isFinishing, 3000);
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        // The face page's result is delivered to the login page explicitly.
        shadowOf(login).receiveResult(new Intent(login, FaceDetectActivity.class), Activity.RESULT_OK, null);

        assertTrue(app.idleUntil(login::isFinishing, 5000));
        // The captured face is sent as a non-empty userImg.
        assertTrue(app.server.lastRequest("/tmFaceController/postTMUserInfoByFace").param("userImg").length() > 0);
        // The id from the face lookup is used to fetch the profile.
        assertEquals("99", app.server.lastRequest("/tmUserController/getUserInfo").param("userId"));
        assertEquals("99", TMUserInfor.getInstance().getUserId());
        assertEquals("刷脸者", TMUserInfor.getInstance().getNickName()); // the profile getUserInfo answered, not the face lookup's
    }

    @Test
    public void aPhoneEditedAfterTheCodeIsNotTheOneLoggedIn() throws Exception {
        app.server.answerObject("/tmLoginController/postSMSVerificationCode", "{\"md5Code\":\"" + TMMD5Util.MD5Encode("6688") + "\"}");
        app.server.answerObject("/tmLoginController/postUserAccountsLogin", "{\"userId\":\"77\",\"isNew\":\"0\"}");
        TMLoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.login_phone_edt)).setText("13800138000");
        login.findViewById(R.id.login_send_verif_code_btn_text).performClick();
        app.server.waitFor("/tmLoginController/postSMSVerificationCode", 5000);
        app.idleUntil(() -> false, 500);
        ((EditText) login.findViewById(R.id.login_phone_edt)).setText("13900139000"); // the code went to the first number
        ((EditText) login.findViewById(R.id.login_verif_code_edt)).setText("6688");
        login.findViewById(R.id.login_phone_login_affirm_text).performClick();
        // The login still sends the number the code was requested for, not the one now in the
        // field.
        assertEquals("13800138000", app.server.waitFor("/tmLoginController/postUserAccountsLogin", 5000).param("uAccounts"));
    }

    @Test
    public void wrongCodeCancelledQqAndUnboundFaceKeepTheUserLoggedOut() throws Exception {
        app.server.answerObject("/tmLoginController/postSMSVerificationCode", "{\"md5Code\":\"" + TMMD5Util.MD5Encode("1234") + "\"}");
        TMLoginActivity login = openLogin();

        // a phone number that is no phone number asks for no code
        ((EditText) login.findViewById(R.id.login_phone_edt)).setText("12345");
        login.findViewById(R.id.login_send_verif_code_btn_text).performClick();
        assertTrue(toasted("请输入正确的手机号"));
        // A null lastRequest shows the invalid number sent no SMS request.
        assertNull(app.server.lastRequest("/tmLoginController/postSMSVerificationCode"));

        ((EditText) login.findViewById(R.id.login_phone_edt)).setText("13800138000");
        login.findViewById(R.id.login_send_verif_code_btn_text).performClick();
        app.server.waitFor("/tmLoginController/postSMSVerificationCode", 5000);
        app.idleUntil(() -> false, 500);
        // With no code typed, the page asks for one instead of logging in.
        login.findViewById(R.id.login_phone_login_affirm_text).performClick();
        assertTrue(toasted("请输入验证码"));
        ((EditText) login.findViewById(R.id.login_verif_code_edt)).setText("4321");
        login.findViewById(R.id.login_phone_login_affirm_text).performClick();
        // "4321" does not match the MD5 of "1234" in the SMS answer, so the code is refused.
        assertTrue(toasted("请输入正确的验证码"));

        // QQ: the user does not authorise the sign-in
        login.findViewById(R.id.login_qq_view).performClick();
        // Lets the QQ cancellation be delivered before the toast is polled.
        app.idleUntil(() -> false, 500);
        assertTrue(toasted("您取消了登录"));

        // a face with no account bound to it
        app.server.answerObject("/tmFaceController/postTMUserInfoByFace", "{\"isFaceExist\":\"0\"}");
        faceInFrontOfTheCamera();
        login.findViewById(R.id.login_scan_face_text).performClick();
        assertTrue(app.follow(login, 3000) instanceof FaceDetectActivity);
        // The result is delivered by hand here as well.
        shadowOf(login).receiveResult(new Intent(login, FaceDetectActivity.class), Activity.RESULT_OK, null);
        assertTrue(toasted("很抱歉，您的面部信息没有绑定账号，请先选择其他登录方式"));

        // the face lookup fails after the loading popup is up (600 ms after the capture): its message is shown and the popup goes away
        app.server.answerFail("/tmFaceController/postTMUserInfoByFace", "人脸服务繁忙，请稍后再试");
        login.findViewById(R.id.login_scan_face_text).performClick();
        assertTrue(app.follow(login, 3000) instanceof FaceDetectActivity);
        shadowOf(login).receiveResult(new Intent(login, FaceDetectActivity.class), Activity.RESULT_OK, null);
        // Moves the clock past the 600 ms delay so the loading popup has been shown before the
        // failure arrives.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertTrue(toasted("人脸服务繁忙，请稍后再试"));
        PopupWindow loading = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup is the loading view, and it is no longer showing after the failure.
        assertTrue(loading instanceof TMRequestDataLoadView);
        assertFalse(loading.isShowing());

        app.idleUntil(() -> false, 500);
        // None of these paths reached the account login request.
        assertNull(app.server.lastRequest("/tmLoginController/postUserAccountsLogin"));
        // The user id stays "0", as it was for this fresh runner before any login.
        assertEquals("0", TMUserInfor.getInstance().getUserId());
        assertTrue(!login.isFinishing());
    }
}
