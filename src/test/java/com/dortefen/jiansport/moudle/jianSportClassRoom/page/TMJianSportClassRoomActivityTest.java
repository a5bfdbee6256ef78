/*
 * Walks the sports classroom with a loaded configuration. A skip code opens the classroom from the
 * home, and its apparatus entry opens the apparatus list. Tapping the first apparatus opens the
 * article list, whose content request uses that apparatus's name as its keyword.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.page;

import android.app.Activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.jianSportClassRoom.view.TMApparatusRecycler;
import com.dortefen.jiansport.utils.TMSkipUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dortefen.jiansport.moudle.coach.TMCoachTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMJianSportClassRoomActivityTest {

    @Test
    public void theClassroomLeadsFromApparatusToItsArticles() throws Exception {
        TMAppRunner app = new TMAppRunner();
        loadConfig(app);
        login("88", false);
        Activity home = home(app);
        TMSkipUtils.skip("96", "", "0", home);
        Activity room = app.follow(home, 5000);
        assertTrue(room instanceof TMJianSportClassRoomActivity);
        // The condition never holds, so this waits the full 500 ms before the classroom's text is
        // checked.
        app.idleUntil(() -> false, 500);
        assertTrue(TMAppRunner.texts(room).contains("跑步入门"));
        room.findViewById(R.id.jian_sport_class_room_apparatus_into_rl).performClick();
        Activity apparatus = app.follow(room, 5000);
        assertTrue(apparatus instanceof TMApparatusActivity);
        assertTrue(waitText(app, apparatus, "跑步机", 3000));
        TMApparatusRecycler recycler = apparatus.findViewById(R.id.apparatus_recycler);
        // findViewHolderForAdapterPosition returns only a bound holder, so the text wait above
        // comes first to have the first item laid out.
        recycler.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity list = app.follow(apparatus, 5000);
        assertTrue(list instanceof TMJianSportClassRoomTypeListActivity);
        app.idleUntil(() -> app.server.lastRequest("/tmContentController/postContentList") != null, 5000);
        // The keyword is the title of the tapped apparatus.
        assertEquals("跑步机", app.server.lastRequest("/tmContentController/postContentList").param("keyword"));
    }
}
