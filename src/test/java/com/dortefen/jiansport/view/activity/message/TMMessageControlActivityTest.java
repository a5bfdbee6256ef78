/*
 * Tests the message centre for a logged-in user: the unread list shows a venue entry with its
 * title and count, and tapping it opens the venue message list. Tapping the first item of that
 * list opens the venue detail for the venue it names. Each step also checks the parameters the
 * pages sent to the scripted server.
 */
package com.dortefen.jiansport.view.activity.message;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.view.message.TMNoticeMessageRecycler;
import com.dortefen.jiansport.moudle.message.page.TMMessageFromVenueActivity;
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user is logged in through TMAppRunner.loginAs before any page is started, so the pages send
 * user id 7.
 */
@RunWith(RobolectricTestRunner.class)
public class TMMessageControlActivityTest {

    @Test
    public void unreadVenueMessageOpensTheVenueDetail() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMAppRunner.loginAs("7", "小林", "13800000007");
        // One unread entry from the venue source, with 3 unread and a time, is what the centre
        // shows.
        app.server.answerObject("/tmMessageController/getNotReadMsgList",
                "{\"tmResMsgMapVOList\":[{\"fromTo\":\"fromVenue\",\"title\":\"西湖羽毛球馆：预订成功\",\"notReadNum\":\"3\",\"createTimeFormat\":\"10:30\"}]}");
        app.server.answerObject("/tmMessageController/getMessageList",
                "{\"tmResMsgVOList\":[{\"msgId\":\"m1\",\"title\":\"场地预订成功\",\"description\":\"周六 9:00 2号场\",\"venueId\":\"v3\",\"venueType\":\"1\",\"createTime\":\"1700000000000\"}]}");

        Activity centre = app.start(new Intent(RuntimeEnvironment.getApplication(), TMMessageControlActivity.class));
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(centre).contains("西湖羽毛球馆：预订成功"), 5000));
        // The unread count must appear as text somewhere on the page.
        assertTrue(TMAppRunner.texts(centre).contains("3"));
        assertEquals("7", app.server.lastRequest("/tmMessageController/getNotReadMsgList").param("userId"));

        // The venue row opens the venue message list whatever the unread answer says.
        centre.findViewById(R.id.message_control_venue).performClick();
        Activity venueMessages = app.follow(centre, 5000);
        assertTrue(venueMessages instanceof TMMessageFromVenueActivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(venueMessages).contains("场地预订成功"), 5000));
        BackendStandIn.Request list = app.server.lastRequest("/tmMessageController/getMessageList");
        assertEquals("7", list.param("userId"));
        // The venue list is asked for with fromVenue "1".
        assertEquals("1", list.param("fromVenue"));

        TMNoticeMessageRecycler recycler = venueMessages.findViewById(R.id.notice_message_item_recycler);
        // The first child of the inner RecyclerView is the only message answered; its click starts
        // the detail page.
        recycler.recyclerView.getChildAt(0).performClick();
        Intent detail = shadowOf(venueMessages).getNextStartedActivity();
        assertEquals(TMVenueDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The venue id from the message is passed on as Para_Venue_Id.
        assertEquals("v3", detail.getStringExtra("Para_Venue_Id"));
    }
}
