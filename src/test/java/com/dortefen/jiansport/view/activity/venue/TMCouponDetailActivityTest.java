/*
 * Walks the coupon (卡券) screens end to end: list → detail → pay screen with WeChat, classify tabs
 * that each ask for their own coupon type, a balance payment that reaches the success page, and a
 * group-buy dialog whose member list is empty. Each test registers answers on app.server, moves on
 * by clicks or TMSkipUtils.skip, and takes each newly started screen with app.follow before
 * checking both what it shows and the parameters the app sent. The app field is shared, so
 * closeScreens can close whatever a test opened even when an assertion fails partway. The tall
 * screen qualifier lets more of each page be laid out without scrolling.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromKaQuanActivity;
import com.dortefen.jiansport.view.activity.pay.paySuccess.TMKaQuanPaySuccessActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.dortefen.jiansport.view.activity.venue.TMVenueTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 卡券 list (skip 1012) → a coupon's detail → buying it; WeChat answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TMCouponDetailActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        // Stays null when a test fails before creating its runner.
        if (app != null) app.close();
    }

    /**
     * Detail answer used by three tests. Fees are in hundredths of the formatted amount, e.g. fee
     * 30000 ↔ feeFormat 300.00. The string has no nested objects, so its only "}" is the final
     * one.
     */
    static final String COUPON = "{\"couponId\":\"c5\",\"title\":\"羽毛球十次卡\",\"description\":\"工作日任意时段\","
            + "\"fee\":\"30000\",\"feeFormat\":\"300.00\",\"totalFee\":\"30000\",\"originalFee\":\"40000\",\"originalFeeFormat\":\"400.00\","
            + "\"buyNum\":\"18\",\"venueId\":\"v7\",\"venueTitle\":\"星河羽毛球馆\",\"venueAddress\":\"科技园南路8号\","
            + "\"showMinNum\":\"1\",\"showMaxNum\":\"1\",\"disFee\":\"0\",\"subFee\":\"0\"}";

    @Test
    public void aCouponFromTheListIsBoughtAndWeChatAnswersUnpaid() throws Exception {
        app = new TMAppRunner();
        login("41");
        Activity home = home(app);
        app.server.answerObject("/tmCouponController/getCouponList",
                "{\"tmResCouponVOList\":[{\"couponId\":\"c5\",\"title\":\"羽毛球十次卡\",\"feeFormat\":\"300.00\",\"venueTitle\":\"星河羽毛球馆\"}]}");
        app.server.answerObject("/tmCouponController/getCoupon", COUPON);
        // Unlike the balance test's answer, this one carries an out trade number, which the WeChat
        // signing step follows.
        app.server.answerObject("/tmCouponController/postBuyCoupon", "{\"fee\":\"30000\",\"tmRespOutTradeNoVO\":{\"outTradeNo\":\"K77\"}}");
        app.server.answerObject("/tmWxPayController/getAppUnifiedOrderAndSign", "{\"appId\":\"wx0\",\"partnerId\":\"p1\","
                + "\"prepayId\":\"pp1\",\"nonceStr\":\"n1\",\"timeStamp\":\"1700000000\",\"packageStr\":\"Sign=WXPay\",\"sign\":\"s1\"}");

        // Skip code "1012" with the banner from-type opens TMKaQuanListActivity, as the next
        // assertion requires.
        TMSkipUtils.skip("1012", "", "", home, TMSkipUtils.SKIP_FROM_TYPE_BANNER);
        Activity list = app.follow(home, 5000);
        assertTrue(list instanceof TMKaQuanListActivity);
        assertTrue(waitText(app, list, "羽毛球十次卡", 5000));
        assertEquals("1", app.server.lastRequest("/tmCouponController/getCouponList").param("page"));

        // findViewById returns the first match in the tree, so this taps the big layout of the
        // first and only coupon row.
        list.findViewById(R.id.ka_quan_list_recycler).findViewById(R.id.kaquan_list_classify_recycler_item_big_rl).performClick();
        Activity detail = app.follow(list, 5000);
        assertTrue(detail instanceof TMCouponDetailActivity);
        assertTrue(waitText(app, detail, "科技园南路8号", 5000));
        assertEquals("c5", app.server.lastRequest("/tmCouponController/getCoupon").param("couponId"));
        assertEquals("41", app.server.lastRequest("/tmCouponController/getCoupon").param("userId"));

        detail.findViewById(R.id.coupon_detail_pay_text).performClick();
        Activity pay = app.follow(detail, 5000);
        assertTrue(pay instanceof TMZhiFuFromKaQuanActivity);
        pay.findViewById(R.id.zhifu_affirm_text).performClick();
        // isFinishing on the pay screen marks the end of the buy flow. The limit is 8 s because
        // the buy, sign and pay steps run one after another.
        app.idleUntil(pay::isFinishing, 8000);
        assertEquals("c5", app.server.lastRequest("/tmCouponController/postBuyCoupon").param("couponId"));
        // payFromTo "2" is what this WeChat path sends; the balance test expects "1".
        assertEquals("2", app.server.lastRequest("/tmCouponController/postBuyCoupon").param("payFromTo"));
        assertEquals("支付失败", toast());
    }

    @Test
    public void eachClassifyTabAsksForItsOwnKindOfCoupon() throws Exception {
        app = new TMAppRunner();
        // config must run before home(app), because the splash loads the configuration. It
        // replaces APP_COUPON_MODULE with two entries, 次卡 (couponType=1) and 月卡 (couponType=3),
        // one for each classify tab.
        config(app, o -> o.getAsJsonObject("ddicList").add("APP_COUPON_MODULE", new JsonParser().parse(
                "[{\"title\":\"次卡\",\"v\":\"couponType=1\"},{\"title\":\"月卡\",\"v\":\"couponType=3\"}]")));
        app.server.answerObject("/tmCouponController/getCouponList",
                "{\"tmResCouponVOList\":[{\"couponId\":\"c6\",\"title\":\"游泳月卡\",\"feeFormat\":\"199.00\",\"venueTitle\":\"海湾游泳馆\"}]}");
        Activity home = home(app);

        // Skip code "100" opens TMKaQuanListClassifyActivity.
        TMSkipUtils.skip("100", "", "", home, TMSkipUtils.SKIP_FROM_TYPE_BANNER);
        Activity classify = app.follow(home, 5000);
        assertTrue(classify instanceof TMKaQuanListClassifyActivity);
        assertTrue(waitText(app, classify, "游泳月卡", 5000));
        assertTrue(TMAppRunner.texts(classify).contains("次卡"));
        // All recorded requests are searched, not only the last one, because more than one tab's
        // list request may be recorded. The first tab's request must carry couponType 1 and page
        // 1.
        assertTrue(app.server.getRequests().stream().anyMatch(r -> r.path.equals("/tmCouponController/getCouponList")
                && "1".equals(r.param("couponType")) && "1".equals(r.param("page"))));

        clickText(classify, "月卡");
        // The condition never holds, so this only runs the app for 300 ms, letting the page change
        // and the second tab load.
        app.idleUntil(() -> false, 300);
        // Item 1 is the second tab, 月卡.
        assertEquals(1, ((ViewPager) classify.findViewById(R.id.ka_quan_list_classify_viewpager)).getCurrentItem());
        assertTrue(app.server.getRequests().stream().anyMatch(r -> r.path.equals("/tmCouponController/getCouponList")
                && "3".equals(r.param("couponType"))));
    }

    @Test
    public void aCouponPaidWithTheBalanceOpensItsPaySuccessPage() throws Exception {
        app = new TMAppRunner();
        login("41");
        Activity home = home(app);
        app.server.answerObject("/tmCouponController/getCoupon", COUPON);
        // A balance of 50000 (500.00) covers the coupon's fee of 30000.
        app.server.answerObject("/tmUserController/getUserFeeDetail", "{\"canPayFee\":\"50000\",\"canPayFeeFormat\":\"500.00\"}");
        // This answer has no out trade number, unlike the WeChat test's answer.
        app.server.answerObject("/tmCouponController/postBuyCoupon", "{\"fee\":\"30000\"}");
        // Supplies the authCode "8866 1234" that the success page is expected to show.
        app.server.answerObject("/tmCouponController/getMyBuyCoupon", "{\"couponId\":\"c5\",\"authCode\":\"8866 1234\"}");
        // Answers the related-coupon list that the success page fills at the end.
        app.server.answerObject("/tmCouponController/getCouponList",
                "{\"tmResCouponVOList\":[{\"couponId\":\"c6\",\"title\":\"游泳月卡\",\"feeFormat\":\"199.00\",\"venueTitle\":\"海湾游泳馆\"}]}");

        // The Para_Ka_Quan_Id extra carries couponId "c5" straight into the detail screen, without
        // the list.
        Activity detail = app.start(new Intent(home, TMCouponDetailActivity.class).putExtra("Para_Ka_Quan_Id", "c5"));
        assertTrue(waitText(app, detail, "科技园南路8号", 5000));
        detail.findViewById(R.id.coupon_detail_pay_text).performClick();
        Activity pay = app.follow(detail, 5000);
        assertTrue(pay instanceof TMZhiFuFromKaQuanActivity);
        // 余额 chosen in the pay-way picker (the app ignores a tap within 1.1 s of the one before)
        Thread.sleep(1200);
        pay.findViewById(R.id.zhifu_select_pay_way_ll).performClick();
        // The pay-way popup appears asynchronously, so this polls the shadow application's latest
        // popup window.
        app.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 2000);
        Thread.sleep(1200);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pay_way_pop_wallet_rl).performClick();
        // Choosing the wallet row changes the pay way shown on the pay screen to 账户余额.
        assertTrue(TMAppRunner.texts(pay).contains("账户余额"));
        // what the home asked on its own (permissions) is not followed
        while (shadowOf(pay).getNextStartedActivity() != null) ;
        Thread.sleep(1200);
        pay.findViewById(R.id.zhifu_affirm_text).performClick();
        // 8 s covers the buy request and then the getMyBuyCoupon request.
        Activity success = app.follow(pay, 8000);
        assertTrue(success instanceof TMKaQuanPaySuccessActivity);
        assertEquals("1", app.server.lastRequest("/tmCouponController/postBuyCoupon").param("payFromTo"));
        assertTrue(waitText(app, success, "8866 1234", 5000));
        // the related coupons reach their list
        assertTrue(app.idleUntil(() -> success.findViewById(R.id.kaquan_pay_success_about_wenzhang_ll).getVisibility() == View.VISIBLE, 5000));
    }

    /** 拼团 → an open group → its detail: a group whose member list comes back empty shows one empty slot, and a tap on it does nothing. */
    @Test
    public void theEmptySlotOfAGroupWithoutMembersIsTappedSafely() throws Exception {
        app = new TMAppRunner();
        login("41");
        Activity home = home(app);
        // Appends isGroup "1" before the closing brace, which is the only "}" in COUPON.
        app.server.answerObject("/tmCouponController/getCoupon", COUPON.replace("}", ",\"isGroup\":\"1\"}"));
        // One open group "g9", led by 团长小李 and lacking 2 users.
        app.server.answerObject("/tmCouponController/getGroupCouponList", "{\"tmResGroupCouponListTotal\":\"1\","
                + "\"tmResGroupCouponList\":[{\"couponGroupOrderId\":\"g9\",\"nickName\":\"团长小李\",\"lackUserNum\":\"2\"}]}");
        // The member list comes back empty while lackUserNum stays "2".
        app.server.answerObject("/tmGroupBuyController/getGroupDetailInfo",
                "{\"couponGroupOrderId\":\"g9\",\"lackUserNum\":\"2\",\"tmResGroupCouponInfoList\":[]}");

        Activity detail = app.start(new Intent(home, TMCouponDetailActivity.class).putExtra("Para_Ka_Quan_Id", "c5"));
        assertTrue(waitText(app, detail, "科技园南路8号", 5000));
        detail.findViewById(R.id.coupon_detail_group_text).performClick();
        // Each poll moves the clock 100 ms so delayed work runs, until the latest dialog's window
        // shows the leader's nickname.
        assertTrue(app.idleUntil(() -> {
            app.advance(100);
            return ShadowDialog.getLatestDialog() != null && TMAppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("团长小李");
        }, 5000));
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.rv_coupon_dialog);
        // Taps the first group row, which opens the group detail dialog.
        groups.getChildAt(0).performClick();

        // Captured after the tap, so it holds the group detail dialog and not the group list.
        Dialog group = ShadowDialog.getLatestDialog();
        // waitFor returns the recorded request once it arrives, so its couponGroupOrderId can be
        // checked.
        assertEquals("g9", app.server.waitFor("/tmGroupBuyController/getGroupDetailInfo", 5000).param("couponGroupOrderId"));
        RecyclerView slots = group.findViewById(R.id.rv_dialog_und);
        assertTrue(app.idleUntil(() -> {
            app.advance(100);
            // With an empty member list and lackUserNum "2", the test still requires exactly one
            // slot row.
            return slots.getChildCount() == 1;
        }, 5000));
        while (shadowOf(detail).getNextStartedActivity() != null) ;
        slots.getChildAt(0).findViewById(R.id.tmr_dialog_und).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(group.isShowing());
    }
}
