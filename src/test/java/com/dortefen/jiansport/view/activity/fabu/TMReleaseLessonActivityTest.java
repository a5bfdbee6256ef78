/*
 * A coach with user id "88" publishes a lesson: home publish tab, then the entrance's fifth group,
 * then TMReleaseLessonActivity. That page asks for the coach's lesson permits and refuses to go on
 * until a sport is chosen. The pickers are bypassed by filling the TMReleaseLessonSaveUtil
 * singleton, which both release pages and the post read. Preview opens
 * TMLessonDetail_FromYuLanActivity, and publishing from the second page must send the draft's
 * values and bring a "发布成功" toast. clickGap spaces the taps past the click throttle.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.app.Activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.sql.TMReleaseLessonSaveUtil;
import com.dortefen.jiansport.view.activity.coach.TMLessonDetail_FromYuLanActivity;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dortefen.jiansport.moudle.coach.TMCoachTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMReleaseLessonActivityTest {

    @Test
    public void aCoachPublishesALessonFromTheReleaseEntrance() throws Exception {
        TMAppRunner app = new TMAppRunner();
        loadConfig(app);
        login("88", true);
        // The permitted fee range is 100 to 100000, and the fee of 8000 set below falls inside it.
        app.server.answerObject("/tmCoachController/getCoachLessonPermitList",
                "{\"tmResCoachLessonPermitVOList\":[{\"lessonType\":\"私教课\",\"lessonFeeMin\":\"100\",\"lessonFeeMax\":\"100000\"}]}");
        // The label list offers "少儿", the same text the draft later sets and the post sends as
        // labels.
        app.server.answerObject("/tmLessonController/getLessonLabelList",
                "{\"tmResLessonLabelMapVOList\":[{\"sportTypeTitle\":\"游泳\",\"tmResLessonLabelVOList\":[{\"labelId\":\"3\",\"label\":\"少儿\"}]}]}");
        app.server.answerObject("/tmLessonController/postLesson", "{\"lessonId\":\"601\"}");
        // the venue the home looks up for the user (its failure would toast over the form's answer)
        app.server.answerObject("/tmVenueController/getVenueDetal", "{\"venueId\":\"7\",\"title\":\"天河游泳馆\"}");
        Activity home = home(app);
        clickGap(app);
        home.findViewById(R.id.tab_home_tab_fabu_rl).performClick();
        Activity entrance = app.follow(home, 5000);
        assertTrue(entrance instanceof TMFaBuEntranceActivity);
        clickGap(app);
        entrance.findViewById(R.id.fabu_group_rl5).performClick();
        Activity release = app.follow(entrance, 5000);
        assertTrue(release instanceof TMReleaseLessonActivity);
        // The release page asks for permits as it opens, using the logged-in coach's id.
        assertEquals("88", app.server.lastRequest("/tmCoachController/getCoachLessonPermitList").param("userId"));
        release.findViewById(R.id.release_class_basics_infor_affirm_text).performClick();
        // Tapping confirm with an empty draft is refused at the sport category check.
        assertEquals("请选择所属运动类目", toast(app));

        // the draft the pickers of the first page fill
        TMReleaseLessonSaveUtil draft = TMReleaseLessonSaveUtil.getInstance();
        draft.setSportId("5");
        draft.setSportTitle("游泳");
        draft.setClassName("少儿游泳");
        draft.setVenueTitle("天河游泳馆");
        TMVenueVo venue = new TMVenueVo();
        venue.setVenueId("7");
        draft.setVenueVo(venue);
        draft.setMinNum("2");
        draft.setMaxNum("10");
        draft.setStartTime("2030-01-01 09:00");
        draft.setEndTime("2030-01-01 10:00");
        draft.setFee("8000");
        draft.setCoverImg("lesson_1.png");
        clickGap(app);
        release.findViewById(R.id.release_class_basics_infor_affirm_text).performClick();
        Activity next = app.follow(release, 5000);
        assertTrue(next instanceof TMReleaseLessonNextActivity);
        // The second page's fields are set after it opens; they are read only when preview or
        // publish is tapped.
        draft.setMarkTitles("少儿");
        draft.setClassDes("适合六到十二岁的孩子");
        draft.setClassPeople("儿童");
        draft.setNoticeDes("自带泳衣");
        clickText(next, "预览");
        Activity preview = app.follow(next, 5000);
        assertTrue(preview instanceof TMLessonDetail_FromYuLanActivity);
        // texts() returns a list, so contains needs an exact match with the lesson name.
        assertTrue(TMAppRunner.texts(preview).contains("少儿游泳"));

        clickGap(app);
        // Publish is tapped on the second page itself, with the preview screen still open above
        // it.
        next.findViewById(R.id.release_class_next_affirm_text).performClick();
        app.idleUntil(() -> app.server.lastRequest("/tmLessonController/postLesson") != null, 5000);
        BackendStandIn.Request post = app.server.lastRequest("/tmLessonController/postLesson");
        assertEquals("少儿游泳", post.param("title"));
        assertEquals("8000", post.param("fee"));
        // venueId comes from the TMVenueVo in the draft, not from the venue title.
        assertEquals("7", post.param("venueId"));
        assertEquals("少儿", post.param("labels"));
        // the answer comes back on OkHttp's thread: wait for the toast it brings
        assertTrue(app.idleUntil(() -> "发布成功".equals(toast(app)), 5000));
    }
}
