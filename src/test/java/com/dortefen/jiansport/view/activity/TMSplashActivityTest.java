package com.dortefen.jiansport.view.activity;

import android.app.Activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class TMSplashActivityTest {

    @Test
    public void firstStartGoesThroughTheGuideToTheHome() throws Exception {
        TMAppRunner app = new TMAppRunner();
        Activity splash = app.launch();
        System.out.println(TMAppRunner.describe(splash));
        Activity guide = app.follow(splash, 10000);
        assertNotNull(guide);
        System.out.println(TMAppRunner.describe(guide));
        assertEquals("/tmDdicController/getAppSetData", app.server.getRequests().get(0).path);
        guide.findViewById(R.id.gui_kaiqi_text).performClick();
        Activity home = app.follow(guide, 10000);
        assertNotNull(home);
        app.idleUntil(() -> false, 3000);
        System.out.println(TMAppRunner.describe(home));
        for (Object r : app.server.getRequests()) System.out.println("REQ " + r);
    }
}
