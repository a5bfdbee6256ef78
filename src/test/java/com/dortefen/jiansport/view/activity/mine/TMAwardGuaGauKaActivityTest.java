/*
 * Tests the scratch-card prize flow and the prize list for a user saved through the app's own
 * method. The first test reaches the card from the home's award notice and scratches it, checking
 * one draw request and its shown result. The second opens a card already drawn and checks that its
 * result shows in place of the coating. The third opens the prize list from the mine tab. Shared
 * helpers create a logged-in runner, open the home, and send one scratch stroke.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.mine.page.TMAwardListActivity;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMAwardGuaGauKaActivityTest {

    /**
     * Set by each test and closed after it.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /**
     * Stores user 61 through Utils.saveUserDataToSP and scripts click statistics and the profile,
     * so any page that asks for them gets an answer.
     */
    static TMAppRunner loggedIn() {
        TMAppRunner app = new TMAppRunner();
        // 登录用户：用 app 自己的保存方法存入
        TMUserVo user = new TMUserVo();
        user.setUserId("61");
        Utils.saveUserDataToSP(user);
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"61\",\"isSignin\":\"1\"}");
        return app;
    }

    static Activity home(TMAppRunner app) throws Exception {
        // Starts the home directly and drains its started intents, so later follows do not pick up
        // its permission request page.
        Activity home = app.start(new Intent(RuntimeEnvironment.getApplication(), TMTabHomeActivity.class));
        while (shadowOf(home).getNextStartedActivity() != null) {
            // 首页先申请权限，那一页这里不跟
        }
        return home;
    }

    /**
     * One stroke over 100 ms: down at (20,20), move to (120,40) at 50 ms, up at (200,60) at 100
     * ms, all on the card view.
     */
    static void scratch(View card) {
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 40, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 60, 0));
    }

    @Test
    public void aScratchCardFromTheHomeDrawsThePrize() throws Exception {
        app = loggedIn();
        // A message with fromTo "6" and a lotteryId appears on the home as an award notice that
        // leads to the card.
        app.server.answerObject("/tmMessageController/getMessageList", "{\"tmResMsgVOList\":[{\"title\":\"骑行节刮刮乐\","
                + "\"msgFromTo\":\"6\",\"fromTo\":\"6\",\"fromId\":\"88\",\"lotteryId\":\"lt3\"}]}");
        // An empty record list means the card is not drawn yet, so the coating is shown.
        app.server.answerObject("/tmGameLotteryController/getActivityGameLotteryDetal", "{\"tmRespGameLotteryRecordVOList\":[]}");
        app.server.answerObject("/tmGameLotteryController/postActivityGameLottery", "{\"recordType\":\"1\",\"record\":\"恭喜获得运动水壶一个\"}");

        Activity home = home(app);
        ViewGroup notice = home.findViewById(R.id.tab_home_award_view);
        // The notice holds exactly one child once the message list is handled.
        assertTrue(app.idleUntil(() -> notice.getChildCount() == 1, 5000));
        notice.getChildAt(0).performClick();
        Activity card = app.follow(home, 5000);
        assertTrue(card instanceof TMAwardGuaGauKaActivity);
        assertTrue(TMAppRunner.texts(card).contains("骑行节刮刮乐"));
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmGameLotteryController/getActivityGameLotteryDetal") != null, 5000));
        // The lotteryId from the message is sent as gameLotteryId.
        assertEquals("lt3", app.server.lastRequest("/tmGameLotteryController/getActivityGameLotteryDetal").param("gameLotteryId"));
        View guaGuaKa = card.findViewById(R.id.guagua_ka_view);
        // The coating becomes visible only after the detail answer shows no earlier draw.
        assertTrue(app.idleUntil(() -> guaGuaKa.getVisibility() == View.VISIBLE, 3000));

        scratch(guaGuaKa);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(card).contains("恭喜获得运动水壶一个"), 5000));
        BackendStandIn.Request draw = app.server.lastRequest("/tmGameLotteryController/postActivityGameLottery");
        assertEquals("lt3", draw.param("gameLotteryId"));
        // The draw request sends the lottery id and the saved user 61.
        assertEquals("61", draw.param("userId"));
        // 只抽一次：再刮不会再请求
        scratch(guaGuaKa);
        app.idleUntil(() -> false, 500);
        // A second stroke must not draw again: the draw request was sent exactly once.
        assertEquals(1, app.server.requests("/tmGameLotteryController/postActivityGameLottery").size());
    }

    @Test
    public void aCardAlreadyDrawnShowsItsResultInsteadOfTheCoating() throws Exception {
        app = loggedIn();
        // A record already present means the result is shown at once and the coating is hidden.
        app.server.answerObject("/tmGameLotteryController/getActivityGameLotteryDetal", "{\"tmRespGameLotteryRecordVOList\":"
                + "[{\"recordType\":\"2\",\"record\":\"很遗憾，下次再来\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TMAwardGuaGauKaActivity.class)
                .putExtra("Para_GameLotteryId", "lt4").putExtra("Para_Page_Title", "骑行节刮刮乐");
        Activity card = app.start(intent);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(card).contains("很遗憾，下次再来"), 5000));
        assertEquals(View.GONE, card.findViewById(R.id.guagua_ka_view).getVisibility());
        // A card already drawn must not send a draw.
        assertNull(app.server.lastRequest("/tmGameLotteryController/postActivityGameLottery"));
    }

    @Test
    public void myPrizesListTheDrawsOfTheUser() throws Exception {
        app = loggedIn();
        // One record with an empty awardTime and releaseLogo; the list builds its line from
        // releaseName.
        app.server.answerObject("/tmGameLotteryRecordController/getActivityGameLotteryList", "{\"tmRespGameLotteryRecordVOList\":"
                + "[{\"gameLotteryRecordId\":\"r1\",\"releaseName\":\"城市骑行社\",\"createTime\":\"1700000000000\",\"awardTime\":\"\",\"releaseLogo\":\"\"}]}");

        // 首页 → 我的 tab → 我的奖品
        Activity home = home(app);
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        // Waits until the mine tab has put the award row into the view tree before clicking it.
        app.idleUntil(() -> home.findViewById(R.id.mine_f_mine_award_list_rl) != null, 3000);
        home.findViewById(R.id.mine_f_mine_award_list_rl).performClick();
        Activity list = app.follow(home, 5000);
        assertTrue(list instanceof TMAwardListActivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(list).contains("获得\"城市骑行社\"的奖品"), 5000));
        assertTrue(TMAppRunner.texts(list).contains("我的奖品"));
        BackendStandIn.Request req = app.server.lastRequest("/tmGameLotteryRecordController/getActivityGameLotteryList");
        assertEquals("61", req.param("userId"));
        // The list asks for page 1 for user 61.
        assertEquals("1", req.param("page"));
    }
}
