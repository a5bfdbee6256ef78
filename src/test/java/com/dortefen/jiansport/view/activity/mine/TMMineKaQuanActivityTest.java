/*
 * Follows the mine area's card-coupon list into the two screens a row can open. A group-buy row
 * (isGroup "1") leads to the group detail, whose avatar strip opens the full member list. A bought
 * plain coupon leads to the coupon detail, where a refund is confirmed in a dialog and posted.
 * Back on the list, a resume fetches the list again and the refunded entry is gone. Answers are
 * registered before navigating, each newly started activity is followed, and both rendered text
 * and request parameters are checked.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.view.activity.groupb.TMGroupDetailActivity;
import com.dortefen.jiansport.view.activity.groupb.TMGroupListActivity;
import com.dortefen.jiansport.view.activity.venue.TMCouponDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.dortefen.jiansport.view.activity.venue.TMVenueTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 我的 → 我的卡券 → a group-buy coupon → its group → everyone in the group. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TMMineKaQuanActivityTest {

    /**
     * This runner is built per test and closed in closeScreens.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void myGroupCouponOpensItsGroupAndTheMemberList() throws Exception {
        app = new TMAppRunner();
        login("52");
        app.server.answerObject("/tmCouponController/getMyCouponList", "{\"tmResCouponOrderVOList\":[{\"couponId\":\"c8\","
                + "\"couponOrderId\":\"o8\",\"couponGroupOrderId\":\"g8\",\"title\":\"游泳三人团月卡\",\"venueTitle\":\"海湾游泳馆\","
                + "\"isGroup\":\"1\",\"costState\":1,\"authCode\":\"\"}]}");
        app.server.answerObject("/tmGroupBuyController/getGroupDetailId", "{\"couponGroupOrderId\":\"g8\"}");
        // The loop builds six members so that the group has more than five. It puts a comma before
        // every entry after the first, which keeps the JSON array valid: 团友1, then ",团友2", and so
        // on up to 团友6.
        StringBuilder members = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            members.append(i > 1 ? "," : "").append("{\"nickName\":\"团友").append(i).append("\",\"couponGroupOrderId\":\"g8\",\"headImg\":\"\"}");
        }
        // The detail screen must render lackUserNum "2" as "2人", as checked below.
        app.server.answerObject("/tmGroupBuyController/getGroupDetailInfo", "{\"couponGroupOrderId\":\"g8\",\"costState\":1,"
                + "\"lackUserNum\":\"2\",\"couponTitle\":\"游泳三人团月卡\",\"endTimeFormat\":\"\",\"tmResGroupCouponInfoList\":[" + members + "]}");
        Activity home = home(app);

        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        // The condition never holds, so this only gives the mine tab up to 300 ms to lay out
        // before its row is clicked.
        app.idleUntil(() -> false, 300);
        home.findViewById(R.id.mine_f_mine_kaquan_list_rl).performClick();
        Activity mine = app.follow(home, 5000);
        assertTrue(mine instanceof TMMineKaQuanActivity);
        assertTrue(waitText(app, mine, "游泳三人团月卡", 5000));
        assertEquals("52", app.server.lastRequest("/tmCouponController/getMyCouponList").param("userId"));
        // each tab asks for its own part: 待使用 / 待评价 / 已完成
        for (String part : new String[]{"fromBeUsed", "fromComment", "fromEnd"}) {
            // The three tabs call the same endpoint, and each sets a different flag to "1".
            // lastRequest gives only the newest request, so all recorded requests are searched for
            // each flag.
            assertTrue(app.server.getRequests().stream().anyMatch(r -> r.path.equals("/tmCouponController/getMyCouponList")
                    && "1".equals(r.param(part))));
        }

        clickRow(mine.findViewById(R.id.mine_kaquan_item_kaquan_name_title));
        Activity group = app.follow(mine, 5000);
        assertTrue(group instanceof TMGroupDetailActivity);
        assertTrue(waitText(app, group, "2人", 5000));
        // The group detail is fetched by the couponGroupOrderId "g8" that the row carried.
        assertEquals("g8", app.server.lastRequest("/tmGroupBuyController/getGroupDetailInfo").param("couponGroupOrderId"));

        // the fifth avatar of a group of more than five opens the whole list
        RecyclerView avatars = group.findViewById(R.id.rv_group_detail_wait);
        // Position 4 is the fifth avatar. The click goes to its inner tmr_dialog_und view, and
        // that click is what starts the member list.
        avatars.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tmr_dialog_und).performClick();
        Activity list = app.follow(group, 5000);
        assertTrue(list instanceof TMGroupListActivity);
        // "团友6" is the last of the six members, so seeing it proves the list shows more than the
        // strip's five.
        assertTrue(waitText(app, list, "团友6", 5000));
    }

    @Test
    public void refundingAnUnusedCouponTakesItOffMyList() throws Exception {
        app = new TMAppRunner();
        login("53");
        // Unlike the group row, this coupon has isGroup "0", costState 2, authCode "8899" and
        // isRefund "0".
        app.server.answerObject("/tmCouponController/getMyCouponList", "{\"tmResCouponOrderVOList\":[{\"couponId\":\"c9\","
                + "\"couponOrderId\":\"o9\",\"title\":\"健身房周卡\",\"venueTitle\":\"力量健身\",\"isGroup\":\"0\",\"costState\":2,"
                + "\"authCode\":\"8899\",\"isRefund\":\"0\",\"isGetCoupon\":\"0\"}]}");
        app.server.answerObject("/tmCouponController/getCoupon", "{\"couponId\":\"c9\",\"couponOrderId\":\"o9\",\"title\":\"健身房周卡\","
                + "\"venueTitle\":\"力量健身\",\"authCode\":\"8899\",\"isRefund\":\"0\",\"isGetCoupon\":\"0\"}");
        // The refund answer body is null.
        app.server.answerObject("/tmCouponController/postRefundCouponOrder", "null");
        Activity mine = app.start(new Intent(RuntimeEnvironment.getApplication(), TMMineKaQuanActivity.class));
        assertTrue(waitText(app, mine, "健身房周卡", 5000));

        clickRow(mine.findViewById(R.id.mine_kaquan_item_kaquan_name_title));
        Activity detail = app.follow(mine, 5000);
        assertTrue(detail instanceof TMCouponDetailActivity);
        assertTrue(waitText(app, detail, "力量健身", 5000));
        // The detail is loaded by the row's couponOrderId "o9", not by its couponId.
        assertEquals("o9", app.server.lastRequest("/tmCouponController/getCoupon").param("couponOrderId"));
        // a bought coupon is not bought again: its code and the refund show instead
        assertEquals(View.GONE, detail.findViewById(R.id.coupon_detail_bottom_ll).getVisibility());

        detail.findViewById(R.id.coupon_detail_refund_text).performClick();
        // The refund asks for confirmation in a dialog, and its yes button is clicked on the
        // latest dialog shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        // The detail screen finishes after the refund post succeeds, so waiting for isFinishing
        // marks the post as done.
        assertTrue(app.idleUntil(detail::isFinishing, 5000));
        assertEquals("o9", app.server.lastRequest("/tmCouponController/postRefundCouponOrder").param("couponOrderId"));
        assertEquals("53", app.server.lastRequest("/tmCouponController/postRefundCouponOrder").param("userId"));
        // Moving the clock 200 ms lets the toast posted after the refund show before it is read.
        app.advance(200);
        assertEquals("退款成功", toast());
        // back on my list, it is asked for again and the refunded coupon is gone
        app.server.answerObject("/tmCouponController/getMyCouponList", "{\"tmResCouponOrderVOList\":[]}");
        // The list answer is switched to an empty one first. Then the first started screen, the
        // coupon list, is paused and resumed so it asks again.
        app.screens.get(0).pause().resume();
        assertTrue(app.idleUntil(() -> !TMAppRunner.texts(mine).contains("健身房周卡"), 5000));
    }
}
