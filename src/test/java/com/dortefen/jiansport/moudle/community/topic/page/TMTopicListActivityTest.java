package com.dortefen.jiansport.moudle.community.topic.page;

import android.app.Activity;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMTopicListActivityTest {

    @Test
    public void topicListFromTheSkipShowsTheServedTopics() throws Exception {
        TMAppRunner app = new TMAppRunner();
        app.server.answerObject("/tmContentController/postContentList",
                "{\"tmRespContentVOList\":[{\"id\":\"31\",\"contentId\":\"31\",\"fromId\":\"31\",\"fromTo\":\"20\",\"userId\":\"7\","
                        + "\"nickName\":\"跑者小王\",\"topic\":\"晨跑打卡\",\"description\":\"今天五公里\",\"img\":\"\",\"showType\":\"1\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TMSkipUtils.skip("1005", "", "", host);
        Activity list = app.follow(host, 5000);
        assertTrue(list instanceof TMTopicListActivity);
        app.idleUntil(() -> TMAppRunner.texts(list).contains("今天五公里"), 5000);
        System.out.println(TMAppRunner.describe(list));
        BackendStandIn.Request r = app.server.lastRequest("/tmContentController/postContentList");
        assertEquals("1", r.params().get("fromTopic"));
        assertTrue(TMAppRunner.texts(list).contains("今天五公里"));
    }
}
