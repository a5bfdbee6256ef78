/*
 * Robolectric tests of the find tab on the home screen, covering the recommend feed and the
 * attention feed. `homeOnFindTab` launches the app, lands on the home, clears the screens already
 * started, and switches to the find tab. `find` and `findText` search the view tree depth first,
 * so tests can reach recycler views and buttons inside rows. The tests then check served text on
 * screen, the paging and follow parameters sent, and whether a user who follows nobody gets
 * recommendations.
 */
package com.dortefen.jiansport.moudle.home.page.find;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicMasterDetailActivity;
import com.dortefen.jiansport.moudle.home.view.findview.TMFindAttentionRecycler;
import com.dortefen.jiansport.moudle.home.view.findview.TMFindRecommendRecycler;
import com.dortefen.jiansport.moudle.home.view.findview.TMTabFindAttentionRecommendDarenListView;
import com.dortefen.jiansport.moudle.home.view.findview.TMTabFindAttentionToMoreUserView;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.server.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 发现 tab of the home: the recommend feed and the attention feed. */
@RunWith(RobolectricTestRunner.class)
public class TMTabFindFragmentTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /**
     * `isGuideShow` is stored as true before the launch; the launch is then expected to end on
     * `TMTabHomeActivity`, as asserted below.
     */
    private Activity homeOnFindTab() throws Exception {
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        // The click record is answered with "null", so that request gets an answer during startup.
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        Activity home = app.follow(app.launch(), 10000);
        assertTrue(home instanceof TMTabHomeActivity);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request of the home
        home.findViewById(R.id.tab_home_tab_find_ll).performClick();
        // The find tab counts as ready once its attention group view exists; the test polls up to
        // 5 s for it.
        assertTrue(app.idleUntil(() -> home.findViewById(R.id.find_tab_attention_gorup_ll) != null, 5000));
        return home;
    }

    /**
     * This matches any substring of any text on screen, so "#每日打卡#" is found inside a longer
     * hot-topic line.
     */
    private static boolean shows(Activity a, String text) {
        for (String t : TMAppRunner.texts(a)) if (t.contains(text)) return true;
        return false;
    }

    /**
     * This is a pre-order depth-first search that may return the root itself, returns the first
     * match in child order, and returns null when nothing matches.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        // The unchecked cast cannot fail at run time because `isInstance` was checked just before.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T f = find(g.getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The first visible view with that id whose text is the given one. */
    private static View findText(View v, int id, String text) {
        // All four tests must pass: same id, a `TextView`, exactly the given text, and shown on
        // screen. A hidden copy of "+关注" in another row is skipped.
        if (v.getId() == id && v instanceof android.widget.TextView
                && text.equals(((android.widget.TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), id, text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void recommendFeedShowsServedPostsPagesOnAndSendsAFollow() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("77", "跑者", "13800138000");
        app.server.answerObject("/tmContentFollowController/postContentFollow", "{\"isFollowUser\":\"1\"}");
        Activity home = homeOnFindTab();
        TMFindRecommendRecycler recycler = find(home.getWindow().getDecorView(), TMFindRecommendRecycler.class);
        // Polls up to 8 s until the feed holds data and the hot-topic text is visible, since both
        // come from separate answers.
        assertTrue(app.idleUntil(() -> recycler.getData().size() > 0 && shows(home, "#每日打卡#"), 8000)); // 今日热门话题
        // a finger on a hot topic's text opens that topic
        TMAppRunner.tap(home, home.findViewById(R.id.find_recommend_today_hot_group_view1));
        // Tapping the hot topic must start the topic detail screen; the queue was emptied earlier,
        // so this is the tap's screen.
        assertEquals(TMTopicMasterDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        recycler.recyclerView.scrollToPosition(2); // the banner and the hot topics come first
        assertTrue(app.idleUntil(() -> shows(home, "今天跑了10公里，配速5分半！"), 3000));
        assertTrue(shows(home, "跑团阿亮"));
        assertTrue(TMAppRunner.texts(home).containsAll(java.util.Arrays.asList("推荐", "关注")));
        // The first load asks for page "1".
        assertEquals("1", app.server.lastRequest("/tmContentController/postRecommendContentListExt").param("page"));

        // 上拉加载下一页
        java.lang.reflect.Method more = TMRefreshRecycler.class.getDeclaredMethod("requestLoadMore");
        more.setAccessible(true);
        more.invoke(recycler);
        // Loading more must send page "2", one past the first page.
        assertTrue(app.idleUntil(() -> "2".equals(app.server.lastRequest("/tmContentController/postRecommendContentListExt").param("page")), 5000));

        // 关注第一条的作者
        View follow = findText(recycler, R.id.find_recycler_item_attention_text, "+关注");
        assertNotNull(follow);
        follow.performClick();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmContentFollowController/postContentFollow") != null, 5000));
        BackendStandIn.Request r = app.server.lastRequest("/tmContentFollowController/postContentFollow");
        assertEquals("77", r.param("userId"));
        // The follow request carries the logged-in user "77" as `userId` and `fromTo` "3".
        assertEquals("3", r.param("fromTo"));
    }

    @Test
    public void attentionFeedOfAUserFollowingNobodyRecommendsUsersToFollow() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("77", "跑者", "13800138000");
        // A `followNum` of "0" leads to the master list being shown instead of followed posts.
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"77\",\"nickName\":\"跑者\",\"followNum\":\"0\"}");
        app.server.answerObject("/tmMasterController/postMasterList", "{\"tmRespUserVOList\":[{\"userId\":\"301\",\"nickName\":\"飞毛腿老周\","
                + "\"fromTo\":\"3\",\"fromId\":\"301\",\"masterLevel\":\"4\",\"isFollowUser\":\"0\",\"img\":\"\",\"video\":\"\"}]}");
        app.server.answerObject("/tmContentFollowController/postContentFollow", "{\"isFollowUser\":\"1\"}");
        Activity home = homeOnFindTab();
        home.findViewById(R.id.find_tab_attention_gorup_ll).performClick();
        assertTrue(app.idleUntil(() -> shows(home, "飞毛腿老周"), 8000));
        TMFindAttentionRecycler recycler = find(home.getWindow().getDecorView(), TMFindAttentionRecycler.class);
        // The prompt view for following more users must sit in the attention recycler.
        assertNotNull(find(recycler, TMTabFindAttentionToMoreUserView.class));
        assertEquals("1", app.server.lastRequest("/tmMasterController/postMasterList").param("page"));

        View follow = findText(recycler, R.id.find_recycler_item_attention_text, "+关注");
        assertNotNull(follow);
        follow.performClick();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmContentFollowController/postContentFollow") != null, 5000));
        // Following from the recommended list sends the served user's id 301 as `fromId`.
        assertEquals("301", app.server.lastRequest("/tmContentFollowController/postContentFollow").param("fromId"));
    }

    @Test
    public void attentionFeedOfAFollowerShowsFollowedPostsAndRecommendedDaren() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("77", "跑者", "13800138000");
        // A `followNum` of "3" makes the feed load followed posts, requested with `fromFollow`
        // "1".
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"77\",\"nickName\":\"跑者\",\"followNum\":\"3\"}");
        // The second entry, with `fromTo` 104 and no user, takes position 1, which the test
        // scrolls to before expecting the recommended users.
        app.server.answerObject("/tmContentController/postFollowContentListExt", "{\"tmRespContentVOList\":["
                + "{\"id\":\"701\",\"fromId\":\"701\",\"fromTo\":\"3\",\"userId\":\"202\",\"nickName\":\"跑团阿亮\",\"description\":\"夜跑八公里\","
                + "\"title\":\"\",\"topic\":\"\",\"img\":\"\",\"video\":\"\",\"imgInfo\":\"\",\"isFollowUser\":\"1\"},"
                + "{\"id\":\"0\",\"fromTo\":\"104\",\"userId\":\"\",\"img\":\"\",\"video\":\"\"}]}");
        app.server.answerObject("/tmMasterController/postMasterList", "{\"tmRespUserVOList\":[{\"userId\":\"301\",\"nickName\":\"飞毛腿老周\","
                + "\"masterLevel\":\"4\",\"isFollowUser\":\"0\",\"dynamicTitle\":\"晨跑十公里\"}]}");
        Activity home = homeOnFindTab();
        home.findViewById(R.id.find_tab_attention_gorup_ll).performClick();
        TMFindAttentionRecycler recycler = find(home.getWindow().getDecorView(), TMFindAttentionRecycler.class);
        assertTrue(app.idleUntil(() -> shows(home, "夜跑八公里"), 8000));
        assertEquals("1", app.server.lastRequest("/tmContentController/postFollowContentListExt").param("fromFollow"));
        recycler.recyclerView.scrollToPosition(1);
        assertTrue(app.idleUntil(() -> shows(home, "飞毛腿老周"), 5000));
        // The recommended users are requested with `fromRecommend` "1".
        assertEquals("1", app.server.lastRequest("/tmMasterController/postMasterList").param("fromRecommend"));
        assertNotNull(find(home.getWindow().getDecorView(), TMTabFindAttentionRecommendDarenListView.class));
        // 达人卡片的动态标题写在内容行，不占运动类型那一行
        assertTrue(shows(home, "晨跑十公里"));
        // `findText` returns null because no visible sport-type view in the recycler holds
        // "晨跑十公里".
        assertNull(findText(recycler, R.id.tab_home_tuijain_daren_recycler_item_sport_type_text, "晨跑十公里"));
    }
}
