/*
 * Tests the search page: an empty query is refused, and a topic search (page type "5") opens the
 * topic list with the keyword sent to the content-list request. The keyword is kept as history
 * shown on the next visit until it is cleared, and page type "2" opens nothing.
 */
package com.dortefen.jiansport.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicListActivity;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMSearchActivityTest {

    /**
     * Substring match over every text TMAppRunner.texts collects, so "夜跑" also matches longer
     * strings that contain it.
     */
    static boolean shows(Activity a, String text) {
        for (String t : TMAppRunner.texts(a)) if (t.contains(text)) return true;
        return false;
    }

    @Test
    public void aTopicSearchOpensTheResultsAndKeepsTheKeywordUntilCleared() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // One canned topic, whose description is what the result page is expected to show.
        app.server.answerObject("/tmContentController/postContentList",
                "{\"tmRespContentVOList\":[{\"id\":\"32\",\"fromId\":\"32\",\"fromTo\":\"20\",\"userId\":\"9\",\"nickName\":\"夜跑的猫\","
                        + "\"topic\":\"夜跑团\",\"description\":\"江边十公里\",\"img\":\"\",\"showType\":\"1\"}]}");
        // 话题列表右上角的搜索按钮发出的 intent
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), TMSearchActivity.class.getName())
                .putExtra("Para_Page_Type", "5");
        Activity search = app.start(intent);
        // The edit text is still empty, so the confirm tap only shows a toast.
        search.findViewById(R.id.search_pop_affirm_rl).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.search_pop_edt)).setText("夜跑");
        search.findViewById(R.id.search_pop_affirm_rl).performClick();
        Activity result = app.follow(search, 3000);
        assertTrue(result instanceof TMTopicListActivity);
        // Waits up to 10 s for the result list to show the canned topic.
        assertTrue(app.idleUntil(() -> shows(result, "江边十公里"), 10000));
        // The typed keyword reached the server as the "keyword" parameter.
        assertEquals("夜跑", app.server.lastRequest("/tmContentController/postContentList").params().get("keyword"));

        // 再次进入：历史记录还在，清除后消失
        Activity again = app.start(intent);
        // A new search page started with the same intent lists the earlier keyword.
        assertTrue(shows(again, "夜跑"));
        again.findViewById(R.id.search_pop_clear_text).performClick();
        // Runs the looper for 100 ms so that the clear takes effect.
        app.idleUntil(() -> false, 100);
        assertFalse(shows(again, "夜跑"));
        // Once cleared, the history is stored under "searchHistory" as the text "[]".
        assertEquals("[]", TMShareSqlUtils.getIntance(again).getString("searchHistory"));
    }

    @Test
    public void aSearchTypeWithNoResultPageStartsNothing() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // With this set, Robolectric refuses to start an activity that the manifest does not
        // resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity search = app.start(new Intent(RuntimeEnvironment.getApplication(), TMSearchActivity.class).putExtra("Para_Page_Type", "2"));
        ((EditText) search.findViewById(R.id.search_pop_edt)).setText("夜跑");
        Thread.sleep(1200);
        search.findViewById(R.id.search_pop_affirm_rl).performClick();
        // No activity was started, and the page stays open.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(search.isFinishing());
    }
}
