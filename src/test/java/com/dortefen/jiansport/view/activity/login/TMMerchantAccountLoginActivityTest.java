/*
 * Drives the merchant login screens through the whole app under Robolectric, using a TMAppRunner
 * whose server answers each backend path with what a test registered beforehand. Each test starts
 * logged out on a fresh runner. It reaches the merchant page through splash, home and the ordinary
 * login page, types into the fields and clicks, then checks the requests the server received and
 * the screen each click opens. The venue-manager address in the app settings carries a USERID
 * placeholder, and the tests check how that placeholder is filled for the first-password change,
 * for the platform and for the forgotten-password page.
 */
package com.dortefen.jiansport.view.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMMD5Util;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.web.TMMerchantModificationPasswordWebActivity;
import com.dortefen.jiansport.view.activity.web.TMVenueManagerWebActivity;
import com.dortefen.server.BackendStandIn;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 登录页 → 商户登录: account login of venue managers, first-password change and forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class TMMerchantAccountLoginActivityTest {

    /**
     * One runner per test, made in loggedOut and closed in closeScreens, so screens and server
     * answers never carry over from one test to the next.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Before
    public void loggedOut() throws Exception {
        app = new TMAppRunner(); // a fresh install: nobody logged in
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null"); // click statistics
        // The USERID in this address is replaced by the id of the account: with user 501 the
        // change page gets ...pwd=1&userId=501.
        app.answerAppSetting("modifyVenueManagerPwdNew", "http://127.0.0.1:18086/web/venue_manager.html?pwd=1&userId=USERID");
    }

    /** splash → home → 我的 (login asked) → 商户登录 */
    private Activity openMerchantLogin() throws Exception {
        // follow returns the screen that the given one starts, waiting at most that many
        // milliseconds; the launch goes from splash to home.
        Activity home = app.follow(app.launch(), 10000);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request of the home
        Thread.sleep(1200); // TMTimeRestraint: one login page a 1.1 s
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        Activity login = app.follow(home, 5000);
        login.findViewById(R.id.login_merchant_login_text).performClick();
        Activity merchant = app.follow(login, 5000);
        assertTrue(merchant instanceof TMMerchantAccountLoginActivity);
        return merchant;
    }

    /**
     * Polls in 100 ms steps of the runner's clock, up to 3 s, until the latest toast shows exactly
     * the given text; a later toast with other text keeps it waiting.
     */
    private boolean toasted(String text) {
        return app.idleUntil(() -> {
            app.advance(100);
            return text.equals(ShadowToast.getTextOfLatestToast());
        }, 3000);
    }

    @Test
    public void venueManagerLogsInChangesTheFirstPasswordAndReachesThePlatform() throws Exception {
        Activity merchant = openMerchantLogin();
        merchant.findViewById(R.id.merchant_account_login_affirm_text).performClick();
        // With both fields empty the confirm click sends nothing and asks for the account first.
        assertTrue(toasted("请输入账号"));

        app.server.answerObject("/tmLoginController/postVenueAccountsLogin",
                "{\"userId\":\"501\",\"userType\":\"11\",\"needChangePwd\":\"1\",\"venueId\":\"v9\",\"nickName\":\"星河场馆\"}");
        ((EditText) merchant.findViewById(R.id.merchant_account_login_accout_edt)).setText("xinghe");
        ((EditText) merchant.findViewById(R.id.merchant_account_login_password_edt)).setText("123456");
        merchant.findViewById(R.id.merchant_account_login_affirm_text).performClick();
        // Returns the request once the server has received this path, waiting up to 5 s.
        BackendStandIn.Request sent = app.server.waitFor("/tmLoginController/postVenueAccountsLogin", 5000);
        assertEquals("xinghe", sent.param("uAccounts"));
        // The password is sent as the MD5 of what was typed, never as the typed text.
        assertEquals(TMMD5Util.MD5Encode("123456"), sent.form.get("uPassword")); // in the body, not the address

        // an initial password has to be changed first
        assertTrue(app.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        // needChangePwd "1" in the answer is what brings up this dialog instead of a login; its
        // yes button opens the change page from the merchant page.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        Activity change = app.follow(merchant, 3000);
        assertTrue(change instanceof TMMerchantModificationPasswordWebActivity);
        // The placeholder is filled with the userId 501 taken from the login answer.
        assertEquals("http://127.0.0.1:18086/web/venue_manager.html?pwd=1&userId=501", change.getIntent().getStringExtra("Para_Web_Url"));
        // The user id is still "0": no login is kept while the first password is unchanged.
        assertEquals("0", TMUserInfor.getInstance().getUserId());

        // with the changed password the account goes to the venue-management platform (identity 11)
        app.server.answerObject("/tmLoginController/postVenueAccountsLogin",
                "{\"userId\":\"501\",\"userType\":\"11\",\"needChangePwd\":\"0\",\"venueId\":\"v9\"}");
        ((EditText) merchant.findViewById(R.id.merchant_account_login_password_edt)).setText("654321");
        // The same merchant page is used again; this time the answer says needChangePwd "0", so
        // the click logs in.
        merchant.findViewById(R.id.merchant_account_login_affirm_text).performClick();
        app.server.waitFor("/tmLoginController/postVenueAccountsLogin", 5000);
        // The condition never holds, so the call takes its full 500 ms; together with the 400 ms
        // advance after it, this gives the login answer time to be handled before the next screen
        // is looked for.
        app.idleUntil(() -> false, 500);
        app.advance(400);
        Activity platform = app.follow(merchant, 5000);
        assertTrue(platform instanceof TMVenueManagerWebActivity);
        // The platform address drops pwd=1 and carries userId=501 and venueId=v9 from the answer.
        assertEquals("http://127.0.0.1:18086/web/venue_manager.html?userId=501&venueId=v9", platform.getIntent().getStringExtra("Para_Web_Url"));
        assertEquals("501", TMUserInfor.getInstance().getUserId());
        // The answer's userType "11" is what gets stored as the identity.
        assertEquals("11", TMShareSqlUtils.getIntance(merchant).getString("User_Indentity_S"));
    }

    @Test
    public void forgottenPasswordIsCheckedByCodeAndOpensTheChangePage() throws Exception {
        Activity merchant = openMerchantLogin();
        merchant.findViewById(R.id.merchant_account_login_forget_password_text).performClick();
        Activity forget = app.follow(merchant, 3000);
        assertTrue(forget instanceof TMMerchantForgetPasswordActivity);

        // The answer's md5Code is the MD5 of "2468", so only that typed code matches.
        app.server.answerObject("/tmLoginController/postSMSVerificationCode", "{\"md5Code\":\"" + TMMD5Util.MD5Encode("2468") + "\"}");
        ((EditText) forget.findViewById(R.id.tm_merchant_forget_passord_accout_edt)).setText("xinghe");
        ((EditText) forget.findViewById(R.id.tm_merchant_forget_passord_phone_edt)).setText("13700137000");
        forget.findViewById(R.id.tm_merchant_forget_passord_get_vercode_text).performClick();
        // The code request carries the number typed into the phone field.
        assertEquals("13700137000", app.server.waitFor("/tmLoginController/postSMSVerificationCode", 5000).param("phoneNum"));
        app.idleUntil(() -> false, 500);

        ((EditText) forget.findViewById(R.id.tm_merchant_forget_passord_vercode_edt)).setText("1111");
        forget.findViewById(R.id.tm_merchant_forget_passord_next_text).performClick();
        // "1111" does not match the md5Code, so the page toasts and never asks the server for the
        // user.
        assertTrue(toasted("请输入正确的验证码"));
        assertNull(app.server.lastRequest("/tmUserController/getUserInfo"));

        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"501\"}");
        ((EditText) forget.findViewById(R.id.tm_merchant_forget_passord_vercode_edt)).setText("2468");
        forget.findViewById(R.id.tm_merchant_forget_passord_next_text).performClick();
        // With the matching code the page asks the server for the user, and the answer's userId
        // 501 fills the address.
        BackendStandIn.Request check = app.server.waitFor("/tmUserController/getUserInfo", 5000);
        System.out.println(check);
        app.idleUntil(() -> false, 500);
        app.advance(400);
        Activity change = app.follow(forget, 5000);
        assertTrue(change instanceof TMVenueManagerWebActivity);
        // This is the same address as the first-password change, but it opens in the venue-manager
        // web page and not in the change page.
        assertEquals("http://127.0.0.1:18086/web/venue_manager.html?pwd=1&userId=501", change.getIntent().getStringExtra("Para_Web_Url"));
        assertEquals("修改密码", change.getIntent().getStringExtra("Para_Page_Title"));
    }

    @Test
    public void theForgottenPasswordIsCheckedWithThePhoneTheCodeWentTo() throws Exception {
        // Starts the forgotten-password page directly, without going through login.
        Activity forget = app.start(new Intent(RuntimeEnvironment.getApplication(), TMMerchantForgetPasswordActivity.class));
        app.server.answerObject("/tmLoginController/postSMSVerificationCode", "{\"md5Code\":\"" + TMMD5Util.MD5Encode("2468") + "\"}");
        ((EditText) forget.findViewById(R.id.tm_merchant_forget_passord_accout_edt)).setText("xinghe");
        ((EditText) forget.findViewById(R.id.tm_merchant_forget_passord_phone_edt)).setText("13700137000");
        forget.findViewById(R.id.tm_merchant_forget_passord_get_vercode_text).performClick();
        app.server.waitFor("/tmLoginController/postSMSVerificationCode", 5000);
        app.idleUntil(() -> false, 500);
        ((EditText) forget.findViewById(R.id.tm_merchant_forget_passord_phone_edt)).setText("13900139000"); // the code went to the first number
        ((EditText) forget.findViewById(R.id.tm_merchant_forget_passord_vercode_edt)).setText("2468");
        // The phone field now holds another number, yet the request made once the code matched
        // still carries 13700137000, the number the code was sent to.
        forget.findViewById(R.id.tm_merchant_forget_passord_next_text).performClick();
        assertEquals("13700137000", app.server.waitFor("/tmUserController/getUserInfo", 5000).param("phoneNum"));
    }
}
