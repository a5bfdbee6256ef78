/*
 * Checks that skip code "1015", given only venue id "31", opens TMSkillListActivity and that its
 * class-list request carries venueId "31". An empty class list is enough, because only the request
 * is inspected.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.app.Activity;

import com.dortefen.jiansport.TMAppRunner;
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
        TMSkipUtils.skip("1015", "31", "0", home);
        Activity list = app.follow(home, 5000);
        assertTrue(list instanceof TMSkillListActivity);
        // The list sends its request after it opens, so this polls until the request is recorded.
        app.idleUntil(() -> app.server.lastRequest("/tmClassController/getClassList") != null, 5000);
        assertEquals("31", app.server.lastRequest("/tmClassController/getClassList").param("venueId"));
        app.close();
    }
}
