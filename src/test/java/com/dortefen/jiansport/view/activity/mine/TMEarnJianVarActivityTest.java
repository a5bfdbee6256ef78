/*
 * Opens the earn-points page directly, as the grade page would, logged in as user 31 with one task
 * category answered by the server, and checks that the back button finishes it once the category
 * has shown.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** 运动达人 → 提升特权: the ways to earn by category, and 返回. */
@RunWith(RobolectricTestRunner.class)
public class TMEarnJianVarActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void theBackButtonClosesTheEarnPage() throws Exception {
        app = new TMAppRunner();
        // The login is stored before the page starts, and the task list answer is registered
        // before it too.
        TMAppRunner.loginAs("31", "跑者", "13800138000");
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmUserController/getUserGetValMapList", "{\"tmUserGetValMapVOList\":[{\"category\":\"新手任务\","
                + "\"tmResUserGetValVOList\":[{\"title\":\"完善资料\",\"description\":\"填写生日与运动爱好\",\"isGet\":\"0\",\"type\":\"1\"}]}]}");
        // the intent TMMineGradeActivity sends
        Activity earn = app.start(new Intent(RuntimeEnvironment.getApplication(), TMEarnJianVarActivity.class));
        // Waiting for the category title makes sure the answer has been drawn before back is
        // tested.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(earn).contains("新手任务"), 5000));

        earn.findViewById(R.id.earn_jian_var_back_rl).performClick();
        // Checked straight after the click, so the back button must finish the page without any
        // further waiting.
        assertTrue(earn.isFinishing());
    }
}
