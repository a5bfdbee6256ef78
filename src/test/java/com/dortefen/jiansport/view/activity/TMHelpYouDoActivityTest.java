/*
 * Opens 帮你做 from the signed-in mine tab, picks the group type in the popup, and submits the form
 * three times. First empty, where the name check fails; then with a bad phone, where the phone
 * check fails and nothing is posted; then complete, where the form is posted. The signed-in setup
 * matches the settings test: user 77, answered click-record and user-info paths, and the nickname
 * awaited on the mine tab. Sleeps of 1100 ms keep each submit outside the one-second click window;
 * advancing the clock by 400 ms lets the page's delayed toasts appear.
 */
package com.dortefen.jiansport.view.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.view.other.TMHelpYouTypePop;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 → 帮你做: the type is picked, the form is checked field by field and sent as the group form. */
@RunWith(RobolectricTestRunner.class)
public class TMHelpYouDoActivityTest {

    @Test
    public void groupFormFromTheMineTabIsCheckedAndSent() throws Exception {
        // Not closed by this test.
        TMAppRunner app = new TMAppRunner();
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        TMAppRunner.loginAs("77", "跑者", "13800138000");
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"77\",\"nickName\":\"跑者\"}");
        Activity home = app.follow(app.launch(), 10000);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request of the home
        Thread.sleep(1200);
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(home).contains("跑者"), 5000));

        home.findViewById(R.id.mine_f_help_you_do_ll).performClick();
        Activity help = app.follow(home, 3000);
        assertTrue(help instanceof TMHelpYouDoActivity);
        PopupWindow[] pop = new PopupWindow[1];
        // The type popup shows after a delay; each poll moves the clock 100 ms until the popup is
        // TMHelpYouTypePop and showing, for up to 3 s.
        assertTrue(app.idleUntil(() -> {
            app.advance(100);
            return (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof TMHelpYouTypePop
                    && pop[0].isShowing();
        }, 3000));
        pop[0].getContentView().findViewById(R.id.help_you_pop_tuanti_rl).performClick(); // 团体
        // Choosing 团体 relabels the form, so the name field asks for 团体名称.
        assertTrue(TMAppRunner.texts(help).contains("团体名称"));

        help.findViewById(R.id.help_you_do_affirm_text).performClick();
        app.advance(400); // the page's toast shows 300 ms later
        // With every field empty, the name check fails first.
        assertEquals("请输入团体名称", ShadowToast.getTextOfLatestToast());
        ((EditText) help.findViewById(R.id.help_you_do_name_edt)).setText("晨跑团");
        ((EditText) help.findViewById(R.id.help_you_do_des_edt)).setText("每天六点");
        ((EditText) help.findViewById(R.id.help_you_do_principal_edt)).setText("老王");
        ((EditText) help.findViewById(R.id.help_you_do_phone_edt)).setText("12345");
        Thread.sleep(1100); // CustomClickListener: one click a second
        help.findViewById(R.id.help_you_do_affirm_text).performClick();
        app.advance(400);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        // No post was made while a check failed.
        assertNull(app.server.lastRequest("/tmCustomFormController/postCustomForm"));

        // The answer is registered only before the valid submit.
        app.server.answerObject("/tmCustomFormController/postCustomForm", "null");
        ((EditText) help.findViewById(R.id.help_you_do_phone_edt)).setText("13800138000");
        ((EditText) help.findViewById(R.id.help_you_do_wechat_edt)).setText("wx123");
        ((EditText) help.findViewById(R.id.help_you_do_support_edt)).setText("场地");
        Thread.sleep(1100);
        help.findViewById(R.id.help_you_do_affirm_text).performClick();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmCustomFormController/postCustomForm") != null, 5000));
        BackendStandIn.Request sent = app.server.lastRequest("/tmCustomFormController/postCustomForm");
        // The group form is sent as formType "1".
        assertEquals("1", sent.param("formType"));
        // Fields go out in order as column1 to column6: name, description, principal, phone,
        // WeChat, support.
        assertEquals("晨跑团", sent.param("column1"));
        assertEquals("每天六点", sent.param("column2"));
        assertEquals("老王", sent.param("column3"));
        assertEquals("13800138000", sent.param("column4"));
        assertEquals("wx123", sent.param("column5"));
        assertEquals("场地", sent.param("column6"));
        assertEquals("77", sent.param("userId"));
        // The page closes after the post succeeds.
        assertTrue(app.idleUntil(help::isFinishing, 5000));
        app.advance(400);
        // The success toast also comes 300 ms after the post, so the clock is advanced once more
        // before it is read.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
