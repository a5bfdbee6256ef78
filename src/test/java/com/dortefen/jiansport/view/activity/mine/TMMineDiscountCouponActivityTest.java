/*
 * Covers the mine area's discount-coupon flows through the real screens: listing claimed coupons
 * and opening their explanation, claiming a level-award coupon, and choosing a coupon while paying
 * for a card coupon. Each test logs in a user id, registers answers for every endpoint its screens
 * call, then navigates by clicking views or starting intents. After each step it takes the newly
 * started activity through app.follow. The assertions check both rendered text and the parameters
 * that reached the server, which fixes each screen's request contract.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.user.page.TMDiscountCouponAwardActivity;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromKaQuanActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import static org.robolectric.Shadows.shadowOf;

import static com.dortefen.jiansport.view.activity.venue.TMVenueTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的 → 我的优惠券 → 说明. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TMMineDiscountCouponActivityTest {

    /**
     * This runner is built per test and closed in closeScreens, so one test's screens do not stay
     * open into the next.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void myDiscountCouponsAndTheirExplanation() throws Exception {
        app = new TMAppRunner();
        login("63");
        // This adds a descountTip entry under ddicMap.APP_PROMPT in the config the app reads. At
        // the end of this test, the explanation page must show its "v" text unchanged.
        config(app, o -> o.getAsJsonObject("ddicMap").getAsJsonObject("APP_PROMPT")
                .add("descountTip", new JsonParser().parse("{\"v\":\"优惠券仅限在线支付使用，每单限用一张\"}")));
        app.server.answerObject("/tmDiscountController/getMyGetDiscountList", "{\"tmResDiscountVOList\":[{\"discountId\":\"d1\","
                + "\"discountRecordId\":\"r1\",\"title\":\"星河羽毛球馆\",\"redFeeFormat\":\"20\",\"fullFeeFormat\":\"100\","
                + "\"useType\":\"1\",\"isUse\":\"0\",\"validityTimeFormat\":\"2030-01-01\"}]}");
        Activity home = home(app);
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        // The condition never holds, so this only gives the tab switch up to 300 ms to lay out the
        // mine rows before one is clicked.
        app.idleUntil(() -> false, 300);

        home.findViewById(R.id.mine_f_mine_discount_coupon_rl).performClick();
        // This waits up to 5000 ms for the activity that the row click started.
        Activity mine = app.follow(home, 5000);
        assertTrue(mine instanceof TMMineDiscountCouponActivity);
        assertTrue(waitText(app, mine, "星河羽毛球馆", 5000));
        assertEquals("63", app.server.lastRequest("/tmDiscountController/getMyGetDiscountList").param("userId"));
        // The claimed-coupon list must be requested with fromIsGet "1", along with the logged-in
        // userId "63".
        assertEquals("1", app.server.lastRequest("/tmDiscountController/getMyGetDiscountList").param("fromIsGet"));

        // The explanation entry is reached by its visible label.
        clickText(mine, "说明");
        Activity explain = app.follow(mine, 5000);
        assertTrue(explain instanceof TMDiscountCouponExplainActivity);
        assertTrue(TMAppRunner.texts(explain).contains("优惠券仅限在线支付使用，每单限用一张"));
    }

    @Test
    public void aLevelAwardCouponIsClaimed() throws Exception {
        app = new TMAppRunner();
        login("64");
        // A single entry under tmresDiscountListForMaster with canGetNum "1" gives exactly one
        // award row to claim.
        app.server.answerObject("/tmDiscountController/getCanGetDiscountList", "{\"canGetNum\":\"1\",\"tmresDiscountListForMaster\":"
                + "[{\"discountId\":\"d7\",\"title\":\"达人专享券\",\"discountType\":\"1\",\"redFeeFormat\":\"10\",\"useType\":\"1\"}]}");
        app.server.answerObject("/tmDiscountController/postMasterDiscount", "{\"discountId\":\"d7\"}");
        // what TMMineGradeActivity sends
        Activity award = app.start(new Intent(RuntimeEnvironment.getApplication(), TMDiscountCouponAwardActivity.class));
        // The screen is started with the same bare intent the grade screen sends, so the
        // navigation to it is skipped.
        assertTrue(waitText(app, award, "达人专享券", 5000));

        award.findViewById(R.id.discount_explain_recycler_item_go_use_text).performClick();
        // The claim is posted asynchronously, and lastRequest gives null until a request is
        // recorded. The test therefore waits for one before reading its parameters.
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmDiscountController/postMasterDiscount") != null, 5000));
        assertEquals("d7", app.server.lastRequest("/tmDiscountController/postMasterDiscount").param("discountId"));
        assertEquals("64", app.server.lastRequest("/tmDiscountController/postMasterDiscount").param("userId"));
        // Success shows only as a toast that appears after the response, so it is polled.
        assertTrue(app.idleUntil(() -> "领取成功".equals(toast()), 5000));
    }

    @Test
    public void aDiscountCouponIsChosenWhenPaying() throws Exception {
        app = new TMAppRunner();
        login("65");
        // Coupon c5 has fee 30000 and one usable discount, r3. The postBuyCouponFee answer below
        // subtracts disFee 2000, giving fee 28000, which is shown as feeFormat "280.00".
        app.server.answerObject("/tmCouponController/getCoupon", "{\"couponId\":\"c5\",\"title\":\"羽毛球十次卡\",\"fee\":\"30000\","
                + "\"totalFee\":\"30000\",\"venueId\":\"v7\",\"venueTitle\":\"星河羽毛球馆\",\"showMinNum\":\"1\",\"showMaxNum\":\"1\","
                + "\"canDiscountList\":[{\"discountRecordId\":\"r3\",\"title\":\"满100减20\",\"useType\":\"1\",\"isUse\":\"1\","
                + "\"discountType\":\"1\",\"redFeeFormat\":\"20\"}]}");
        app.server.answerObject("/tmCouponController/postBuyCouponFee", "{\"totalFee\":\"30000\",\"fee\":\"28000\",\"feeFormat\":\"280.00\","
                + "\"disFee\":\"2000\",\"disFeeFormat\":\"20.00\"}");
        Activity home = home(app);
        // Skip type "25" with id "c5" opens the detail page of coupon c5 by the same route a
        // banner takes.
        TMSkipUtils.skip("25", "c5", "", home, TMSkipUtils.SKIP_FROM_TYPE_BANNER);
        Activity detail = app.follow(home, 5000);
        assertTrue(waitText(app, detail, "羽毛球十次卡", 5000));
        detail.findViewById(R.id.coupon_detail_pay_text).performClick();
        Activity pay = app.follow(detail, 5000);
        assertTrue(pay instanceof TMZhiFuFromKaQuanActivity);
        // With one entry in canDiscountList, the hint must count one usable coupon.
        assertTrue(TMAppRunner.texts(pay).contains("您有1张可用优惠券"));

        pay.findViewById(R.id.zhifu_discount_coupon_des_text).performClick();
        // The coupon chooser opens as a popup window. It is taken as the latest popup Robolectric
        // recorded for the application.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // The popup's rows exist only after its list binds, so the test polls for the fee view
        // instead of reading it at once.
        assertTrue(app.idleUntil(() -> pop.getContentView().findViewById(R.id.zhifu_select_discount_coupon_item_discount_fee_text) != null, 3000));
        clickRow(pop.getContentView().findViewById(R.id.zhifu_select_discount_coupon_item_discount_fee_text));
        // Choosing r3 makes the page ask postBuyCouponFee for a new price. The button then shows
        // that answer's feeFormat.
        assertTrue(waitText(app, pay, "确认支付280.00元", 5000));
        assertEquals("r3", app.server.lastRequest("/tmCouponController/postBuyCouponFee").param("discountRecordId"));
        assertEquals("c5", app.server.lastRequest("/tmCouponController/postBuyCouponFee").param("couponId"));
        // The answer's disFeeFormat "20.00" appears as a deduction line.
        assertTrue(TMAppRunner.texts(pay).contains("- ￥20.00"));
    }
}
