/*
 * Follows the app from launch: splash, then the guide or the home, the home's tabs, and the
 * splash's answer to a failed getAppSetData. Whether the guide appears depends on the isGuideShow
 * flag in TMAppConfigSqlUtil, which the second test sets before launch. The splash's first request
 * to app.server is getAppSetData, and a failure there keeps the splash open.
 */
package com.dortefen.jiansport.view.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.home.page.TMGuideActivity;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash, the guide on first start, the home and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class TMSplashActivityTest {

    /**
     * Kept in a field so closeScreens can close the screens even after a failed assertion.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void firstStartGoesThroughTheGuideToTheHome() throws Exception {
        app = new TMAppRunner();
        Activity splash = app.launch();
        Activity guide = app.follow(splash, 10000);
        assertTrue(guide instanceof TMGuideActivity);
        assertEquals("/tmDdicController/getAppSetData", app.server.getRequests().get(0).path);
        // On a first start no one is logged in, so the request carries userId "0".
        assertEquals("0", app.server.getRequests().get(0).param("userId"));

        guide.findViewById(R.id.gui_kaiqi_text).performClick();
        Activity home = app.follow(guide, 10000);
        assertTrue(home instanceof TMTabHomeActivity);
        // the home tab shows what the backend serves
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(home).contains("周末羽毛球约战"), 10000));
    }

    @Test
    public void laterStartGoesStraightToTheHomeWithItsTabs() throws Exception {
        app = new TMAppRunner();
        // With isGuideShow set, the splash goes straight to the home.
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        Activity home = app.follow(app.launch(), 10000);
        assertTrue(home instanceof TMTabHomeActivity);

        List<String> tabs = new ArrayList<>();
        for (int id : new int[]{R.id.tab_home_tab_find_ll, R.id.tab_home_tab_venue_ll}) {
            home.findViewById(id).performClick();
            app.idleUntil(() -> false, 300);
            // Only the fragment of the tab just clicked is expected to be visible, so each click
            // adds one name.
            for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) tabs.add(f.getClass().getSimpleName());
            }
        }
        assertEquals("[TMTabFindFragment, TMTabVenueFragment]", tabs.toString());

        // 我的 asks for login when logged out
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        Activity next = app.follow(home, 5000);
        // Logged out, the mine tab opens the login screen instead of showing a tab.
        assertTrue(next instanceof TMLoginActivity);
    }

    @Test
    public void failedAppSetDataKeepsTheSplash() throws Exception {
        app = new TMAppRunner();
        app.server.answerFail("/tmDdicController/getAppSetData", "服务器繁忙");
        Activity splash = app.launch();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmDdicController/getAppSetData") != null, 5000));
        // The condition never holds, so this gives the splash one more second in which it could
        // still start a screen or finish.
        app.idleUntil(() -> false, 1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
