/*
 * Robolectric tests of the coach application screens, each driving the app through a fresh
 * `TMAppRunner`. A test logs a user in, queues the server's answer for each request path, and then
 * acts on views by clicks and typed text. It then checks which screen opened, what toast appeared,
 * or which parameters reached the server. The `app` field holds the current runner so the `@After`
 * hook can close its screens. The last two tests change the phone number after a code was sent and
 * expect the first number to be the one used.
 */
package com.dortefen.jiansport.moudle.coach.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMMD5Util;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.view.activity.coach.TMApplyForCoachActivivity;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static com.dortefen.jiansport.moudle.coach.TMCoachTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMCoachApplyForActivityTest {

    /**
     * Assigned anew at the start of each test; being a field lets `closeScreens` reach it even
     * when an assertion fails midway.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        // The null check covers a test that throws before it assigns a runner.
        if (app != null) app.close();
    }

    @Test
    public void aUserWhoNeverAppliedGetsTheFormWhichChecksTheName() throws Exception {
        app = new TMAppRunner();
        login("88", false);
        // `checkType` "0" routes to the form here, while the next test serves "1" and lands on the
        // progress screen, with everything else equal.
        app.server.answerObject("/tmCoachController/getRegisterCoachRate", "{\"userId\":\"88\",\"isCoach\":\"0\",\"checkType\":\"0\"}");
        Activity home = home(app);
        // `follow` then waits up to 5000 ms for the screen this skip starts from the home.
        TMSkipUtils.skip("1022", "", "0", home);
        Activity form = app.follow(home, 5000);
        assertTrue(form instanceof TMCoachApplyForActivity);
        // The rate query carries the logged-in id "88" as `coachId`, so the page reads the id from
        // the session.
        assertEquals("88", app.server.lastRequest("/tmCoachController/getRegisterCoachRate").param("coachId"));
        form.findViewById(R.id.coach_apply_for_affirm_text).performClick();
        // The empty form is submitted, so the name check must fire first and block the post
        // checked on the next line.
        assertEquals("请输入姓名", toast(app));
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
        // Two different picture names are served so that a swap between the credential grid and
        // the venue grid would show up in the two checks at the end.
        app.server.answerObject("/tmCoachController/getRegisterCoachRate", "{\"userId\":\"88\",\"coachTitle\":\"李四\","
                + "\"venueId\":\"7\",\"sportTypeId\":\"2\",\"coachCredentialImg\":\"cred_a.png\",\"venueAttestImg\":\"venue_b.png\"}");
        app.server.answerObject("/tmVenueController/getVenueDetal", "{\"venueId\":\"7\",\"title\":\"天河游泳馆\"}");
        app.server.answerObject("/tmCoachController/postUpdateCoach", "{\"userId\":\"88\"}");
        Activity page = app.start(new Intent(RuntimeEnvironment.getApplication(), TMCoachModificationInfoActivity.class));
        // The venue title comes from a second request keyed by the `venueId` 7 in the rate answer,
        // so seeing it proves the rate answer was applied before submitting.
        assertTrue(waitText(app, page, "天河游泳馆", 5000));
        clickGap(app);
        page.findViewById(R.id.coach_apply_for_affirm_text).performClick();
        // The submit is sent off the main flow, so the test polls up to 5 s for the request
        // instead of reading it right away.
        app.idleUntil(() -> app.server.lastRequest("/tmCoachController/postUpdateCoach") != null, 5000);
        assertEquals("cred_a.png", app.server.lastRequest("/tmCoachController/postUpdateCoach").param("coachCredentialImg"));
        assertEquals("venue_b.png", app.server.lastRequest("/tmCoachController/postUpdateCoach").param("venueAttestImg"));
    }

    /** 申请成为教练 (the older form): the application carries the phone the code was sent to. */
    @Test
    public void theApplicationCarriesThePhoneTheCodeWentTo() throws Exception {
        app = new TMAppRunner();
        login("88", false);
        // The served `md5Code` is the MD5 of "1357", the code typed later, so the typed code
        // matches what the server sent.
        app.server.answerObject("/tmLoginController/postSMSVerificationCode", "{\"md5Code\":\"" + TMMD5Util.MD5Encode("1357") + "\"}");
        TMApplyForCoachActivivity page = (TMApplyForCoachActivivity) app.start(new Intent(RuntimeEnvironment.getApplication(), TMApplyForCoachActivivity.class));
        ((EditText) page.findViewById(R.id.apply_for_coach_name_edt)).setText("李四");
        ((EditText) page.findViewById(R.id.apply_for_coach_idnum_edt)).setText("11010519491231002X");
        ((EditText) page.findViewById(R.id.apply_for_coach_phone_edt)).setText("13700137000");
        page.findViewById(R.id.apply_for_coach_verification_code_text).performClick();
        app.server.waitFor("/tmLoginController/postSMSVerificationCode", 5000);
        // The condition is never true, so this just idles 500 ms and lets the send-code answer be
        // handled before the phone field is edited.
        app.idleUntil(() -> false, 500);
        ((EditText) page.findViewById(R.id.apply_for_coach_phone_edt)).setText("13900139000"); // the code went to the first number
        ((EditText) page.findViewById(R.id.apply_for_coach_verification_code_edt)).setText("1357");
        TMSportCategoryVo sport = new TMSportCategoryVo();
        sport.setSportTypeId("2");
        // The sport list is handed to the page directly, with one type of id "2", instead of
        // through a server answer.
        page.getSportTypeList(Collections.singletonList(sport));
        page.findViewById(R.id.apply_for_coach_agree_xieyi_text).performClick();
        page.findViewById(R.id.apply_for_coach_affirm_text).performClick();
        // `waitFor` returns the request once it arrives; its `phoneNum` must be 13700137000, not
        // the 13900139000 typed after the code was sent.
        assertEquals("13700137000", app.server.waitFor("/tmTeacherController/postApplyTeacher", 5000).param("phoneNum"));
    }

    /** 申请成为教练 → 手机号: the popup hands the form the phone the code was sent to. */
    @Test
    public void thePhonePopupGivesThePhoneTheCodeWentTo() throws Exception {
        app = new TMAppRunner();
        login("88", false);
        app.server.answerObject("/tmLoginController/postSMSVerificationCode", "{\"md5Code\":\"" + TMMD5Util.MD5Encode("1357") + "\"}");
        Activity page = app.start(new Intent(RuntimeEnvironment.getApplication(), TMCoachApplyForActivity.class));
        page.findViewById(R.id.coach_applyfor_phone_rl).performClick();
        // The popup is the latest one the application opened, so it has to be read right after the
        // click that shows it.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.phone_verif_phone_edt)).setText("13700137000");
        pop.findViewById(R.id.phone_verif_send_verif_code_btn_text).performClick();
        app.server.waitFor("/tmLoginController/postSMSVerificationCode", 5000);
        app.idleUntil(() -> false, 500);
        ((EditText) pop.findViewById(R.id.phone_verif_phone_edt)).setText("13900139000"); // the code went to the first number
        ((EditText) pop.findViewById(R.id.phone_verif_verif_code_edt)).setText("1357");
        pop.findViewById(R.id.phone_verif_affirm_rl).performClick();
        // The form's phone row shows the number the code was sent to, not the one left in the
        // popup's field.
        assertEquals("13700137000", ((TextView) page.findViewById(R.id.coach_applyfor_phone_text)).getText().toString());
    }
}
