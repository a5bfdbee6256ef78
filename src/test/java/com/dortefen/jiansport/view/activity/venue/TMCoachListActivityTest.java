package com.dortefen.jiansport.view.activity.venue;

import android.app.Activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.venue.page.TMCoachDetailActivity;
import com.dortefen.jiansport.moudle.venue.view.TMCoachRecycler;
import com.dortefen.jiansport.utils.TMSkipUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dortefen.jiansport.moudle.coach.TMCoachTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMCoachListActivityTest {

    @Test
    public void theCoachListOpensACoachProfile() throws Exception {
        TMAppRunner app = new TMAppRunner();
        login("88", false);
        app.server.answerObject("/tmCoachController/getCoachList",
                "{\"tmResCoachVOList\":[{\"coachId\":\"66\",\"userId\":\"66\",\"nickName\":\"李教练\",\"name\":\"李四\"}]}");
        app.server.answerObject("/tmCoachController/getCoach", "{\"coachId\":\"66\",\"userId\":\"66\",\"nickName\":\"李教练\",\"name\":\"李四\"}");
        Activity home = home(app);
        TMSkipUtils.skip("1016", "", "0", home);
        Activity list = app.follow(home, 5000);
        assertTrue(list instanceof TMCoachListActivity);
        assertTrue(waitText(app, list, "李教练", 5000));
        TMCoachRecycler recycler = list.findViewById(R.id.coach_list_venue_recycler);
        recycler.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity coach = app.follow(list, 5000);
        assertTrue(coach instanceof TMCoachDetailActivity);
        app.idleUntil(() -> app.server.lastRequest("/tmCoachController/getCoach") != null, 5000);
        assertEquals("66", app.server.lastRequest("/tmCoachController/getCoach").param("coachId"));
        assertTrue(waitText(app, coach, "李教练", 5000));
    }
}
