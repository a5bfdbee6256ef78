/*
 * Opens the topic home screen (skip "8") and a topic post's detail (skip "20") from a bare host
 * activity, and checks both what they show from the served answers and what they send. The detail
 * test then taps like and checks the like request. Each test logs in user "7" through
 * TMAppRunner.loginAs before any screen opens.
 */
package com.dortefen.jiansport.moudle.community.topic.page;

import android.app.Activity;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.server.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 话题主页（skip 8）和话题内容详情（skip 20），从 TMSkipUtils 打开，显示服务端的数据。 */
@RunWith(RobolectricTestRunner.class)
public class TMTopicDetailScreensTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        // app stays null if a test fails before assigning it, so close is skipped then.
        if (app != null) app.close();
    }

    private static boolean shows(Activity a, String text) {
        for (String t : TMAppRunner.texts(a)) if (t.contains(text)) return true;
        return false;
    }

    @Test
    public void topicMasterDetailShowsTheTopicAndItsPosts() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("7", "跑者小王", "13800138000");
        // A plain Activity is enough as the starting point for TMSkipUtils, so no home screen or
        // config is needed.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        app.server.answerObject("/tmContentController/postContentDetail", "{\"id\":\"41\",\"topicId\":\"41\",\"fromId\":\"41\",\"fromTo\":\"8\","
                + "\"userId\":\"9\",\"nickName\":\"教练老李\",\"topic\":\"#晨跑打卡#\",\"description\":\"每天早上跑一跑\",\"img\":\"\",\"video\":\"\"}");
        app.server.answerObject("/tmContentController/postContentList", "{\"tmRespContentVOListTotal\":\"1\",\"tmRespContentVOList\":[{\"id\":\"31\",\"fromId\":\"31\","
                + "\"fromTo\":\"20\",\"userId\":\"7\",\"nickName\":\"跑者小王\",\"topic\":\"晨跑打卡\",\"description\":\"今天五公里\",\"img\":\"\",\"video\":\"\"}]}");
        // Skip code "8" with id "41" becomes the fromTo and fromId of the detail request, as
        // asserted below.
        TMSkipUtils.skip("8", "41", "", host);
        Activity detail = app.follow(host, 5000);
        assertTrue(detail instanceof TMTopicMasterDetailActivity);
        // The post text comes from the second request, so waiting for it covers the detail as
        // well, which is checked right after.
        assertTrue(app.idleUntil(() -> shows(detail, "今天五公里"), 6000));
        assertTrue(shows(detail, "每天早上跑一跑"));
        assertEquals("41", app.server.lastRequest("/tmContentController/postContentDetail").param("fromId"));
        assertEquals("8", app.server.lastRequest("/tmContentController/postContentDetail").param("fromTo"));
        // 帖子列表按去掉 # 的话题标题查
        BackendStandIn.Request posts = app.server.lastRequest("/tmContentController/postContentList");
        assertEquals("晨跑打卡", posts.param("keyword"));
        // The post list is asked for with fromPartInTopic "1" and fromHot "0".
        assertEquals("1", posts.param("fromPartInTopic"));
        assertEquals("0", posts.param("fromHot"));
    }

    @Test
    public void topicDetailShowsTheServedPost() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("7", "跑者小王", "13800138000");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This answer is a post (fromTo "20") that belongs to topic "41".
        app.server.answerObject("/tmContentController/postContentDetail", "{\"id\":\"31\",\"fromId\":\"31\",\"fromTo\":\"20\",\"topicId\":\"41\","
                + "\"userId\":\"9\",\"nickName\":\"教练老李\",\"topic\":\"#晨跑打卡#\",\"description\":\"今天五公里\",\"img\":\"\",\"video\":\"\",\"likeNum\":\"6\"}");
        TMSkipUtils.skip("20", "31", "", host);
        Activity detail = app.follow(host, 5000);
        assertTrue(detail instanceof TMTopicDetailActivity);
        assertTrue(app.idleUntil(() -> shows(detail, "今天五公里"), 6000));
        assertTrue(shows(detail, "教练老李"));
        BackendStandIn.Request r = app.server.lastRequest("/tmContentController/postContentDetail");
        assertEquals("31", r.param("fromId"));
        assertEquals("20", r.param("fromTo"));
        // The logged-in user's id goes with the detail request.
        assertEquals("7", r.param("userId"));

        // 点赞
        app.server.answerObject("/tmContentLikeController/postContentLike", "{\"val\":\"0\"}");
        detail.findViewById(com.dortefen.jiansport.R.id.join_topic_detail_prise_rl).performClick();
        // The like request is sent after the click, so the test waits up to 5000 ms for the server
        // to record it.
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmContentLikeController/postContentLike") != null, 5000));
        BackendStandIn.Request like = app.server.lastRequest("/tmContentLikeController/postContentLike");
        assertEquals("7", like.param("userId"));
        assertEquals("20", like.param("fromTo"));
        // The like uses the same fromTo and fromId as the detail request.
        assertEquals("31", like.param("fromId"));
    }
}
