/*
 * Robolectric tests of the venue tab and the venue detail pages, run on a screen configuration
 * 360dp wide and 1400dp tall. A served venue list fills the tab, and clicking its first row opens
 * a detail screen that depends on `venueType`: "1" opens `TMVenueDetailActivity` and "2" opens
 * `TMWorkRoomDetailActivity`. The last test opens one venue twice and expects the second opening
 * to send no extra detail request. The `@After` hook closes the runner's screens.
 */
package com.dortefen.jiansport.moudle.venue.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.dortefen.jiansport.view.activity.venue.TMVenueTestSupport.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 场馆 tab → a venue → its detail page, with what the backend serves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TMVenueDetailActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void venueTabOpensTheDetailOfTheClickedVenue() throws Exception {
        app = new TMAppRunner();
        app.server.answerObject("/tmVenueController/postVenueList",
                "{\"tmRespVenueVOList\":[{\"venueId\":\"v7\",\"venueType\":\"1\",\"title\":\"星河羽毛球馆\","
                        + "\"county\":\"南山区\",\"siteFacility\":\"停车场,淋浴\",\"browseNumFormat\":\"12\"}]}");
        app.server.answerObject("/tmVenueController/getVenueDetal",
                "{\"venueId\":\"v7\",\"venueType\":\"1\",\"title\":\"星河羽毛球馆\",\"address\":\"科技园南路8号\","
                        + "\"businessHours\":\"09:00-22:00\",\"phoneNum\":\"075500000000\"}");
        Activity home = home(app);

        home.findViewById(R.id.tab_home_tab_venue_ll).performClick();
        // `texts(home).contains` needs an exact text match, and the test polls up to 10 s for the
        // served title.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(home).contains("星河羽毛球馆"), 10000));
        // The venue list is asked for with `fromRecommend` "1".
        assertEquals("1", app.server.lastRequest("/tmVenueController/postVenueList").param("fromRecommend"));

        // Clicks the first row of the venue list, which holds the only served venue.
        clickItem(home, R.id.tab_venue_f_recycler, R.id.tab_venue_item_big_ll);
        Activity detail = app.follow(home, 5000);
        assertTrue(detail instanceof TMVenueDetailActivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(detail).contains("科技园南路8号"), 10000));
        // The detail request carries the clicked venue's id "v7".
        assertEquals("v7", app.server.lastRequest("/tmVenueController/getVenueDetal").param("venueId"));
    }

    @Test
    public void aWorkroomFromTheTabOpensTheWorkroomPage() throws Exception {
        app = new TMAppRunner();
        app.server.answerObject("/tmVenueController/postVenueList",
                "{\"tmRespVenueVOList\":[{\"venueId\":\"w4\",\"venueType\":\"2\",\"title\":\"阳光瑜伽工作室\",\"county\":\"罗湖区\"}]}");
        app.server.answerObject("/tmVenueController/getVenueDetal",
                "{\"venueId\":\"w4\",\"venueType\":\"2\",\"title\":\"阳光瑜伽工作室\",\"address\":\"东门北路3号\"}");
        Activity home = home(app);
        home.findViewById(R.id.tab_home_tab_venue_ll).performClick();
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(home).contains("阳光瑜伽工作室"), 10000));

        clickItem(home, R.id.tab_venue_f_recycler, R.id.tab_venue_item_big_ll);
        Activity room = app.follow(home, 5000);
        // `venueType` "2" in the list answer routes to the workroom page instead of the venue
        // detail.
        assertTrue(room instanceof TMWorkRoomDetailActivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(room).contains("东门北路3号"), 10000));
        assertEquals("w4", app.server.lastRequest("/tmVenueController/getVenueDetal").param("venueId"));
    }

    @Test
    public void aVenueOpenedAgainShowsItsCachedDetailWithoutAskingAgain() throws Exception {
        app = new TMAppRunner();
        app.server.answerObject("/tmVenueController/getVenueDetal",
                "{\"venueId\":\"v7\",\"venueType\":\"1\",\"title\":\"星河羽毛球馆\",\"address\":\"科技园南路8号\"}");
        Activity home = home(app);
        // The venue id travels in the `Para_Venue_Id` extra; the same `Intent` is reused for both
        // starts.
        Intent open = new Intent(home, TMVenueDetailActivity.class).putExtra("Para_Venue_Id", "v7");
        Activity first = app.start(open);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(first).contains("科技园南路8号"), 10000));
        // Records how many detail requests the first opening made, so the second opening can be
        // compared against it.
        int asked = app.server.requests("/tmVenueController/getVenueDetal").size();

        Activity again = app.start(open);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(again).contains("科技园南路8号"), 10000));
        // An unchanged count means the second page showed the address without asking the server
        // again.
        assertEquals(asked, app.server.requests("/tmVenueController/getVenueDetal").size());
    }

    /**
     * `findViewById` returns the first matching view in the subtree, so this clicks the first row;
     * a missing list or row throws and fails the test.
     */
    static void clickItem(Activity a, int listParent, int clickId) {
        View parent = a.findViewById(listParent);
        View target = parent.findViewById(clickId);
        target.performClick();
    }
}
