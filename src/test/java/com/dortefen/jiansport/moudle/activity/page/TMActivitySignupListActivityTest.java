/*
 * Logs in as user 300, opens activity 101's detail screen directly and presses the more-signups
 * row. It then checks that the list page shows the served signup and asks for its own first page.
 */
package com.dortefen.jiansport.moudle.activity.page;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityTestData;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMActivitySignupListActivityTest {

    @Test
    public void detailsMoreSignupsOpensTheListOfServedSignups() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMActivityTestData.logIn("300");
        // One signup shared by both lists below; its userId 400 differs from the logged-in 300, so
        // the listed name can only come from the served data.
        String user = "{\"userId\":\"400\",\"userName\":\"张三\",\"teamTitle\":\"\",\"headImg\":\"head_1.png\","
                + "\"signupTime\":\"1577836800000\",\"signinTime\":\"\"}";
        // one answer for both readers: the detail's avatar row and the list page's groups
        app.server.answerObject("/tmActivitySignupController/getActivitySignupUserList",
                "{\"acitvitySignupUserVOList\":[" + user + "],\"tmrespMapActivitySingUpInfoVOList\":"
                        + "[{\"signupTitle\":\"个人报名\",\"tmBizActivitySignupUserVOList\":[" + user + "]}]}");
        app.server.answerObject("/tmActivityController/getActivityDetal",
                TMActivityTestData.activity("101", "周末羽毛球约战", "0", "201"));
        Activity detail = app.start(new Intent(RuntimeEnvironment.getApplication(), TMActivityDetailActivity.class)
                .putExtra("Para_ActivityId", "101").putExtra("Para_Page_Type", "1"));
        // Waits for both the status text and the row to be shown, so the click below acts on a
        // loaded detail.
        app.idleUntil(() -> TMAppRunner.texts(detail).contains("报名中")
                && detail.findViewById(R.id.activity_detail_fragment_more_baoming_rl).isShown(), 8000);
        // Counting requests here lets the test tell that the list page fetched on its own instead
        // of reusing the detail's answer.
        int before = app.server.getRequests().size();
        detail.findViewById(R.id.activity_detail_fragment_more_baoming_rl).performClick();
        Activity list = app.follow(detail, 3000);
        assertEquals(TMActivitySignupListActivity.class, list.getClass());
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(list).contains("张三"), 5000));
        // The group title exists only in the second key of the served answer, so its presence
        // shows the list read that part.
        assertTrue(TMAppRunner.texts(list).contains("个人报名"));
        assertTrue(app.server.getRequests().size() > before);
        BackendStandIn.Request r = app.server.lastRequest("/tmActivitySignupController/getActivitySignupUserList");
        assertEquals("101", r.param("activityId"));
        assertEquals("300", r.param("userId"));
        // Page 1 with 20 rows is the first page the list asks for.
        assertEquals("1", r.param("page"));
        assertEquals("20", r.param("rows"));
    }
}
