/*
 * Checks which page name the sign-up success screen reports to Umeng's page statistics. A
 * Robolectric shadow replaces MobclickAgent.onPageStart and appends each page name to a static
 * list, and the test then reads the newest entry.
 */
package com.dortefen.jiansport.view.activity;

import android.content.Intent;

import com.dortefen.jiansport.TMAppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TMActivitySuccessActivityTest.UmengPages.class)
public class TMActivitySuccessActivityTest {

    /** Umeng's page statistics (the served analytics SDK), as the pages it is told of. */
    @Implements(className = "com.umeng.analytics.MobclickAgent")
    public static class UmengPages {
        /**
         * The list is never cleared, so a test reads only its last entry rather than the whole
         * list.
         */
        static final List<String> started = new ArrayList<>();

        @Implementation
        protected static void onPageStart(String page) {
            started.add(page);
        }
    }

    private TMAppRunner app;

    @After
    public void closeScreens() {
        // app stays null if the TMAppRunner constructor threw, so this null check keeps close from
        // hiding the real failure.
        if (app != null) app.close();
    }

    @Test
    public void theSignUpSuccessPageIsCountedAsTheSignUpPage() throws Exception {
        app = new TMAppRunner();
        app.start(new Intent(RuntimeEnvironment.getApplication(), TMActivitySuccessActivity.class)
                .putExtra("Para_Page_Title", "报名成功"));
        // The last entry is the page reported most recently, which is the one the success screen
        // sent when it started.
        assertEquals("page_activity_baoming_success", UmengPages.started.get(UmengPages.started.size() - 1));
    }
}
