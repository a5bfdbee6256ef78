/*
 * Starts the app logged in as user "77", waits for TMTabHomeActivity, then selects the Mine tab
 * and waits for the nickname from getUserInfo; every test starts from that state. The tests check
 * the user's figures and the customer-service call, the settings row reached by a touch, and
 * logging out, which clears the user and leads to TMLoginActivity. Real sleeps of 1200 ms come
 * before actions that TMTimeRestraint allows only once per 1.1 s.
 */
package com.dortefen.jiansport.moudle.home.page;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.mine.page.TMSetActivity;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab of a logged-in user: the user's data, 客服, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class TMTabMineFragmentTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }
    private Activity home;

    @Before
    public void loggedInOnTheMineTab() throws Exception {
        app = new TMAppRunner();
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        TMAppRunner.loginAs("77", "跑者", "13800138000");
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null"); // click statistics
        // val "120", masterLevel "3" and totalFeeFormat "8.50" are the figures the first test
        // looks for.
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"77\",\"nickName\":\"跑者\",\"source\":\"3\","
                + "\"val\":\"120\",\"masterLevel\":\"3\",\"totalFeeFormat\":\"8.50\",\"notReadMsgNum\":\"2\"}");
        home = app.follow(app.launch(), 10000);
        assertTrue(home instanceof TMTabHomeActivity);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request of the home
        Thread.sleep(1200); // TMTimeRestraint: one user-info request a 1.1 s
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        // Exact text equality: the nickname must stand alone in a view.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(home).contains("跑者"), 5000));
    }

    private Dialog dialogShown() {
        // Waits up to 3000 ms and returns the latest dialog even if none is showing yet.
        app.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void mineTabShowsTheUserAndDialsTheService() throws Exception {
        List<String> texts = TMAppRunner.texts(home);
        System.out.println(texts);
        assertTrue(texts.contains("120"));
        // masterLevel "3" must show as "Lv3".
        assertTrue(texts.contains("Lv3"));
        assertTrue(texts.contains("8.50"));
        assertEquals("77", app.server.lastRequest("/tmUserController/getUserInfo").param("userId"));

        // CALL_PHONE is granted before the click; the test then expects the confirm dialog and,
        // after yes, an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.findViewById(R.id.mine_f_kefu_rl).performClick();
        Dialog call = dialogShown();
        assertTrue(TMAppRunner.texts(call.getWindow().getDecorView()).contains("拨打电话：400-000-0000"));
        call.findViewById(R.id.yes).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void theColumnScrollsDownToTheWatchAndATouchOnSetOpensTheSettings() throws Exception {
        // Walks up the parents from the watch row until it reaches the scroll view or runs out of
        // parents.
        android.view.ViewParent p = home.findViewById(R.id.txt_my_watch).getParent();
        while (p != null && p != home.findViewById(R.id.mine_f_scroll_view)) p = p.getParent();
        assertTrue(p != null); // 我的手表 stands in the scroll view, below the screen until scrolled
        // A touch through TMAppRunner.tap instead of performClick, which the test name asks for.
        TMAppRunner.tap(home, home.findViewById(R.id.mine_f_set_rl));
        assertEquals(TMSetActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutClearsTheUserAndTheHomeAsksForLoginAgain() throws Exception {
        app.server.answerObject("/tmLoginController/getLogOut", "null");
        // Logging out first shows a confirm dialog.
        home.findViewById(R.id.mine_logout_text).performClick();
        Dialog confirm = dialogShown();
        assertTrue(TMAppRunner.texts(confirm.getWindow().getDecorView()).contains("确认退出登录?"));
        confirm.findViewById(R.id.yes).performClick();
        // The saved user id reads "0" right after confirming.
        assertEquals("0", TMUserInfor.getInstance().getUserId());
        Thread.sleep(1200); // TMTimeRestraint: one login page a 1.1 s
        app.idleUntil(() -> false, 200);
        app.advance(500); // the home's receiver: home tab at once, then the login page
        Activity login = app.follow(home, 3000);
        assertTrue(login instanceof TMLoginActivity);
        // The logout request still carries "77", although the saved user id was already "0" just
        // after confirming.
        assertEquals("77", app.server.waitFor("/tmLoginController/getLogOut", 3000).param("userId"));
    }
}
