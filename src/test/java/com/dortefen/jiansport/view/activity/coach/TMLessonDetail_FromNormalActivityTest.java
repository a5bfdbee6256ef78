/*
 * Tests lesson links and the lesson sign-up list for the coach module. TMSkipUtils.skip picks the
 * detail page by its sub-type: "0" opens the normal form, "1" the mine-release form, and "2" the
 * joined form, which opens only when a sign-up id is given. The sign-up list loads a second page
 * below the first.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.view.coach.lesson.TMClassSingupListRecycler;
import com.dortefen.jiansport.utils.TMSkipUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dortefen.jiansport.moudle.coach.TMCoachTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMLessonDetail_FromNormalActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void aLessonLinkOpensTheNormalDetailWithTheLesson() throws Exception {
        app = new TMAppRunner();
        login("88", false);
        // LESSON is the lesson JSON shared through TMCoachTestSupport.
        app.server.answerObject("/tmLessonController/getLesson", LESSON);
        // 没有人报名：分组列表里没有报名人员列表
        app.server.answerObject("/tmLessonSignupController/getLessonSignupGroupList", "{}");
        Activity home = home(app);
        // Type "39" with lesson "501" and sub-type "0" opens the normal detail.
        TMSkipUtils.skip("39", "501", "0", home);
        Activity detail = app.follow(home, 5000);
        assertTrue(detail instanceof TMLessonDetail_FromNormalActivity);
        assertTrue(waitText(app, detail, "少儿游泳暑期班", 5000));
        assertTrue(waitText(app, detail, "立即预约", 1000));
        assertEquals("501", app.server.lastRequest("/tmLessonController/getLesson").param("lessonId"));
        // userId is the logged-in user's id from login("88", ...).
        assertEquals("88", app.server.lastRequest("/tmLessonController/getLesson").param("userId"));
        // Waits for both the group-list request and the page hiding the big sign-up block.
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmLessonSignupController/getLessonSignupGroupList") != null
                && detail.findViewById(R.id.lesson_detail_signup_list_big_ll).getVisibility() == View.GONE, 5000));
        assertEquals("501", app.server.lastRequest("/tmLessonSignupController/getLessonSignupGroupList").param("lessonId"));
        assertEquals(View.GONE, detail.findViewById(R.id.lesson_detail_signup_list_more_view).getVisibility());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void theSubTypePicksTheDetailForm() throws Exception {
        app = new TMAppRunner();
        login("88", true);
        Activity home = home(app);
        TMSkipUtils.skip("39", "501", "1", home);
        // Sub-type "1" starts the mine-release form; getNextStartedActivity also removes it from
        // the queue.
        assertEquals(TMLessonDetail_FromMineReleaseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // a joined lesson needs its signup id: without one nothing opens
        TMSkipUtils.skip("39", "501", "2", home);
        // Without a sign-up id, sub-type "2" starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        TMSkipUtils.skip("39", "501", "2", home, "", "9");
        Activity join = app.follow(home, 5000);
        assertTrue(join instanceof TMLessonDetail_FromMineJoinActivity);
        app.idleUntil(() -> app.server.lastRequest("/tmLessonController/getLesson") != null, 5000);
        // The "9" passed to skip reaches getLesson as lessonSignupId.
        assertEquals("9", app.server.lastRequest("/tmLessonController/getLesson").param("lessonSignupId"));
    }

    @Test
    public void theSignupListLoadsItsNextPageBelowTheFirst() throws Exception {
        app = new TMAppRunner();
        login("88", false);
        String path = "/tmLessonSignupController/getLessonSignupGroupList";
        app.server.answerObject(path, signups(0, 20));
        Activity list = app.start(new Intent(RuntimeEnvironment.getApplication(), TMLessonSingupListActivity.class).putExtra("Para_LessonId", "501"));
        TMClassSingupListRecycler recycler = list.findViewById(R.id.class_signup_list_recycler);
        // The first page fills 20 rows.
        assertTrue(app.idleUntil(() -> recycler.getData().size() == 20, 5000));
        // The second reply is registered only after the first page has loaded, so the load-more
        // call gets these 3 rows.
        app.server.answerObject(path, signups(20, 3));
        assertTrue(recycler.refreshLayout.autoLoadmore());
        // The rows are appended, not replaced: 20 + 3 = 23.
        assertTrue(app.idleUntil(() -> recycler.getData().size() == 23, 5000));
        assertEquals("501", app.server.lastRequest(path).param("lessonId"));
        // The load-more request asks for page "2".
        assertEquals("2", app.server.lastRequest(path).param("page"));
    }

    /**
     * Builds one reply of n sign-up rows with userIds from..from+n-1, with a comma before every
     * row but the first; signups(20, 3) gives users 20, 21 and 22.
     */
    private static String signups(int from, int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + n; i++) rows.append(i == from ? "" : ",").append("{\"userId\":\"").append(i).append("\",\"nickName\":\"学员").append(i).append("\"}");
        return "{\"tmResLessonSignupVOList\":[" + rows + "]}";
    }
}
