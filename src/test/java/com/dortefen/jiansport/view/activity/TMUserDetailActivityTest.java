/*
 * Checks the user page opened by TMSkipUtils skip "3" with user id 203 while user 7 is logged in.
 * The first test reads the profile, follows the user and opens the fans list, checking that each
 * request pairs fromTo "3" with fromId "203". The second test serves tab titles from the
 * dictionary, one with a JSON param and one without. It then checks that a pull-to-refresh loads
 * content for both tabs, with or without a type parameter.
 */
package com.dortefen.jiansport.view.activity;

import android.app.Activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.user.page.TMUserFansListActivity;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMUserDetailActivityTest {

    /**
     * Matches by substring, because the profile line joins the nickname and gender into one text.
     */
    static boolean shows(Activity a, String text) {
        for (String t : TMAppRunner.texts(a)) if (t.contains(text)) return true;
        return false;
    }

    @Test
    public void aUserPageShowsTheUserIsFollowedAndListsTheFans() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // 用 app 自己的保存登录
        TMUserVo me = new TMUserVo();
        me.setUserId("7");
        // Saved with the app's own method, so the page sends "7" as seeUserId.
        Utils.saveUserDataToSP(me);
        app.server.answerObject("/tmUserController/getUserInfo",
                "{\"userId\":\"203\",\"nickName\":\"健身达人\",\"gender\":\"男\",\"isMaster\":\"0\",\"masterLevel\":\"0\","
                        + "\"followNum\":\"15\",\"fansNum\":\"28\",\"headImg\":\"head_4.png\"}");
        app.server.answerObject("/tmContentFollowController/postContentFollow", "{}");
        app.server.answerObject("/tmContentFollowController/getContentFollowList",
                "{\"tmRespContentFollowVOList\":[{\"userId\":\"9\",\"title\":\"夜跑的猫\",\"coverImg\":\"head_1.png\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TMSkipUtils.skip("3", "203", "", host);
        Activity user = app.follow(host, 5000);
        assertTrue(user instanceof TMUserDetailActivity);
        // The shown line is nickName and gender joined by " · ", e.g. "健身达人" and "男" give "健身达人 ·
        // 男".
        assertTrue(app.idleUntil(() -> shows(user, "健身达人 · 男"), 10000));
        assertEquals("203", app.server.lastRequest("/tmUserController/getUserInfo").params().get("userId"));
        // userId is the page's owner (203) and seeUserId is the logged-in viewer (7).
        assertEquals("7", app.server.lastRequest("/tmUserController/getUserInfo").params().get("seeUserId"));

        // 关注
        user.findViewById(R.id.user_detail_attention_state_text).performClick();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmContentFollowController/postContentFollow") != null, 5000));
        BackendStandIn.Request follow = app.server.lastRequest("/tmContentFollowController/postContentFollow");
        assertEquals("7", follow.params().get("userId"));
        // The follow is sent with the same "3" the skip used, and the owner's id as fromId.
        assertEquals("3", follow.params().get("fromTo"));
        assertEquals("203", follow.params().get("fromId"));

        // 粉丝列表
        user.findViewById(R.id.user_detail_fans_ll).performClick();
        Activity fans = app.follow(user, 3000);
        assertTrue(fans instanceof TMUserFansListActivity);
        assertTrue(app.idleUntil(() -> shows(fans, "夜跑的猫"), 5000));
        BackendStandIn.Request list = app.server.lastRequest("/tmContentFollowController/getContentFollowList");
        assertEquals("3", list.params().get("fromTo"));
        assertEquals("203", list.params().get("fromId"));
    }

    @Test
    public void aUserPageWhoseFirstTabHasNoParamLoadsEveryTabAndRefreshes() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMAppRunner.loginAs("7", null, null);
        app.server.answerObject("/tmUserController/getUserInfo",
                "{\"userId\":\"203\",\"nickName\":\"健身达人\",\"gender\":\"男\",\"isMaster\":\"0\",\"masterLevel\":\"0\"}");
        // 第一个 tab “全部” 没有请求参数
        app.server.answerObject("/tmDdicController/getDictionary",
                "{\"tmResDictionaryVOList\":[{\"title\":\"全部\"},{\"title\":\"文章\",\"param\":\"{\\\"type\\\":\\\"1\\\"}\"}]}");
        app.server.answerObject("/tmContentController/getDynamicContentList", "{\"tmRespContentVOList\":[]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TMSkipUtils.skip("3", "203", "", host);
        Activity user = app.follow(host, 5000);
        // Waiting for "文章" as well makes sure the dictionary's tabs have been built before
        // refreshing.
        assertTrue(app.idleUntil(() -> shows(user, "健身达人 · 男") && shows(user, "文章"), 10000));

        // 下拉刷新
        ((SmartRefreshLayout) user.findViewById(R.id.user_detail_refresh_view)).autoRefresh();
        // Three or more requests: one for each of the two tabs on opening, plus at least one from
        // the refresh.
        assertTrue(app.idleUntil(() -> app.server.requests("/tmContentController/getDynamicContentList").size() >= 3, 5000));
        assertFalse(user.isFinishing());
        // The "文章" tab's param JSON {"type":"1"} becomes a type parameter next to the owner's
        // userId.
        assertTrue(app.server.requests("/tmContentController/getDynamicContentList").stream()
                .anyMatch(r -> "1".equals(r.param("type")) && "203".equals(r.param("userId"))));
        // The "全部" tab has no param, so its request carries no type at all.
        assertTrue(app.server.requests("/tmContentController/getDynamicContentList").stream()
                .anyMatch(r -> r.param("type") == null && "203".equals(r.param("userId"))));
    }
}
