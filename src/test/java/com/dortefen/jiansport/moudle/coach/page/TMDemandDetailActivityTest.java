/*
 * Robolectric tests of the demand screens. A demand link opens the detail page, which shows the
 * demand's data and leads to its coaches. The release form refuses to send a demand with no name.
 * When the detail fails to load, the venue, address and owner rows open nothing. Each test uses a
 * fresh `TMAppRunner`, and the `@After` hook closes it.
 */
package com.dortefen.jiansport.moudle.coach.page;

import android.app.Activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dortefen.jiansport.moudle.coach.TMCoachTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMDemandDetailActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void aDemandLinkShowsTheDemandAndItsCoaches() throws Exception {
        app = new TMAppRunner();
        login("88", true);
        app.server.answerObject("/tmNeedController/getNeed",
                "{\"needId\":\"31\",\"userId\":\"70\",\"title\":\"私教减脂\",\"sportTypeTitle\":\"健身\",\"nickName\":\"小王\",\"fee\":\"15000\","
                        + "\"venueTitle\":\"天河健身房\",\"beginTime\":\"1893456000000\",\"endTime\":\"1893459600000\"}");
        Activity home = home(app);
        // The second skip argument "31" becomes the `needId` of the detail request, checked two
        // lines below.
        TMSkipUtils.skip("106", "31", "0", home);
        Activity detail = app.follow(home, 5000);
        assertTrue(detail instanceof TMDemandDetailActivity);
        // The heading joins `sportTypeTitle` and `title` with " · ", giving "健身 · 私教减脂".
        assertTrue(waitText(app, detail, "健身 · 私教减脂", 5000));
        assertEquals("31", app.server.lastRequest("/tmNeedController/getNeed").param("needId"));
        // The fee is served as 15000 and shown as "150元", so it is divided by 100: 15000 / 100 =
        // 150.
        assertTrue(waitText(app, detail, "150元", 1000));
        detail.findViewById(R.id.demand_detail_apply_for_more_rl).performClick();
        Activity coaches = app.follow(detail, 5000);
        assertTrue(coaches instanceof TMDemandApplyForCoachActivity);
    }

    @Test
    public void aDemandIsNotSentWithoutItsName() throws Exception {
        app = new TMAppRunner();
        login("88", false);
        Activity home = home(app);
        clickGap(app);
        // The publish button on the home tab opens the entrance screen that `follow` picks up
        // next.
        home.findViewById(R.id.tab_home_tab_fabu_rl).performClick();
        Activity entrance = app.follow(home, 5000);
        clickGap(app);
        // a user who is no coach: the custom demand follows the four base entries
        entrance.findViewById(R.id.fabu_group_rl5).performClick();
        Activity release = app.follow(entrance, 5000);
        assertTrue(release instanceof TMReleaseCustomDemandActivity);
        release.findViewById(R.id.release_demand_affirm_text).performClick();
        // Submitting an empty form must stop at the name check, and no `postNeed` request may
        // reach the server.
        assertEquals("请输入定制名称", toast(app));
        assertNull(app.server.lastRequest("/tmNeedController/postNeed"));
    }

    @Test
    public void theVenueAddressAndOwnerRowsWaitForTheDemand() throws Exception {
        app = new TMAppRunner();
        login("88", true);
        // the detail has not come (the server turned it down)
        app.server.answerFail("/tmNeedController/getNeed", "网络繁忙");
        Activity home = home(app);
        TMSkipUtils.skip("106", "31", "0", home);
        Activity detail = app.follow(home, 5000);
        // Polls until the failed request has gone out, then idles 300 ms more so the failure is
        // handled before the rows are clicked.
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmNeedController/getNeed") != null, 5000));
        app.idleUntil(() -> false, 300);
        detail.findViewById(R.id.demand_detail_skip_venue_detail_rl).performClick();
        detail.findViewById(R.id.demand_detail_address_text).performClick();
        detail.findViewById(R.id.emand_detail_user_group_ll).performClick();
        app.idleUntil(() -> false, 300);
        // After the three clicks the page is still open and no screen was started, so each row
        // waits for the demand before acting.
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
