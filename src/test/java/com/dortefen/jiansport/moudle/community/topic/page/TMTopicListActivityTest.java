/*
 * Tests the topic list (skip "1005") and the topic release screen. The first test checks that
 * served topics show and that a chosen recommended topic and typed text are posted. A helper opens
 * a keyword search with a full page of 20 results, which the second test uses to check that a
 * failed load-more asks for the same page again. The last test checks that a release without a
 * topic is refused before any request.
 */
package com.dortefen.jiansport.moudle.community.topic.page;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.topic.TMTopicRecycler;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseTopicActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMTopicListActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /** 用 app 自己的保存登录一个用户。 */
    static void logIn(String userId) {
        // Only the id and nickname are set; the other fields keep their defaults.
        TMUserVo vo = new TMUserVo();
        vo.setUserId(userId);
        vo.setNickName("跑者小王");
        Utils.saveUserDataToSP(vo);
    }

    /**
     * A substring match over every text shown.
     */
    static boolean shows(Activity a, String text) {
        for (String t : TMAppRunner.texts(a)) if (t.contains(text)) return true;
        return false;
    }

    @Test
    public void topicListShowsServedTopicsAndANewTopicIsReleased() throws Exception {
        app = new TMAppRunner();
        logIn("7");
        app.server.answerObject("/tmContentController/postContentList",
                "{\"tmRespContentVOList\":[{\"id\":\"31\",\"contentId\":\"31\",\"fromId\":\"31\",\"fromTo\":\"20\",\"userId\":\"7\","
                        + "\"nickName\":\"跑者小王\",\"topic\":\"晨跑打卡\",\"description\":\"今天五公里\",\"img\":\"\",\"showType\":\"1\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TMSkipUtils.skip("1005", "", "", host);
        Activity list = app.follow(host, 5000);
        assertTrue(list instanceof TMTopicListActivity);
        assertTrue(app.idleUntil(() -> shows(list, "今天五公里"), 5000));
        // The list asks for topics with fromTopic "1".
        assertEquals("1", app.server.lastRequest("/tmContentController/postContentList").params().get("fromTopic"));

        // 发布 → 发布话题：选推荐话题，写内容，发表
        Activity release = app.start(new Intent(list, TMReleaseTopicActivity.class));
        // The recommended topics are filled in after the screen opens, so the test waits for
        // children before clicking.
        ViewGroup cloud = release.findViewById(R.id.release_topic_indent_view);
        assertTrue(app.idleUntil(() -> cloud.getChildCount() > 0, 5000));
        // The second recommended topic is picked; the asserted topic below expects it to be "夜跑团".
        cloud.getChildAt(1).performClick();
        ((EditText) release.findViewById(R.id.release_topic_edt)).setText("一起夜跑");
        release.findViewById(R.id.release_topic_release_rl).performClick();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmContentController/postReleaseContent") != null, 5000));
        BackendStandIn.Request r = app.server.lastRequest("/tmContentController/postReleaseContent");
        assertEquals("7", r.params().get("userId"));
        // A topic is released with fromTo "8".
        assertEquals("8", r.params().get("fromTo"));
        assertEquals("夜跑团", r.params().get("topic"));
        assertEquals("一起夜跑", r.params().get("description"));
    }

    /** 关键字“夜跑”的话题结果页，第 1 页是满满的 20 条 */
    Activity keywordResultsWithAFullPage() throws Exception {
        app = new TMAppRunner();
        logIn("7");
        // Builds 20 items with ids 40 to 59 and descriptions "夜跑第0次" up to "夜跑第19次"; the first one
        // gets no leading comma.
        StringBuilder twenty = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            twenty.append(i == 0 ? "" : ",").append("{\"id\":\"").append(40 + i).append("\",\"contentId\":\"").append(40 + i)
                    .append("\",\"fromTo\":\"20\",\"userId\":\"7\",\"nickName\":\"跑者小王\",\"topic\":\"夜跑\",\"description\":\"夜跑第")
                    .append(i).append("次\",\"showType\":\"1\"}");
        }
        app.server.answerObject("/tmContentController/postContentList", "{\"tmRespContentVOList\":[" + twenty + "]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument is the search keyword, which the second request below repeats.
        TMSkipUtils.skip("1005", "", "", host, "", "", "", "夜跑");
        Activity list = app.follow(host, 5000);
        assertTrue(app.idleUntil(() -> shows(list, "夜跑第0次"), 5000));
        return list;
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        Activity list = keywordResultsWithAFullPage();
        assertTrue(list instanceof TMTopicListActivity);
        String path = "/tmContentController/postContentList";
        // The first load asks for page "1".
        assertEquals("1", app.server.lastRequest(path).param("page"));
        TMTopicRecycler recycler = list.findViewById(R.id.topic_maidan_recycler);

        // 第 2 页加载失败：等过 5 秒超时和收尾动画，再上拉还是要第 2 页
        app.server.answerFail(path, "服务繁忙");
        // From here on, every postContentList answer fails.
        recycler.refreshLayout.autoLoadmore();
        // Two requests: the first page, then the failed page 2.
        assertTrue(app.idleUntil(() -> app.server.requests(path).size() == 2, 5000));
        assertEquals("夜跑", app.server.lastRequest(path).param("keyword"));
        assertEquals("2", app.server.lastRequest(path).param("page"));
        // A never-true condition idles 500 ms so the failure is handled before the clock is moved.
        app.idleUntil(() -> false, 500);
        // 5000 + 300 + 100 = 5400 ms covers the timeout and the closing animation with 100 ms to
        // spare.
        app.advance(5000 + 300 + 100);
        // autoLoadmore returns true only if it could start a load again, so the list has left its
        // loading state.
        assertTrue(recycler.refreshLayout.autoLoadmore());
        assertTrue(app.idleUntil(() -> app.server.requests(path).size() == 3, 5000));
        // The failed page is not counted as loaded, so page "2" is asked for again.
        assertEquals("2", app.server.lastRequest(path).param("page"));
    }

    @Test
    public void releasingWithoutATopicIsRefusedWithAHint() throws Exception {
        app = new TMAppRunner();
        logIn("7");
        // The release screen is started by class name, without a list screen before it.
        Activity release = app.start(new Intent(Intent.ACTION_MAIN).setClassName("com.dortefen.jiansport", TMReleaseTopicActivity.class.getName()));
        ((EditText) release.findViewById(R.id.release_topic_edt)).setText("一起夜跑");
        release.findViewById(R.id.release_topic_release_rl).performClick();
        // A never-true condition idles 300 ms so the hint toast has been shown.
        app.idleUntil(() -> false, 300);
        assertEquals("请选择或新建话题", ShadowToast.getTextOfLatestToast());
        // No postReleaseContent request means the refusal happened before anything was sent.
        assertNull(app.server.lastRequest("/tmContentController/postReleaseContent"));
    }
}
