/*
 * Drives two "mine" list screens under Robolectric. Each test logs a user in and gives the test
 * server a canned answer for the list endpoint. It then starts the screen by intent, idles until a
 * known title appears, and checks the second row and the query parameters the screen sent. Each
 * answer includes a row whose signupOptions is an empty string, so the lists must render such
 * rows.
 */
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
import org.robolectric.annotation.Config;

import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.activity;
import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp") // room for every row of the lists
public class TMMineActivityListsTest {

    /**
     * A fresh runner is created in each test, and closeScreens releases it afterwards. The null
     * check covers a test that failed before assigning it.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void myReleasedActivitiesFromTheMineTab() throws Exception {
        app = new TMAppRunner();
        TMActivityTestData.logIn("201");
        // an activity released without sign-up options ("") is listed too
        app.server.answerObject("/tmActivityController/getMyActivityList", TMActivityTestData.list(
                with(activity("105", "晨跑打卡", "0", "201"), "signupOptions", ""), activity("101", "周末羽毛球约战", "3000", "201")));
        // the intent the mine tab's 发布活动 row sends
        Activity mine = app.start(new Intent(RuntimeEnvironment.getApplication(), TMMineReleaseActivityActivity.class)
                .putExtra("Para_Page_Type", "0"));
        // The list arrives asynchronously, so this waits up to 8000 ms for one title. Both rows
        // come in the same answer, so the second title is then checked without waiting.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(mine).contains("周末羽毛球约战"), 8000));
        assertTrue(TMAppRunner.texts(mine).contains("晨跑打卡"));
        assertEquals("201", app.server.lastRequest("/tmActivityController/getMyActivityList").param("userId"));
        // Opened with page type "0", the screen must send the logged-in userId and fromRelease set
        // to "1".
        assertEquals("1", app.server.lastRequest("/tmActivityController/getMyActivityList").param("fromRelease"));
    }

    @Test
    public void mySignedUpActivitiesFromTheMineTab() throws Exception {
        app = new TMAppRunner();
        TMActivityTestData.logIn("300");
        // an order without sign-up options (""), and an order waiting to take part with no order-by time ("")
        app.server.answerObject("/tmOrderController/getOrderList", "{\"tmResOrderVOList\":["
                + with(activity("106", "瑜伽体验课", "0", "206"), "signupOptions", "") + ","
                + with(activity("102", "城市夜跑第3期", "0", "202"), "fromTo", "activity-pending", "modifyTime", "1577836800000", "orderByTime", "") + "]}");
        // The answer above joins the text returned by with() inside hand-written JSON brackets.
        // The second order also carries an empty orderByTime, which the screen must still list.
        Activity orders = app.start(new Intent(RuntimeEnvironment.getApplication(), TMMineDingDanActivity.class));
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(orders).contains("城市夜跑第3期"), 8000));
        assertTrue(TMAppRunner.texts(orders).contains("瑜伽体验课"));
        // The order list is requested for the id logged in above, "300".
        assertEquals("300", app.server.lastRequest("/tmOrderController/getOrderList").param("userId"));
    }
}
