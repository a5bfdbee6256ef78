/*
 * Covers editing the profile from the mine tab. openInfor launches the app with a given user info
 * answer, then opens the mine tab and the profile screen, so each test chooses the profile it
 * starts from. The nick test edits the name on a separate screen and checks the update request and
 * the refreshed profile. The sports test serves a long sport list and checks which ids the
 * selection pop confirms.
 */
package com.dortefen.jiansport.moudle.mine.page;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.view.mine.TMSelectSportPop;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.view.activity.mine.TMAlterUserInforActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的 → 修改个人信息 → 昵称: the new nick name is shown and sent to /tmUserController/postUpdateUserInfo;
 * → 运动: the profile's sports are the ones sent to /tmUserRecommendController/postInsertUserRecommend.
 */
@RunWith(RobolectricTestRunner.class)
public class TMModificationInforActivityTest {

    /** 我的 → 修改个人信息, with this answer of /tmUserController/getUserInfo. */
    private static Activity openInfor(TMAppRunner app, String userInfo) throws Exception {
        // Set before the launch so that it ends on the home.
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        TMAppRunner.loginAs("77", "跑者", "13800138000");
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        // The profile screen is filled from this answer, which each test passes in.
        app.server.answerObject("/tmUserController/getUserInfo", userInfo);
        Activity home = app.follow(app.launch(), 10000);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request of the home
        Thread.sleep(1200);
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        // Waits until the mine tab shows the nick, which means the user info answer has arrived.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(home).contains("跑者"), 5000));

        home.findViewById(R.id.mine_f_xiugai_rl).performClick();
        Activity infor = app.follow(home, 3000);
        assertTrue(infor instanceof TMModificationInforActivity);
        return infor;
    }

    @Test
    public void changedNickNameIsShownAndSent() throws Exception {
        TMAppRunner app = new TMAppRunner();
        Activity infor = openInfor(app, "{\"userId\":\"77\",\"nickName\":\"跑者\","
                + "\"userName\":\"张三\",\"gender\":\"男\",\"province\":\"浙江\",\"city\":\"杭州\",\"district\":\"西湖\"}");
        // userName is what the profile shows as the name, and province, city and district are
        // joined by single spaces.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(infor).contains("张三"), 5000));
        assertTrue(TMAppRunner.texts(infor).contains("浙江 杭州 西湖"));

        infor.findViewById(R.id.perfect_infor_participant_f_nick_rl).performClick();
        Activity alter = app.follow(infor, 3000);
        assertTrue(alter instanceof TMAlterUserInforActivity);
        EditText edit = alter.findViewById(R.id.alter_user_infor_edt);
        // The edit screen starts from the current nick.
        assertEquals("跑者", edit.getText().toString());
        edit.setText("飞毛腿");
        // Registered before saving so that the update request gets an answer.
        app.server.answerObject("/tmUserController/postUpdateUserInfo", "null");
        alter.findViewById(R.id.alter_user_infor_baocun_rl).performClick();
        // The edit screen finishes at once on save; the request is only confirmed by the wait
        // below.
        assertTrue(alter.isFinishing());

        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmUserController/postUpdateUserInfo") != null, 5000));
        assertEquals("77", app.server.lastRequest("/tmUserController/postUpdateUserInfo").param("userId"));
        assertEquals("飞毛腿", app.server.lastRequest("/tmUserController/postUpdateUserInfo").param("nickName"));
        // The profile screen now shows the new nick.
        assertTrue(TMAppRunner.texts(infor).contains("飞毛腿"));
    }

    /**
     * 运动: the pop starts from the profile's sports. 篮球 is not taken for being part of 街头篮球, and 瑜伽
     * below the grid's fold is kept when confirmed without scrolling.
     */
    @Test
    public void theProfilesSportsAreTheOnesConfirmed() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // The profile's sports arrive as one comma-separated title string and are shown as served.
        Activity infor = openInfor(app, "{\"userId\":\"77\",\"nickName\":\"跑者\",\"sportTypeTitles\":\"街头篮球,瑜伽\"}");
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(infor).contains("街头篮球,瑜伽"), 5000));
        // Forty entries are served: street basketball with id 11, basketball with id 2, ids 3 to
        // 39 with generated titles, and yoga with id 40 last, so yoga lies beyond the grid's
        // visible part.
        StringBuilder sports = new StringBuilder("{\"sportTypeId\":\"11\",\"sportTypeTitle\":\"街头篮球\"},"
                + "{\"sportTypeId\":\"2\",\"sportTypeTitle\":\"篮球\"}");
        for (int i = 3; i < 40; i++) sports.append(",{\"sportTypeId\":\"").append(i).append("\",\"sportTypeTitle\":\"运动").append(i).append("\"}");
        sports.append(",{\"sportTypeId\":\"40\",\"sportTypeTitle\":\"瑜伽\"}");
        app.server.answerObject("/tmSportTypeController/getSportTypeList", "{\"tmRespSportTypeVOList\":[" + sports + "]}");
        app.server.answerObject("/tmUserRecommendController/postInsertUserRecommend", "null");

        infor.findViewById(R.id.perfect_infor_participant_f_sport_rl).performClick();
        // A one-slot array lets the lambda store the pop it finds, since captured locals must be
        // effectively final.
        PopupWindow[] pop = new PopupWindow[1];
        assertTrue(app.idleUntil(() -> {
            // Each poll advances the runner's clock by 100 ms so that the pop's delayed work can
            // run.
            app.advance(100);
            // The latest popup must be the sport pop and must show its first entry, which means
            // the list has loaded.
            return (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof TMSelectSportPop
                    && TMAppRunner.texts(pop[0].getContentView()).contains("街头篮球");
        }, 5000));
        assertFalse(TMAppRunner.texts(pop[0].getContentView()).contains("瑜伽")); // below the fold
        pop[0].getContentView().findViewById(R.id.mine_select_sport_affirm_ll).performClick();

        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmUserRecommendController/postInsertUserRecommend") != null, 5000));
        String ids = app.server.lastRequest("/tmUserRecommendController/postInsertUserRecommend").param("sportTypeIdStr");
        // Compared as sets, so the order of the ids does not matter; id 2 must be absent, and id
        // 40 must be present even though its item was never shown.
        assertEquals(new HashSet<>(Arrays.asList("11", "40")), new HashSet<>(Arrays.asList(ids.split(","))));
    }
}
