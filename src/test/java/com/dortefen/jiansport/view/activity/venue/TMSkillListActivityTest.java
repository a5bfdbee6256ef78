/*
 * Robolectric tests for the lesson list that TMSkipUtils code "1015" opens from the home activity.
 * They check what the class-list request carries: the venue id given as the skip's second
 * argument, the keyword given as its eighth, and the page number after a load-more. Each test logs
 * in as user 88, queues a class-list answer on TMAppRunner's server, skips from home, and follows
 * the started screen. It then waits for the request and closes the runner at the end.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.app.Activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.venue.view.TMSkillRecycler;
import com.dortefen.jiansport.utils.TMSkipUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dortefen.jiansport.moudle.coach.TMCoachTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMSkillListActivityTest {

    @Test
    public void aVenueIdAloneOpensThatVenuesLessons() throws Exception {
        TMAppRunner app = new TMAppRunner();
        login("88", false);
        app.server.answerObject("/tmClassController/getClassList", "{\"tmResClassVOList\":[]}");
        Activity home = home(app);
        // "31" is the venue id. With no keyword it alone must reach the request as venueId.
        TMSkipUtils.skip("1015", "31", "0", home);
        Activity list = app.follow(home, 5000);
        assertTrue(list instanceof TMSkillListActivity);
        app.idleUntil(() -> app.server.lastRequest("/tmClassController/getClassList") != null, 5000);
        assertEquals("31", app.server.lastRequest("/tmClassController/getClassList").param("venueId"));
        app.close();
    }

    @Test
    public void aVenueWithAKeywordAsksForThatVenuesLessonsOfTheKeyword() throws Exception {
        TMAppRunner app = new TMAppRunner();
        login("88", false);
        app.server.answerObject("/tmClassController/getClassList", "{\"tmResClassVOList\":[]}");
        Activity home = home(app);
        // The three empty strings fill the optional arguments that sit between the caller and the
        // keyword "瑜伽". Both the venue and the keyword must then show up in the same request.
        TMSkipUtils.skip("1015", "31", "0", home, "", "", "", "瑜伽");
        Activity list = app.follow(home, 5000);
        assertTrue(list instanceof TMSkillListActivity);
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmClassController/getClassList") != null, 5000));
        assertEquals("31", app.server.lastRequest("/tmClassController/getClassList").param("venueId"));
        assertEquals("瑜伽", app.server.lastRequest("/tmClassController/getClassList").param("keyword"));
        app.close();
    }

    @Test
    public void aKeywordSearchLoadsItsNextPageWhenMoreIsAskedFor() throws Exception {
        TMAppRunner app = new TMAppRunner();
        login("88", false);
        String path = "/tmClassController/getClassList";
        StringBuilder rows = new StringBuilder();
        // Twenty rows with ids 0 to 19 and titles 瑜伽0 to 瑜伽19. The same answer is returned for the
        // first page and for the next.
        for (int i = 0; i < 20; i++) rows.append(i == 0 ? "" : ",").append("{\"classId\":\"").append(i).append("\",\"title\":\"瑜伽").append(i).append("\"}");
        app.server.answerObject(path, "{\"tmResClassVOList\":[" + rows + "]}");
        Activity home = home(app);
        // An empty venue id makes this a keyword-only search.
        TMSkipUtils.skip("1015", "", "0", home, "", "", "", "瑜伽");
        Activity list = app.follow(home, 5000);
        assertTrue(app.idleUntil(() -> app.server.requests(path).size() == 1, 5000));
        // The condition never holds, so this idles for the full 300 ms and lets the first page
        // settle before load-more is asked for.
        app.idleUntil(() -> false, 300);
        // Loading more must send a second request for page 2 that keeps keyword 瑜伽.
        assertTrue(((TMSkillRecycler) list.findViewById(R.id.skill_list_recycler)).refreshLayout.autoLoadmore());
        assertTrue(app.idleUntil(() -> app.server.requests(path).size() == 2, 5000));
        assertEquals("瑜伽", app.server.lastRequest(path).param("keyword"));
        assertEquals("2", app.server.lastRequest(path).param("page"));
        app.close();
    }
}
