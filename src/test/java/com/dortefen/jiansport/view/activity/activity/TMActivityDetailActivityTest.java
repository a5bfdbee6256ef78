/*
 * Checks that a banner skip with code 1 and id 101 opens TMActivityDetailActivity for that
 * activity. The detail request must carry activityId 101, and the screen must show the served
 * title, address and sign-up state. The embedded comment block must ask for comments with the same
 * id and show the one served comment. Both endpoints are answered on app.server before the skip,
 * so the first requests already get data.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.app.Activity;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.activity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMActivityDetailActivityTest {

    @Test
    public void bannerSkip1OpensTheDetailOfThatActivity() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // The title, address and sign-up state checked later all come from this activity JSON.
        app.server.answerObject("/tmActivityController/getActivityDetal", activity("101", "周末羽毛球约战", "3000", "201"));
        // One comment with a total of 1, so the comment block has exactly one row to show.
        app.server.answerObject("/tmContentCommentController/getContentCommentMapList", "{\"tmRespContentCommentVOListTotal\":\"1\","
                + "\"tmRespContentCommentVOList\":[{\"contentCommentId\":\"c1\",\"userId\":\"400\",\"nickName\":\"阿亮\","
                + "\"description\":\"场地很好\",\"createTimeFormat\":\"1天前\",\"commentNum\":\"0\",\"likeNum\":\"0\",\"isLike\":\"0\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The extra last argument marks a banner as the source of the jump; skip must report that
        // it handled code 1.
        assertTrue(TMSkipUtils.skip("1", "101", null, host, TMSkipUtils.SKIP_FROM_TYPE_BANNER));
        Activity detail = app.follow(host, 5000);
        assertEquals(TMActivityDetailActivity.class, detail.getClass());
        app.idleUntil(() -> TMAppRunner.texts(detail).contains("周末羽毛球约战"), 8000);
        BackendStandIn.Request r = app.server.lastRequest("/tmActivityController/getActivityDetal");
        assertEquals("101", r.param("activityId"));
        // The address field of the served activity.
        assertTrue(TMAppRunner.texts(detail).contains("天河体育中心"));
        assertTrue(TMAppRunner.texts(detail).contains("报名中"));
        // the inline comment block (expand/pinglun/TMPingLunView) shows the activity's comments
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(detail).contains("场地很好"), 5000));
        // fromId ties the comment request to the same activity id as the detail request.
        assertEquals("101", app.server.lastRequest("/tmContentCommentController/getContentCommentMapList").param("fromId"));
    }
}
