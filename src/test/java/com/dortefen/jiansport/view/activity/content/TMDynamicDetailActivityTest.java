/*
 * Robolectric tests that open a dynamic post's detail page through TMSkipUtils.skip from a bare
 * host activity. They use a TMAppRunner whose server answers each request path with scripted JSON
 * and records the requests it receives. The first test checks that the detail request carries the
 * link's fromTo and fromId and the saved user id, then that tapping like and follow each send
 * their own request. The second makes the detail request fail and checks that a later like tap
 * sends nothing and the page stays open. Both tests save the user before the page opens, so the
 * detail request already has the id.
 */
package com.dortefen.jiansport.view.activity.content;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMDynamicDetailActivityTest {

    /**
     * Matches by substring against every text TMAppRunner.texts returns, so a view holding more
     * text around the target still counts; returns false when no text contains it.
     */
    static boolean shows(Activity a, String text) {
        for (String t : TMAppRunner.texts(a)) if (t.contains(text)) return true;
        return false;
    }

    @Test
    public void aDynamicPostOpensFromItsLinkAndItsLikeAndFollowReachTheBackend() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // 用 app 自己的保存登录
        TMUserVo user = new TMUserVo();
        user.setUserId("7");
        Utils.saveUserDataToSP(user);
        // The detail answer names the poster as userId 203, which is distinct from the post id 55,
        // so the follow assertion at the end can tell which id was sent.
        app.server.answerObject("/tmContentController/postContentDetail",
                "{\"id\":\"55\",\"fromId\":\"55\",\"fromTo\":\"10\",\"userId\":\"203\",\"nickName\":\"健身达人\","
                        + "\"description\":\"傍晚的操场\",\"img\":\"\",\"likeNum\":\"2\",\"commentNum\":\"0\",\"isLike\":\"0\",\"isFollow\":\"0\"}");
        app.server.answerObject("/tmContentLikeController/postContentLike", "{\"tmRespValVO\":{\"val\":\"0\"}}");
        app.server.answerObject("/tmContentFollowController/postContentFollow", "{}");
        // A plain Activity serves only as the context that skip starts from; app.follow then waits
        // up to 5 s for the activity it launched.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments "10" and "55" are expected to come back as fromTo and fromId in the detail
        // request, as the assertions below check.
        TMSkipUtils.skip("10", "55", "", host);
        Activity detail = app.follow(host, 5000);
        assertTrue(detail instanceof TMDynamicDetailActivity);
        // Polls for up to 10 s, because the description is shown only after the detail answer has
        // been bound to the page.
        assertTrue(app.idleUntil(() -> shows(detail, "傍晚的操场"), 10000));
        BackendStandIn.Request r = app.server.lastRequest("/tmContentController/postContentDetail");
        assertEquals("10", r.params().get("fromTo"));
        assertEquals("55", r.params().get("fromId"));
        assertEquals("7", r.params().get("userId"));

        detail.findViewById(R.id.join_dynamic_detail_prise_rl).performClick();
        // The like request goes out asynchronously, so the test polls until the server has
        // recorded it rather than reading it straight away.
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmContentLikeController/postContentLike") != null, 5000));
        BackendStandIn.Request like = app.server.lastRequest("/tmContentLikeController/postContentLike");
        assertEquals("10", like.params().get("fromTo"));
        assertEquals("55", like.params().get("fromId"));

        detail.findViewById(R.id.join_dynamic_detail_user_attention_text).performClick();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmContentFollowController/postContentFollow") != null, 5000));
        BackendStandIn.Request follow = app.server.lastRequest("/tmContentFollowController/postContentFollow");
        // Follow sends the poster's id (203) as fromId, not the post's 55.
        assertEquals("203", follow.params().get("fromId"));
    }

    @Test
    public void aLikeTappedBeforeThePostHasLoadedLeavesThePageStanding() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMUserVo user = new TMUserVo();
        user.setUserId("7");
        Utils.saveUserDataToSP(user);
        // the detail has not come (the server turned it down)
        app.server.answerFail("/tmContentController/postContentDetail", "网络繁忙");
        app.server.answerObject("/tmContentLikeController/postContentLike", "{\"tmRespValVO\":{\"val\":\"0\"}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TMSkipUtils.skip("10", "55", "", host);
        Activity detail = app.follow(host, 5000);
        // Waits for the failed detail request to go out, then idles 300 ms more so the failure has
        // been handled before the tap.
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmContentController/postContentDetail") != null, 5000));
        app.idleUntil(() -> false, 300);

        detail.findViewById(R.id.join_dynamic_detail_prise_rl).performClick();
        // idleUntil with a condition that is never true just runs the looper for the whole 1000
        // ms.
        app.idleUntil(() -> false, 1000);
        assertFalse(detail.isFinishing());
        // A null lastRequest means no like request was recorded at all.
        assertNull(app.server.lastRequest("/tmContentLikeController/postContentLike"));
    }
}
