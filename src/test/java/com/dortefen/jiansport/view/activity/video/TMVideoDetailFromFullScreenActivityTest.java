/*
 * Reaches the full-screen video detail without the home screen: a bare host activity fires skip
 * code "9" with content id "91". The test checks the random-content request the screen sends,
 * waits for the video's description to show, then taps the like text and checks that the like
 * request carries the saved user and the content's type and id. The user is saved first, so the
 * like can send userId "7".
 */
package com.dortefen.jiansport.view.activity.video;

import android.app.Activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMVideoDetailFromFullScreenActivityTest {

    /**
     * True when any visible text contains the substring.
     */
    static boolean shows(Activity a, String text) {
        for (String t : TMAppRunner.texts(a)) if (t.contains(text)) return true;
        return false;
    }

    @Test
    public void aVideoOpensFromItsLinkAndItsLikeReachesTheBackend() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // 用 app 自己的保存登录
        TMUserVo user = new TMUserVo();
        user.setUserId("7");
        Utils.saveUserDataToSP(user);
        app.server.answerObject("/tmContentController/getRandContentList",
                "{\"tmRespContentVOList\":[{\"id\":\"91\",\"fromId\":\"91\",\"fromTo\":\"9\",\"userId\":\"203\",\"nickName\":\"健身达人\","
                        + "\"description\":\"平板支撑一分钟\",\"video\":\"v_1.mp4\",\"img\":\"content_1.png\",\"likeNum\":\"12\",\"commentNum\":\"3\","
                        + "\"isLike\":\"0\",\"isFollowUser\":\"0\"}]}");
        app.server.answerObject("/tmContentLikeController/postContentLike", "{\"tmRespValVO\":{\"val\":\"0\"}}");
        // A plain Robolectric activity is enough as the starting context for the skip.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TMSkipUtils.skip("9", "91", "", host);
        Activity video = app.follow(host, 5000);
        assertTrue(video instanceof TMVideoDetailFromFullScreenActivity);
        assertTrue(app.idleUntil(() -> shows(video, "平板支撑一分钟"), 10000));
        BackendStandIn.Request list = app.server.lastRequest("/tmContentController/getRandContentList");
        // contentId comes from the skip's id "91"; page "1" and fromVideo "1" are the values this
        // path sends.
        assertEquals("91", list.params().get("contentId"));
        assertEquals("1", list.params().get("page"));
        assertEquals("1", list.params().get("fromVideo"));

        // The prise text is the like control of the video row.
        video.findViewById(R.id.video_detail_from_full_screen_recycler_item_prise_text).performClick();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmContentLikeController/postContentLike") != null, 5000));
        BackendStandIn.Request like = app.server.lastRequest("/tmContentLikeController/postContentLike");
        assertEquals("7", like.params().get("userId"));
        // fromTo "9" and fromId "91" match the content's fromTo and id in the answer.
        assertEquals("9", like.params().get("fromTo"));
        assertEquals("91", like.params().get("fromId"));
    }
}
