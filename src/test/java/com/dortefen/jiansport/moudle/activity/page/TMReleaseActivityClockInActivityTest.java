/*
 * Opens the clock-in page through skip code 1018, with user 300 logged in and activity 101 served.
 * It then drives the page. A place comes back as the map page's result, text goes into the edit
 * field, and the confirm button sends the post. One test checks the sent fields, the toast and the
 * finish. The other checks that a missing place or text gives a toast and sends nothing.
 */
package com.dortefen.jiansport.moudle.activity.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.TMMapSearchNearByActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMReleaseActivityClockInActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    static final String CLOCK_IN = "/tmActivityAlbumController/postActivityAlbum";

    /**
     * Depth-first search for the first view whose text is exactly equal; unlike TMAppRunner's
     * walks, it ignores visibility and does not trim.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        // Null when no view in the tree matches.
        return null;
    }

    static Activity open(TMAppRunner app) throws Exception {
        TMUserVo user = new TMUserVo();
        user.setUserId("300");
        Utils.saveUserDataToSP(user);
        // Detail answer for activity 101, which the page requests before it is used below.
        app.server.answerObject("/tmActivityController/getActivityDetal", "{\"activityId\":\"101\",\"clockRequiredStr\":\"des\"}");
        // The clock-in post is answered with an empty object, and the first test expects a success
        // toast after it.
        app.server.answerObject(CLOCK_IN, "{}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // skip must report true for code 1018 before its started screen is followed.
        assertTrue(TMSkipUtils.skip("1018", "101", null, host));
        Activity clockIn = app.follow(host, 5000);
        assertEquals(TMReleaseActivityClockInActivity.class, clockIn.getClass());
        // The detail request is waited for, then 300 ms more lets its answer reach the page.
        app.idleUntil(() -> app.server.lastRequest("/tmActivityController/getActivityDetal") != null, 5000);
        app.idleUntil(() -> false, 300);
        return clockIn;
    }

    /** The place comes back from the map page as that page answers (result code 1, "address,name,lng,lat"). */
    static void pickPlace(Activity clockIn) {
        clockIn.findViewById(R.id.activity_clock_in_locate_group_rl).performClick();
        // Pops the map page's start-for-result, so the result can be paired with that exact
        // intent.
        ShadowActivity.IntentForResult map = shadowOf(clockIn).getNextStartedActivityForResult();
        assertEquals(TMMapSearchNearByActivity.class.getName(), map.intent.getComponent().getClassName());
        // The extra is one comma-joined string; the first test shows its first field sent as
        // location, the third as longitude and the fourth as latitude, while the second is not
        // checked.
        shadowOf(clockIn).receiveResult(map.intent, TMReleaseActivityClockInActivity.SearchFinishBackResultCode,
                new Intent().putExtra(TMMapSearchNearByActivity.FaBuActivitySelectLocate, "天河体育中心,体育中心,113.32,23.13"));
    }

    @Test
    public void skip1018ClocksInWithTextAndPlace() throws Exception {
        app = new TMAppRunner();
        Activity clockIn = open(app);
        pickPlace(clockIn);
        ((EditText) clockIn.findViewById(R.id.activity_clock_in_dynamic_edt)).setText("打卡完成");
        // The button is found by its label, since the test holds no id for it.
        withText(clockIn.getWindow().getDecorView(), "确认").performClick();
        // Waits up to 5 s for the post and returns the request that was received.
        BackendStandIn.Request r = app.server.waitFor(CLOCK_IN, 5000);
        assertEquals("300", r.param("userId"));
        assertEquals("101", r.param("activityId"));
        assertEquals("打卡完成", r.param("description"));
        assertEquals("天河体育中心", r.param("location"));
        assertEquals("113.32", r.param("longitude"));
        assertEquals("23.13", r.param("latitude"));
        // The page closes itself after a successful post.
        assertTrue(app.idleUntil(clockIn::isFinishing, 5000));
        assertTrue(ShadowToast.showedToast("活动打卡成功"));
    }

    @Test
    public void withoutAPlaceOrARequiredTextNothingIsSent() throws Exception {
        app = new TMAppRunner();
        Activity clockIn = open(app);
        // The same button is pressed twice: first with neither a place nor text, then with a place
        // only.
        View confirm = withText(clockIn.getWindow().getDecorView(), "确认");
        confirm.performClick();
        // With no place yet, the place check gives its toast first.
        assertEquals("正在定位，或者手动选择地址", ShadowToast.getTextOfLatestToast());
        pickPlace(clockIn);
        confirm.performClick();
        // With a place but empty text, the text check gives its toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The extra idle gives any post time to go out before the test asserts that none was sent.
        app.idleUntil(() -> false, 300);
        assertNull(app.server.lastRequest(CLOCK_IN));
    }
}
