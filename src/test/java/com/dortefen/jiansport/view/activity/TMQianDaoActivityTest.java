/*
 * Checks the daily sign-in, both from its own page and when the home signs a user in on its own.
 * loggedIn saves a user and answers user info with the given isSignin flag, which decides whether
 * the home posts a sign-in. It also answers the sign-in post with a gain of 5. Tests open
 * TMTabHomeActivity, then either follow skip 28 to the sign-in page or watch the requests and the
 * dialog the home produces.
 */
package com.dortefen.jiansport.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMQianDaoActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /**
     * Registers the answers the home needs at start: the click record, the user info carrying
     * isSignin, and the sign-in post whose val is the gain the dialog shows.
     */
    static TMAppRunner loggedIn(String userId, String isSignin) {
        TMAppRunner app = new TMAppRunner();
        // 登录用户：用 app 自己的保存方法存入
        TMUserVo user = new TMUserVo();
        user.setUserId(userId);
        Utils.saveUserDataToSP(user);
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmUserController/getUserInfo",
                "{\"userId\":\"" + userId + "\",\"val\":\"120\",\"isSignin\":\"" + isSignin + "\"}");
        app.server.answerObject("/tmUserSignController/postUserSign", "{\"tmRespValVO\":{\"val\":\"5\"}}");
        return app;
    }

    @Test
    public void signInPageShowsTheDaysAndSignsTheUserIn() throws Exception {
        app = loggedIn("41", "1");
        app.server.answerObject("/tmUserSignController/getUserSignDetal", "{\"val\":\"120\",\"continuityDays\":\"3\",\"isSupply\":\"0\","
                + "\"tmRespConfigSignImgVO\":{\"description\":\"坚持运动第三天\",\"coverImg\":\"\"},"
                + "\"tmRespUserSignVOList\":[{\"days\":\"1\",\"isGet\":\"1\",\"val\":\"5\"},{\"days\":\"2\",\"isGet\":\"1\",\"val\":\"5\"},"
                + "{\"days\":\"3\",\"isGet\":\"0\",\"val\":\"5\"}]}");
        Activity home = app.start(new Intent(RuntimeEnvironment.getApplication(), TMTabHomeActivity.class));
        // Each call pops one started intent, so the loop empties the queue and the follow below
        // sees only the sign-in page that skip 28 starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // 首页先申请权限，那一页这里不跟
        }

        // 签到（skip 28，与「我的 签到」同一页）
        TMSkipUtils.skip("28", "", "", home);
        Activity qianDao = app.follow(home, 5000);
        assertTrue(qianDao instanceof TMQianDaoActivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(qianDao).contains("坚持运动第三天"), 5000));
        // The 120 comes from the sign detail's val, and the 3 on the next line from
        // continuityDays.
        assertEquals("120", ((TextView) qianDao.findViewById(R.id.qian_dao_var_num_text)).getText().toString());
        assertEquals("3", ((TextView) qianDao.findViewById(R.id.qian_dao_lianxu_day_num_text)).getText().toString());
        assertEquals("41", app.server.lastRequest("/tmUserSignController/getUserSignDetal").param("userId"));

        // 不可补签时页面自己签到（fromSupply=0），签到后再取一次详情
        assertTrue(app.idleUntil(() -> app.server.requests("/tmUserSignController/getUserSignDetal").size() >= 2, 5000));
        BackendStandIn.Request sign = app.server.requests("/tmUserSignController/postUserSign").get(0);
        assertEquals("41", sign.param("userId"));
        assertEquals("0", sign.param("fromSupply"));
    }

    @Test
    public void theHomeSignsInAUserWhoHasNotSignedInToday() throws Exception {
        app = loggedIn("42", "0");
        Activity home = app.start(new Intent(RuntimeEnvironment.getApplication(), TMTabHomeActivity.class));
        // The clock is moved 2.6 s ahead before waiting, so the home's later start-up work can
        // run.
        app.advance(2600);
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmUserSignController/postUserSign") != null, 5000));
        assertEquals("42", app.server.lastRequest("/tmUserSignController/postUserSign").param("userId"));
        assertTrue(app.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The "+5" is the val from the postUserSign answer registered in loggedIn.
        assertEquals("恭喜您签到成功\n简动值 +5", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void theHomeDoesNotSignInTwiceADay() throws Exception {
        app = loggedIn("43", "1");
        app.start(new Intent(RuntimeEnvironment.getApplication(), TMTabHomeActivity.class));
        app.advance(2600);
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmUserController/getUserInfo") != null, 5000));
        // The condition never holds, so this gives the home another second in which a late sign-in
        // post would show up.
        app.idleUntil(() -> false, 1000);
        assertEquals(0, app.server.requests("/tmUserSignController/postUserSign").size());
    }
}
