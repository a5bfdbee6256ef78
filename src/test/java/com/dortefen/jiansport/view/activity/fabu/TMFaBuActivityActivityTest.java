/*
 * Robolectric tests of the form for publishing an activity. openForm logs in a master-level-6
 * user, opens the entrance screen and taps whichever of its eight entries reads "发活动". The tests
 * then check the order of the validation toasts, the start-time picker, choosing a sport that has
 * no cover templates, and publishing a filled draft. The form's values are read from and written
 * to a DBUtil draft table, so each test clears it first and then reads or seeds fields there.
 * pause waits out the app's tap throttle before taps that would otherwise be dropped, and
 * closeScreens closes the runner after each test.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.sql.DBContantDic.TM_Activity;
import com.dortefen.jiansport.expand.sql.util.DBUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.mine.TMMineReleaseActivityActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMFaBuActivityActivityTest {

    /**
     * Kept in a field so the After method can close whichever runner the test created; it stays
     * null if a test fails before creating one.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /**
     * Path of the publish request, used both to script its answer and to look up the recorded
     * request.
     */
    static final String RELEASE = "/tmActivityController/postReleaseActivity";

    /** A user of master level 6 may publish activities (TMUserInfor.getIsCanReleaseActivity). */
    static void logInPublisher() {
        TMUserVo user = new TMUserVo();
        user.setUserId("201");
        user.setNickName("羽球小王");
        user.setMasterLevel("6");
        Utils.saveUserDataToSP(user);
    }

    /** The app ignores a tap within 1.1 s of the one before (TMTimeRestraint, CustomClickListener): wait like a user. */
    static void pause() throws InterruptedException {
        // 1200 ms leaves 100 ms of margin over the 1.1 s window.
        Thread.sleep(1200);
    }

    static Activity openForm(TMAppRunner app) throws Exception {
        logInPublisher();
        // The cover list is answered empty, which the sport test relies on to leave the cover
        // unset.
        app.server.answerObject("/tmActivityController/getActivityCoverMapList", "{\"tmResConfigCoverMapVOList\":[]}");
        app.server.answerObject("/tmClickRecordController/postClickRecord", "{}");
        // the 发布 button of the home opens the entrance
        Activity entrance = app.start(new Intent(RuntimeEnvironment.getApplication(), TMFaBuEntranceActivity.class));
        // groups and texts are parallel arrays: index i pairs an entry's clickable layout with its
        // label, so the label alone decides which layout is clicked, whatever order the entries
        // are in.
        int[] groups = {R.id.fabu_group_rl1, R.id.fabu_group_rl2, R.id.fabu_group_rl3, R.id.fabu_group_rl4,
                R.id.fabu_group_rl5, R.id.fabu_group_rl6, R.id.fabu_group_rl7, R.id.fabu_group_rl8};
        int[] texts = {R.id.fabu_text1, R.id.fabu_text2, R.id.fabu_text3, R.id.fabu_text4,
                R.id.fabu_text5, R.id.fabu_text6, R.id.fabu_text7, R.id.fabu_text8};
        pause();
        // Every entry whose label matches is clicked; if none matches, no click happens and follow
        // has no form to return.
        for (int i = 0; i < texts.length; i++) {
            if ("发活动".equals(((TextView) entrance.findViewById(texts[i])).getText().toString())) {
                entrance.findViewById(groups[i]).performClick();
            }
        }
        Activity form = app.follow(entrance, 3000);
        assertEquals(TMFaBuActivityActivity.class, form.getClass());
        return form;
    }

    @Test
    public void theFormChecksEachItemInTurn() throws Exception {
        app = new TMAppRunner();
        DBUtil.setTM_ActivityTableFaBuDraftOtherNull();
        Activity form = openForm(app);
        // With a cleared draft, the first check fails on the title.
        form.findViewById(R.id.fabu_activity_next_text).performClick();
        app.advance(400); // the page shows its toasts 300 ms later
        assertEquals("请填写活动主题", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.fabu_activity_title_edt)).setText("周末羽毛球约战");
        // Setting the title field writes straight through to the draft table, with no save step in
        // between.
        assertEquals("周末羽毛球约战", DBUtil.getTM_ActivityTable(TM_Activity.Title));
        pause();
        // Once the title is filled, the same button stops at the sport category. The checks run in
        // a fixed order and report only the first gap.
        form.findViewById(R.id.fabu_activity_next_text).performClick();
        app.advance(400);
        assertEquals("请选择运动类目", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStartTimePickerOpensAndSetsTheStartTime() throws Exception {
        app = new TMAppRunner();
        DBUtil.setTM_ActivityTableFaBuDraftOtherNull();
        Activity form = openForm(app);
        pause();
        form.findViewById(R.id.fabu_activity_start_time_rl).performClick();
        // The latest dialog is the one the row click opened; it is null if none was shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker != null && picker.isShowing());
        // Confirming the picker without changing it still writes a start time to the draft.
        picker.findViewById(R.id.time_selector_affirm_text).performClick();
        String begin = DBUtil.getTM_ActivityTable(TM_Activity.BeginTime);
        // Requires the form "yyyy-MM-dd HH:mm", for example "2030-01-01 09:00"; the message
        // argument reports the actual value if it fails.
        assertTrue(begin, begin.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    @Test
    public void aSportWithNoCoverTemplatesIsTakenAndKeepsTheCover() throws Exception {
        app = new TMAppRunner();
        DBUtil.setTM_ActivityTableFaBuDraftOtherNull();
        Activity form = openForm(app); // the cover templates come back empty
        // Idles 500 ms so the empty cover-template answer has been handled before a sport is
        // picked.
        app.idleUntil(() -> false, 500);
        pause();
        form.findViewById(R.id.fabu_activity_sport_type_rl).performClick();
        Activity sports = app.follow(form, 3000);
        ((TMFaBuSelectSportCategoryActivity) sports).select("1", "羽毛球");
        app.advance(200);
        assertEquals("羽毛球", ((TextView) form.findViewById(R.id.fabu_activity_sport_type_text)).getText().toString());
        assertEquals("1", DBUtil.getTM_ActivityTable(TM_Activity.SportTypeId));
        // The cover stays "" because the empty template list gives nothing to apply.
        assertEquals("", DBUtil.getTM_ActivityTable(TM_Activity.ImageUrl));
    }

    @Test
    public void aFilledDraftIsPublishedAndShowsInMyActivities() throws Exception {
        app = new TMAppRunner();
        // The publish answer carries a tmRespValVO val of "105".
        app.server.answerObject(RELEASE, "{\"tmRespValVO\":{\"val\":\"105\"}}");
        // the draft as the form's pickers leave it (sport, times, place, cover, rules)
        DBUtil.setTM_ActivityTableFaBuDraftOtherNull();
        DBUtil.updateTM_ActivityTable(TM_Activity.SportTypeId, "1");
        DBUtil.updateTM_ActivityTable(TM_Activity.SportTypeTitle, "羽毛球");
        DBUtil.updateTM_ActivityTable(TM_Activity.BeginTime, "2030-01-01 09:00");
        DBUtil.updateTM_ActivityTable(TM_Activity.EndTime, "2030-01-01 11:00");
        DBUtil.updateTM_ActivityTable(TM_Activity.SignupEndTime, "2029-12-31 20:00");
        DBUtil.updateTM_ActivityTable(TM_Activity.Address, "天河体育中心");
        DBUtil.updateTM_ActivityTable(TM_Activity.Longitude, "113.32");
        DBUtil.updateTM_ActivityTable(TM_Activity.Latitude, "23.13");
        DBUtil.updateTM_ActivityTable(TM_Activity.ImageUrl, "act_1.png");
        DBUtil.updateTM_ActivityTable(TM_Activity.Description, "<p>每周六下午,欢迎新手参加</p>");
        // The form opens only after seeding, so it loads a draft in which every field but the
        // title is already set.
        Activity form = openForm(app);
        ((EditText) form.findViewById(R.id.fabu_activity_title_edt)).setText("周末羽毛球约战");
        pause();
        form.findViewById(R.id.fabu_activity_next_text).performClick();
        Activity moreSet = app.follow(form, 3000);
        assertEquals(TMFaBuActivityMoreSetActivity.class, moreSet.getClass());

        pause();
        moreSet.findViewById(R.id.fabu_activity_fabu_rl).performClick();
        // The wait's result is not asserted here; assertNotNull on the next lines fails instead if
        // no publish request arrived within 5 s.
        app.idleUntil(() -> app.server.lastRequest(RELEASE) != null, 5000);
        BackendStandIn.Request r = app.server.lastRequest(RELEASE);
        assertNotNull(r);
        assertEquals("201", r.param("userId"));
        assertEquals("周末羽毛球约战", r.param("title"));
        assertEquals("1", r.param("sportTypeId"));
        // The draft's ImageUrl is sent as coverImg, and its other fields under their own names.
        assertEquals("act_1.png", r.param("coverImg"));
        assertEquals("113.32", r.param("longitude"));
        // The result popup appears after the publish answer; the test dismisses it before
        // following moreSet to the next page.
        app.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000);
        PopupWindow result = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        result.dismiss();
        Activity mine = app.follow(moreSet, 3000);
        assertEquals(TMMineReleaseActivityActivity.class, mine.getClass());
        // An empty title after publishing shows the draft was cleared.
        assertEquals("", DBUtil.getTM_ActivityTable(TM_Activity.Title));
    }
}
