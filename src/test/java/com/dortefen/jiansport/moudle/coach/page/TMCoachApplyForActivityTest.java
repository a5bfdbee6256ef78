/*
 * Tests the coach application route. TMSkipUtils.skip with code "1022", called from the home
 * screen, opens the screen the getRegisterCoachRate answer selects: checkType "0" leads to the
 * TMCoachApplyForActivity form and "1" to TMApplyForCoachProgressActivity. A third test opens
 * TMCoachModificationInfoActivity directly for a coach and checks that both saved picture names
 * are posted back under their own parameters. Each test builds its own TMAppRunner in the field
 * that the @After method closes.
 */
package com.dortefen.jiansport.moudle.coach.page;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dortefen.jiansport.moudle.coach.TMCoachTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMCoachApplyForActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        // app stays null if a test fails before assigning it, so close is skipped then.
        if (app != null) app.close();
    }

    @Test
    public void aUserWhoNeverAppliedGetsTheFormWhichChecksTheName() throws Exception {
        app = new TMAppRunner();
        login("88", false);
        // The answer is registered before home opens, so it is already in place when the skip asks
        // for it.
        app.server.answerObject("/tmCoachController/getRegisterCoachRate", "{\"userId\":\"88\",\"isCoach\":\"0\",\"checkType\":\"0\"}");
        Activity home = home(app);
        TMSkipUtils.skip("1022", "", "0", home);
        Activity form = app.follow(home, 5000);
        assertTrue(form instanceof TMCoachApplyForActivity);
        // The logged-in user's id is sent under the coachId parameter.
        assertEquals("88", app.server.lastRequest("/tmCoachController/getRegisterCoachRate").param("coachId"));
        // Confirming with every field empty must stop at the name check.
        form.findViewById(R.id.coach_apply_for_affirm_text).performClick();
        assertEquals("请输入姓名", toast(app));
        // No postRegisterCoach request means the empty form never reached the server.
        assertNull(app.server.lastRequest("/tmCoachController/postRegisterCoach"));
    }

    @Test
    public void anApplicationUnderReviewShowsTheProgress() throws Exception {
        app = new TMAppRunner();
        login("88", false);
        app.server.answerObject("/tmCoachController/getRegisterCoachRate", "{\"userId\":\"88\",\"isCoach\":\"0\",\"checkType\":\"1\"}");
        Activity home = home(app);
        TMSkipUtils.skip("1022", "", "0", home);
        Activity progress = app.follow(home, 5000);
        assertTrue(progress instanceof TMApplyForCoachProgressActivity);
    }

    /** 修改资料 → 完善教练信息: each saved picture list loads into its own grid and goes back under its own name. */
    @Test
    public void aCoachsPicturesGoBackUnderTheirOwnNames() throws Exception {
        app = new TMAppRunner();
        login("88", true);
        // This answer carries no checkType; it holds the saved venue, sport type and the two
        // picture names.
        app.server.answerObject("/tmCoachController/getRegisterCoachRate", "{\"userId\":\"88\",\"coachTitle\":\"李四\","
                + "\"venueId\":\"7\",\"sportTypeId\":\"2\",\"coachCredentialImg\":\"cred_a.png\",\"venueAttestImg\":\"venue_b.png\"}");
        app.server.answerObject("/tmVenueController/getVenueDetal", "{\"venueId\":\"7\",\"title\":\"天河游泳馆\"}");
        app.server.answerObject("/tmCoachController/postUpdateCoach", "{\"userId\":\"88\"}");
        Activity page = app.start(new Intent(RuntimeEnvironment.getApplication(), TMCoachModificationInfoActivity.class));
        // The venue title arrives only through getVenueDetal, so seeing it shows the page has
        // loaded its data.
        assertTrue(waitText(app, page, "天河游泳馆", 5000));
        // The confirm click comes right after the page opened, so the click guard is waited out
        // first.
        clickGap(app);
        page.findViewById(R.id.coach_apply_for_affirm_text).performClick();
        app.idleUntil(() -> app.server.lastRequest("/tmCoachController/postUpdateCoach") != null, 5000);
        // Each picture name must come back under the parameter it was loaded from: cred_a.png as
        // coachCredentialImg and venue_b.png as venueAttestImg.
        assertEquals("cred_a.png", app.server.lastRequest("/tmCoachController/postUpdateCoach").param("coachCredentialImg"));
        assertEquals("venue_b.png", app.server.lastRequest("/tmCoachController/postUpdateCoach").param("venueAttestImg"));
    }
}
