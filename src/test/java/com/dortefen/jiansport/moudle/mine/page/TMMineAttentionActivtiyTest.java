/*
 * Opens the mine tab on the home after a normal launch and checks the two lists reached from it.
 * The follows screen shows the title and description of the served follow entry and requests the
 * logged-in user's list. The favourites screen shows the same entry's releaseName, since both
 * screens call the same follow list endpoint and one served answer feeds both.
 */
package com.dortefen.jiansport.moudle.mine.page;

import android.app.Activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 → 我的关注 and 我的收藏 show the lists the backend serves for the user. */
@RunWith(RobolectricTestRunner.class)
public class TMMineAttentionActivtiyTest {

    @Test
    public void followsAndFavouritesShowTheServedLists() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // Marking the guide as shown lets the launch end on the home.
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        TMAppRunner.loginAs("77", "跑者", "13800138000");
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"77\",\"nickName\":\"跑者\"}");
        app.server.answerObject("/tmContentFollowController/getContentFollowList", "{\"tmRespContentFollowVOList\":["
                + "{\"id\":\"5\",\"title\":\"游泳达人阿强\",\"description\":\"每天三千米\",\"releaseName\":\"阿强\"}]}");
        Activity home = app.follow(app.launch(), 10000);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request of the home
        Thread.sleep(1200);
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        // The nick appearing on the mine tab shows that the user info answer has been applied.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(home).contains("跑者"), 5000));

        home.findViewById(R.id.mine_f_attention_rl).performClick();
        Activity follows = app.follow(home, 3000);
        assertTrue(follows instanceof TMMineAttentionActivtiy);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(follows).contains("游泳达人阿强"), 5000));
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(follows).contains("每天三千米"), 5000));
        // The list is requested for the logged-in user.
        assertEquals("77", app.server.lastRequest("/tmContentFollowController/getContentFollowList").param("userId"));

        Thread.sleep(1100);
        // The favourites row is clicked on the home activity itself, and follow then picks up the
        // favourites screen it starts.
        home.findViewById(R.id.mine_f_collect_rl).performClick();
        Activity favourites = app.follow(home, 3000);
        assertTrue(favourites instanceof TMMineCollectActivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(favourites).contains("阿强"), 5000));
        // requests returns every recorded call to the endpoint, so the favourites screen's call is
        // picked out from the follows screen's calls by its fromTo.
        assertTrue(app.server.requests("/tmContentFollowController/getContentFollowList").stream()
                .anyMatch(r -> "8".equals(r.param("fromTo")))); // topics, the first tab
    }
}
