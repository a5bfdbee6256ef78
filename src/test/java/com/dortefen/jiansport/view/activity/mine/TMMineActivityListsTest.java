package com.dortefen.jiansport.view.activity.mine;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.view.activity.activity.TMActivityTestData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.activity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMMineActivityListsTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void myReleasedActivitiesFromTheMineTab() throws Exception {
        app = new TMAppRunner();
        TMActivityTestData.logIn("201");
        app.server.answerObject("/tmActivityController/getMyActivityList", TMActivityTestData.list(activity("101", "周末羽毛球约战", "3000", "201")));
        // the intent the mine tab's 发布活动 row sends
        Activity mine = app.start(new Intent(RuntimeEnvironment.getApplication(), TMMineReleaseActivityActivity.class)
                .putExtra("Para_Page_Type", "0"));
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(mine).contains("周末羽毛球约战"), 8000));
        assertEquals("201", app.server.lastRequest("/tmActivityController/getMyActivityList").param("userId"));
        assertEquals("1", app.server.lastRequest("/tmActivityController/getMyActivityList").param("fromRelease"));
    }

    @Test
    public void mySignedUpActivitiesFromTheMineTab() throws Exception {
        app = new TMAppRunner();
        TMActivityTestData.logIn("300");
        app.server.answerObject("/tmOrderController/getOrderList",
                "{\"tmResOrderVOList\":[" + activity("102", "城市夜跑第3期", "0", "202") + "]}");
        Activity orders = app.start(new Intent(RuntimeEnvironment.getApplication(), TMMineDingDanActivity.class));
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(orders).contains("城市夜跑第3期"), 8000));
        assertEquals("300", app.server.lastRequest("/tmOrderController/getOrderList").param("userId"));
    }
}
