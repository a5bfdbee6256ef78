/*
 * Drives the activity-list screens under Robolectric against answers set on app.server for one
 * list endpoint. One test opens the list through skip code 1006 from a blank host activity, then
 * checks both served titles and a request for page 1. The other starts TMActivityListActivity as a
 * keyword search. It checks that the keyword travels with both the first and the second page
 * requests. It also checks that an empty second page leaves the twenty rows in place and shows the
 * no-more-data toast. The @After hook closes whatever screens the runner opened.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.jiansport.expand.view.activity.TMActivityListRecycler;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.activity;
import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMActivityActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        // app stays null when a test fails before building the runner; closing is skipped in that
        // case.
        if (app != null) app.close();
    }

    /**
     * Path of the list endpoint; both tests answer it and then read back the parameters of its
     * last request.
     */
    static final String LIST = "/tmActivityController/postActivityBaseInfoList";

    @Test
    public void skip1006ShowsTheServedActivities() throws Exception {
        app = new TMAppRunner();
        app.server.answerObject(LIST,
                list(activity("101", "周末羽毛球约战", "3000", "201"), activity("102", "城市夜跑第3期", "0", "202")));
        // A bare, fully set-up Activity serves as the screen that skip starts from; follow then
        // returns the screen it launched within five seconds.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(TMSkipUtils.skip("1006", null, null, host));
        Activity list = app.follow(host, 5000);
        assertEquals(TMActivityActivity.class, list.getClass());
        // The second served title is awaited first; once it shows, the first one is checked
        // without waiting.
        app.idleUntil(() -> TMAppRunner.texts(list).contains("城市夜跑第3期"), 8000);
        assertTrue(TMAppRunner.texts(list).contains("周末羽毛球约战"));
        // The first load asks for page 1.
        assertEquals("1", app.server.lastRequest(LIST).param("page"));
    }

    @Test
    public void searchResultsPageOnWithTheKeyword() throws Exception {
        app = new TMAppRunner();
        String[] twenty = new String[20];
        // Ids are "1" followed by i, so "10" to "19" and then "110" to "119", all distinct; titles
        // run from 羽毛球第0场 to 羽毛球第19场.
        for (int i = 0; i < 20; i++) twenty[i] = activity("1" + i, "羽毛球第" + i + "场", "0", "201");
        app.server.answerObject(LIST, list(twenty));
        // the intent the search page sends for an activity keyword
        Activity results = app.start(new Intent(RuntimeEnvironment.getApplication(), TMActivityListActivity.class)
                .putExtra("Para_Page_Type", "3").putExtra("Para_Key_Word", "羽毛球").putExtra("Para_Page_Title", "羽毛球"));
        // Waiting for the first title proves page one arrived before its request parameters are
        // read.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(results).contains("羽毛球第0场"), 8000));
        assertEquals("羽毛球", app.server.lastRequest(LIST).param("keyword"));

        // Re-answered with an empty list before load-more is triggered, so the page-2 request gets
        // no rows.
        app.server.answerObject(LIST, list());
        TMActivityListRecycler recycler = findRecycler(results.getWindow().getDecorView());
        // Starts load-more through the refresh layout directly, as a pull-up would, without
        // scrolling the list.
        recycler.refreshLayout.autoLoadmore();
        assertTrue(app.idleUntil(() -> "2".equals(app.server.lastRequest(LIST).param("page")), 5000));
        assertEquals("羽毛球", app.server.lastRequest(LIST).param("keyword"));
        // An empty page makes the screen show this toast.
        assertTrue(app.idleUntil(() -> ShadowToast.showedToast("亲，没有更多数据了"), 5000));
        // Nothing was added by the empty page: the data still holds exactly the twenty rows of
        // page one.
        assertEquals(20, recycler.getData().size());
    }

    /**
     * Depth-first, pre-order search from v; returns the first TMActivityListRecycler met, or null
     * when the tree holds none.
     */
    static TMActivityListRecycler findRecycler(View v) {
        if (v instanceof TMActivityListRecycler) return (TMActivityListRecycler) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TMActivityListRecycler r = findRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
