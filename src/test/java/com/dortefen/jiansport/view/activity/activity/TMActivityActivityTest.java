package com.dortefen.jiansport.view.activity.activity;

import android.app.Activity;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.activity;
import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMActivityActivityTest {

    @Test
    public void skip1006ShowsTheServedActivities() throws Exception {
        TMAppRunner app = new TMAppRunner();
        app.server.answerObject("/tmActivityController/postActivityBaseInfoList",
                list(activity("101", "周末羽毛球约战", "3000", "201"), activity("102", "城市夜跑第3期", "0", "202")));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(TMSkipUtils.skip("1006", null, null, host));
        Activity list = app.follow(host, 5000);
        assertEquals(TMActivityActivity.class, list.getClass());
        app.idleUntil(() -> TMAppRunner.texts(list).contains("城市夜跑第3期"), 8000);
        System.out.println(TMAppRunner.describe(list));
        for (Object r : app.server.getRequests()) System.out.println("REQ " + r);
        assertTrue(TMAppRunner.texts(list).contains("周末羽毛球约战"));
    }
}
