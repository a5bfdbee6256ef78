/*
 * Robolectric tests that drive the coach list screens against the stubbed server held by
 * TMAppRunner. Each test logs in as user 88, queues JSON answers for the list endpoints, and opens
 * a screen. It opens the screen either from the home activity through TMSkipUtils.skip or directly
 * by Intent, then waits for shown texts and recorded requests. The first test follows a tapped row
 * into the coach detail screen. The others check the page and fromComment parameters that the
 * teacher-list request carries across a first load, a rating sort, a dismissed sport popup and a
 * load-more.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.venue.page.TMCoachDetailActivity;
import com.dortefen.jiansport.moudle.venue.view.TMCoachRecycler;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.view.activity.coach.TMCoachMoudleFromCoachListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dortefen.jiansport.moudle.coach.TMCoachTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMCoachListActivityTest {

    @Test
    public void theCoachListOpensACoachProfile() throws Exception {
        TMAppRunner app = new TMAppRunner();
        login("88", false);
        // Both answers are queued before any screen opens, so the list's first request and the
        // detail's first request each find theirs. Coach 66 sits in both answers, so the detail
        // request's coachId can be matched to the tapped row.
        app.server.answerObject("/tmCoachController/getCoachList",
                "{\"tmResCoachVOList\":[{\"coachId\":\"66\",\"userId\":\"66\",\"nickName\":\"李教练\",\"name\":\"李四\"}]}");
        app.server.answerObject("/tmCoachController/getCoach", "{\"coachId\":\"66\",\"userId\":\"66\",\"nickName\":\"李教练\",\"name\":\"李四\"}");
        Activity home = home(app);
        // Code "1016" with an empty id must land on TMCoachListActivity, as the next assertion
        // checks.
        TMSkipUtils.skip("1016", "", "0", home);
        Activity list = app.follow(home, 5000);
        assertTrue(list instanceof TMCoachListActivity);
        assertTrue(waitText(app, list, "李教练", 5000));
        TMCoachRecycler recycler = list.findViewById(R.id.coach_list_venue_recycler);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. The wait
        // for the nickname above ensures row 0 is bound before it is clicked.
        recycler.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity coach = app.follow(list, 5000);
        assertTrue(coach instanceof TMCoachDetailActivity);
        // The result of idleUntil is ignored here. If no request arrived, the next line fails on a
        // null request instead.
        app.idleUntil(() -> app.server.lastRequest("/tmCoachController/getCoach") != null, 5000);
        assertEquals("66", app.server.lastRequest("/tmCoachController/getCoach").param("coachId"));
        assertTrue(waitText(app, coach, "李教练", 5000));
    }

    @Test
    public void theCoachModuleListShowsACoachWithAHalfStarRating() throws Exception {
        TMAppRunner app = new TMAppRunner();
        login("88", false);
        // 教练模块的教练列表（行是 TMCoachItemView）；评分带半星
        app.server.answerObject("/tmTeacherController/getTeacherList",
                "{\"tmResTeacherVOList\":[{\"teacherId\":\"66\",\"realName\":\"李四\",\"starLevel\":\"4.5\",\"commentNum\":\"12\"}]}");
        Activity list = app.start(new Intent(RuntimeEnvironment.getApplication(), TMCoachMoudleFromCoachListActivity.class));
        assertTrue(waitText(app, list, "李四", 5000));
        assertTrue(waitText(app, list, "12人评价", 5000));
        // The first load of the screen asks for page 1.
        assertEquals("1", app.server.lastRequest("/tmTeacherController/getTeacherList").param("page"));
    }

    @Test
    public void closingTheSportSelectorWithoutAChoiceKeepsTheRatingOrderForTheNextPage() throws Exception {
        TMAppRunner app = new TMAppRunner();
        login("88", false);
        String path = "/tmTeacherController/getTeacherList";
        StringBuilder rows = new StringBuilder();
        // Builds twenty comma-joined rows with ids 0 to 19, named 教练0 to 教练19. The one queued
        // answer serves every later request as well.
        for (int i = 0; i < 20; i++) rows.append(i == 0 ? "" : ",").append("{\"teacherId\":\"").append(i).append("\",\"realName\":\"教练").append(i).append("\"}");
        app.server.answerObject(path, "{\"tmResTeacherVOList\":[" + rows + "]}");
        Activity list = app.start(new Intent(RuntimeEnvironment.getApplication(), TMCoachMoudleFromCoachListActivity.class));
        assertTrue(waitText(app, list, "教练0", 5000));
        // Tapping the rating sort reloads the list, which makes the second request.
        list.findViewById(R.id.coach_list_haoping_text).performClick();
        assertTrue(app.idleUntil(() -> app.server.requests(path).size() == 2, 5000));
        // 打开运动选择，不选就关掉
        list.findViewById(R.id.coach_list_select_sport_ll).performClick();
        // A one-element array lets the lambda keep the popup it finds, since a lambda can only
        // capture effectively final locals.
        PopupWindow[] pop = new PopupWindow[1];
        assertTrue(app.idleUntil(() -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && pop[0].isShowing(), 5000));
        pop[0].dismiss();
        // autoLoadmore returns true once it starts loading, which triggers the third request.
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.base_recycler_view_refreshLayout)).autoLoadmore());
        assertTrue(app.idleUntil(() -> app.server.requests(path).size() == 3, 5000));
        // Page 2 together with fromComment 1 shows that closing the popup without a choice kept
        // both the paging and the rating order set by the earlier tap.
        assertEquals("2", app.server.lastRequest(path).param("page"));
        assertEquals("1", app.server.lastRequest(path).param("fromComment"));
    }
}
