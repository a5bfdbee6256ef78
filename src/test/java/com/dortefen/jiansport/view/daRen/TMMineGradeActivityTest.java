/*
 * Tests the 运动达人 level page reached from the 我的 tab. The server is answered before launch: the
 * user info with val 120 and level 5, the level details at the maximum level, and a rule list with
 * two levels. The test launches the app to home, opens 我的, then the level page, then the rules
 * page. There it checks that the served levels show as visible tabs and that tapping the second
 * one moves the detail pager to index 1.
 */
package com.dortefen.jiansport.view.daRen;

import android.app.Activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.mine.page.TMSetActivityTest;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 → 运动达人: the user's level from the backend, then 等级规则. */
@RunWith(RobolectricTestRunner.class)
public class TMMineGradeActivityTest {

    @Test
    public void levelPageShowsTheServedLevelAndOpensTheRules() throws Exception {
        // Built without a data folder.
        TMAppRunner app = new TMAppRunner();
        // Sets isGuideShow before launch, which the launch below needs in order to reach home
        // within 10 s.
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        TMAppRunner.loginAs("77", "跑者", "13800138000");
        // Click records are answered with a null object.
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        // val 120 becomes the 当前简动值 text, and masterLevel 5 becomes Lv5.
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"77\",\"nickName\":\"跑者\",\"val\":\"120\",\"masterLevel\":\"5\"}");
        // Level 5 of a maximum of 5, at 100 percent, is the case for which the page shows the
        // full-level message.
        app.server.answerObject("/tmMasterController/getMasterLevelDetails",
                "{\"masterLevel\":\"5\",\"masterLevelMax\":\"5\",\"masterTitle\":\"运动王者\",\"percent\":\"100\"}");
        // Two served levels; the tabs checked below come from their masterLevel, title and askFor.
        app.server.answerObject("/tmMasterController/getMasterPermitList", "{\"description\":\"等级越高特权越多\",\"tmResMasterPermitGradeVOList\":["
                + "{\"masterLevel\":\"1\",\"title\":\"运动萌新\",\"askFor\":\"简动值达到0\"},"
                + "{\"masterLevel\":\"2\",\"title\":\"运动新星\",\"askFor\":\"简动值达到100\"}]}");
        // Waits up to 10 s for the launch to reach home.
        Activity home = app.follow(app.launch(), 10000);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request of the home
        // Pauses in real time before the first tap on home.
        Thread.sleep(1200);
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        // The 我的 tab shows the nickname once the user info has been loaded.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(home).contains("跑者"), 5000));

        home.findViewById(R.id.mine_f_jian_sport_daren_rl).performClick();
        Activity grade = app.follow(home, 3000);
        assertTrue(grade instanceof TMMineGradeActivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(grade).contains("运动王者"), 5000));
        // Shows the val served by getUserInfo, not a value from the level details.
        assertTrue(TMAppRunner.texts(grade).contains("当前简动值：120"));
        assertTrue(TMAppRunner.texts(grade).contains("Lv5"));
        assertTrue(TMAppRunner.texts(grade).contains("恭喜您，已到达满级成为简动超级 SUPER VIP!!"));
        // The level details are asked for with the logged-in user's id.
        assertEquals("77", app.server.lastRequest("/tmMasterController/getMasterLevelDetails").param("userId"));

        // viewWithText is borrowed from TMSetActivityTest and finds the view by its displayed
        // text.
        TMSetActivityTest.viewWithText(grade.getWindow().getDecorView(), "等级规则").performClick();
        Activity rules = app.follow(grade, 3000);
        assertTrue(rules instanceof TMGradeRuleActivity);
        // Waits until the rule list has loaded, with 运动新星 as a sign that the second level is in.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(rules).contains("运动新星"), 5000));
        // The served levels stand as tabs a user can see and pick, beside the selected level's privileges.
        for (String tab : new String[]{"Lv1", "运动萌新", "Lv2", "运动新星", "简动值达到0"}) {
            // A height above zero means the tab has been laid out and can be seen, not just
            // created.
            assertTrue(tab, TMSetActivityTest.viewWithText(rules.getWindow().getDecorView(), tab).getHeight() > 0);
        }
        // A tap on the second level's title selects its page.
        TMAppRunner.tap(rules, TMSetActivityTest.viewWithText(rules.getWindow().getDecorView(), "运动新星"));
        // Index 1 is the second served level, 运动新星.
        assertEquals(1, ((com.dortefen.jiansport.expand.view.TMVerticalViewPager) rules.findViewById(R.id.grade_rule_detail_viewpager)).getCurrentItem());
    }
}
