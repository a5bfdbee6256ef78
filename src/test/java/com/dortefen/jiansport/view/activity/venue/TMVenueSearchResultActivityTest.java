/*
 * Covers two ways to a venue list: typing a keyword in the search screen reached from the 场馆 tab,
 * and a banner skip with code "1007". Each test sets the venue-list answer, follows each started
 * screen with app.follow, waits for a venue title to appear, and then checks the parameters the
 * list request carried. The shared app field is closed after every test.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.app.Activity;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.view.activity.TMSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Venue search from the 场馆 tab, and the venue list a banner opens (skip 1007). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TMVenueSearchResultActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void venueTabSearchShowsTheVenuesOfTheKeyword() throws Exception {
        app = new TMAppRunner();
        Activity home = TMVenueTestSupport.home(app);
        // Switches the home screen to the venue tab; the 300 ms idle lets the tab appear before
        // its search bar is tapped.
        home.findViewById(R.id.tab_home_tab_venue_ll).performClick();
        app.idleUntil(() -> false, 300);

        home.findViewById(R.id.tm_tab_venue_search_rl).performClick();
        Activity search = app.follow(home, 5000);
        assertTrue(search instanceof TMSearchActivity);

        // Registered only now because only the result screen asks for venues, after the search
        // tap.
        app.server.answerObject("/tmVenueController/postVenueList",
                "{\"tmRespVenueVOList\":[{\"venueId\":\"v9\",\"title\":\"游泳健身中心\",\"county\":\"福田区\"}]}");
        ((EditText) search.findViewById(R.id.search_pop_edt)).setText("游泳");
        search.findViewById(R.id.search_pop_search_text).performClick();
        Activity result = app.follow(search, 5000);
        assertTrue(result instanceof TMVenueSearchResultActivity);
        // Up to 10 s are allowed for the result list to load and show the title.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(result).contains("游泳健身中心"), 10000));
        assertEquals("游泳", app.server.lastRequest("/tmVenueController/postVenueList").param("keyword"));
        assertEquals("1", app.server.lastRequest("/tmVenueController/postVenueList").param("page"));
    }

    @Test
    public void nearbyVenueListFromABanner() throws Exception {
        app = new TMAppRunner();
        Activity home = TMVenueTestSupport.home(app);
        app.server.answerObject("/tmVenueController/postVenueList",
                "{\"tmRespVenueVOList\":[{\"venueId\":\"v3\",\"title\":\"城市篮球公园\",\"county\":\"宝安区\"}]}");

        TMSkipUtils.skip("1007", "", "", home, TMSkipUtils.SKIP_FROM_TYPE_BANNER);
        Activity list = app.follow(home, 5000);
        assertTrue(list instanceof TMVenueListActivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(list).contains("城市篮球公园"), 10000));
        // The banner's list carries the title 附近场馆.
        assertTrue(TMAppRunner.texts(list).contains("附近场馆"));
        // This list asks for 20 rows per page.
        assertEquals("20", app.server.lastRequest("/tmVenueController/postVenueList").param("rows"));
    }
}
