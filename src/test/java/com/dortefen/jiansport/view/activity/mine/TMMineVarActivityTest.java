/*
 * Tests the points pages of the mine section: the balance page, its detail and earn pages, and the
 * points mall reached either from the mine tab or from the exchange text. Each test stores user 31
 * through the app's own save method and registers server answers for the paths the pages call. It
 * then checks which screen each click opens, what that screen shows and which userId the requests
 * carried. Both mall tests check that the address opened is the loginUrl the server returned.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.TMUserVo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMMineVarActivityTest {

    /**
     * One runner per test, closed after it so no screen outlives the test.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void pointsShowTheBalanceTheDetailAndTheWaysToEarn() throws Exception {
        app = new TMAppRunner();
        // 登录用户：用 app 自己的保存方法存入
        TMUserVo user = new TMUserVo();
        user.setUserId("31");
        Utils.saveUserDataToSP(user);
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"31\",\"val\":\"860\"}");
        app.server.answerObject("/tmBillController/getBillValList", "{\"tmRespBillValVOList\":[{\"title\":\"每日签到\","
                + "\"createTime\":\"1700000000000\",\"val\":\"5\",\"state\":\"1\"}]}");
        app.server.answerObject("/tmUserController/getUserGetValList", "{\"tmResUserGetValVOList\":[{\"title\":\"完善资料\","
                + "\"description\":\"填写生日与运动爱好\",\"isGet\":\"0\",\"type\":\"1\",\"coverImg\":\"\"}]}");

        // 我的 → 运动豆
        Activity var = app.start(new Intent(RuntimeEnvironment.getApplication(), TMMineVarActivity.class));
        // The balance shown comes from the val "860" of the getUserInfo answer.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(var).contains("860"), 5000));
        assertEquals("31", app.server.lastRequest("/tmUserController/getUserInfo").param("userId"));

        var.findViewById(R.id.tm_mine_var_mingxi_text).performClick();
        // follow on the balance page returns the detail page its click started.
        Activity mingXi = app.follow(var, 5000);
        assertTrue(mingXi instanceof TMMineVarMingXiActivity);
        // The bill's val "5" is listed as "+5" beside its title 每日签到.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(mingXi).contains("+5"), 5000));
        assertTrue(TMAppRunner.texts(mingXi).contains("每日签到"));
        assertEquals("31", app.server.lastRequest("/tmBillController/getBillValList").param("userId"));

        // The balance page is still in place under the detail page, so its earn text can be
        // clicked without going back.
        var.findViewById(R.id.tm_mine_var_earn_jian_var_text).performClick();
        Activity earn = app.follow(var, 5000);
        // This text opens TMEarnJianVarActivity2, whose list comes from getUserGetValList and not
        // from the categorised list of TMEarnJianVarActivity.
        assertTrue(earn instanceof TMEarnJianVarActivity2);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(earn).contains("完善资料"), 5000));
        assertTrue(TMAppRunner.texts(earn).contains("填写生日与运动爱好"));
    }

    @Test
    public void thePointsMallOpensTheShopPageTheBackendGives() throws Exception {
        app = new TMAppRunner();
        TMUserVo user = new TMUserVo();
        user.setUserId("31");
        Utils.saveUserDataToSP(user);
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"31\",\"val\":\"860\",\"isSignin\":\"1\"}");
        app.server.answerObject("/tmLoginController/getLoginUrl", "{\"loginUrl\":\"http://127.0.0.1:18086/web/mall.html?uid=31\"}");

        // 首页 → 我的 tab → 积分商城
        Activity home = TMAwardGuaGauKaActivityTest.home(app);
        // home is a helper of another test class that brings the app to the home screen.
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        // The mine tab's content is made after the tab is switched, so the test waits for the mall
        // row to exist before clicking it.
        app.idleUntil(() -> home.findViewById(R.id.mine_f_shopp_rl) != null, 3000);
        home.findViewById(R.id.mine_f_shopp_rl).performClick();
        Activity web = app.follow(home, 5000);
        assertTrue(web instanceof TMOtherX5WebActivity);
        // The mall address is requested with the stored user id, and its loginUrl is opened
        // exactly as it came back, together with the title 积分商城.
        assertEquals("31", app.server.lastRequest("/tmLoginController/getLoginUrl").param("userId"));
        assertEquals("http://127.0.0.1:18086/web/mall.html?uid=31", web.getIntent().getStringExtra("Para_Web_Url"));
        assertEquals("积分商城", web.getIntent().getStringExtra("Para_Page_Title"));
    }

    @Test
    public void theExchangeTextOpensThePointsMall() throws Exception {
        app = new TMAppRunner();
        TMUserVo user = new TMUserVo();
        user.setUserId("31");
        Utils.saveUserDataToSP(user);
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"31\",\"val\":\"860\"}");
        app.server.answerObject("/tmLoginController/getLoginUrl", "{\"loginUrl\":\"http://127.0.0.1:18086/web/mall.html?uid=31\"}");

        // 运动豆 → 兑换
        Activity var = app.start(new Intent(RuntimeEnvironment.getApplication(), TMMineVarActivity.class));
        // Clicked without waiting for the balance to show; the mall request still carries the
        // stored id 31.
        var.findViewById(R.id.mine_var_duihuan_text).performClick();
        Activity web = app.follow(var, 5000);
        assertTrue(web instanceof TMOtherX5WebActivity);
        assertEquals("31", app.server.lastRequest("/tmLoginController/getLoginUrl").param("userId"));
        assertEquals("http://127.0.0.1:18086/web/mall.html?uid=31", web.getIntent().getStringExtra("Para_Web_Url"));
    }
}
