/*
 * Opens the all-lessons list from the home through the skip router and checks that the served
 * lesson appears, and how the list request is built. The first load asks for day 0 and page 1.
 * Tapping the price sort sends the same requestJson with fromFeeAsc=1 appended.
 */
package com.dortefen.jiansport.moudle.home.page.venue;

import android.app.Activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.venue.page.TMAllLessonListActivity;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dortefen.jiansport.moudle.coach.TMCoachTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMTabLessonFrom_LessonFragmentTest {

    @Test
    public void allLessonsListTheDayAndSortByPrice() throws Exception {
        TMAppRunner app = new TMAppRunner();
        loadConfig(app);
        login("88", false);
        app.server.answerObject("/tmLessonController/postLessonList",
                "{\"tmResLessonVOList\":[{\"lessonId\":\"501\",\"title\":\"少儿游泳暑期班\",\"fee\":\"680\",\"feeFormat\":\"680.00\","
                        + "\"venueTitle\":\"天河游泳馆\",\"nickName\":\"李教练\",\"beginTime\":\"1893456000000\",\"endTime\":\"1893459600000\"}]}");
        Activity home = home(app);
        // Asks the skip router to open the page for this code, started from the home; follow then
        // picks up the started activity.
        TMSkipUtils.skip("1010", "", "0", home);
        Activity all = app.follow(home, 5000);
        assertTrue(all instanceof TMAllLessonListActivity);
        assertTrue(waitText(app, all, "少儿游泳暑期班", 5000));
        BackendStandIn.Request r = app.server.lastRequest("/tmLessonController/postLessonList");
        assertEquals("&day=0", r.param("requestJson"));
        assertEquals("1", r.param("page"));

        // Clearing the recorded requests makes the lastRequest below come only from the sort tap,
        // not from the first load.
        app.server.clear();
        all.findViewById(R.id.tab_class_f_price_sort_text).performClick();
        app.idleUntil(() -> app.server.lastRequest("/tmLessonController/postLessonList") != null, 5000);
        // The sort keeps the day filter and appends its own flag after it.
        assertEquals("&day=0&fromFeeAsc=1", app.server.lastRequest("/tmLessonController/postLessonList").param("requestJson"));
    }
}
