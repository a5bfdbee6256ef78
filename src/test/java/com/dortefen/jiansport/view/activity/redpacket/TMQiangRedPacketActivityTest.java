/*
 * Follows a red packet from a home-page notice to grabbing it and then stealing from another user,
 * under Robolectric. The saved user "51" and the message's redPacketId "rp9" must reappear in the
 * requests made along the way. All backend answers are registered before the home page starts.
 * Each step follows the activity started by the previous screen.
 */
package com.dortefen.jiansport.view.activity.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMQiangRedPacketActivityTest {

    @Test
    public void aRedPacketFromTheHomeIsGrabbedThenOneIsStolen() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // 登录用户：用 app 自己的保存方法存入
        TMUserVo user = new TMUserVo();
        user.setUserId("51");
        user.setNickName("阿青");
        // The home page's message request, the grab request and the steal request all read userId
        // "51" from this saved user.
        Utils.saveUserDataToSP(user);
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"51\",\"isSignin\":\"1\"}");
        // The message's title is shown on the red packet page, and its redPacketId becomes the
        // grab request's gameRedPacketId.
        app.server.answerObject("/tmMessageController/getMessageList", "{\"tmResMsgVOList\":[{\"title\":\"周末骑行红包雨\","
                + "\"msgFromTo\":\"7\",\"fromTo\":\"6\",\"fromId\":\"88\",\"redPacketId\":\"rp9\"}]}");
        app.server.answerObject("/tmGameRedPacketController/getActivityGameRedPacketDetal", "{\"title\":\"周末骑行\","
                + "\"description\":\"一起骑\",\"releaseName\":\"城市骑行社\",\"isGrab\":\"0\",\"redPacketsBGImg\":\"\"}");
        app.server.answerObject("/tmGameRedPacketController/postGrabActivityGameRedPacket", "{\"feeFormat\":\"3.60\"}");
        app.server.answerObject("/tmGameRedPacketController/getMyActivityGameRedPacket", "{\"feeFormat\":\"3.60\"}");
        app.server.answerObject("/tmGameRedPacketController/getActivityGameRedPacketBillList", "{\"tmRespGameRedPacketBillVOList\":"
                + "[{\"nickName\":\"阿青\",\"beNickName\":\"\",\"feeType\":\"1\",\"feeFormat\":\"3.60\",\"headImg\":\"\"}]}");
        // The single steal record names user 52, who becomes the steal request's beUserId.
        app.server.answerObject("/tmGameRedPacketRecordController/getStealActivityGameRedPacketRecordList", "{\"tmRespGameRedPacketRecordVOList\":"
                + "[{\"gameRedPacketId\":\"rp9\",\"userId\":\"52\",\"nickName\":\"小周\",\"headImg\":\"\",\"feeFormat\":\"2.00\",\"stealSecond\":\"0\"}]}");
        // The 0.80 stolen is what the open screen is expected to show.
        app.server.answerObject("/tmGameRedPacketController/postStealActivityGameRedPacket", "{\"feeFormat\":\"0.80\",\"totalFeeFormat\":\"4.40\"}");

        // 首页的红包通知条
        Activity home = app.start(new Intent(RuntimeEnvironment.getApplication(), TMTabHomeActivity.class));
        // The empty loop drains activities the home page started on its own, such as the
        // permission page. Only screens started by the clicks below are left for app.follow.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // 首页先申请权限，那一页这里不跟
        }
        ViewGroup notice = home.findViewById(R.id.tab_home_award_view);
        // The notice bar gets one child per message, and the answer above holds exactly one.
        assertTrue(app.idleUntil(() -> notice.getChildCount() == 1, 5000));
        assertEquals("51", app.server.lastRequest("/tmMessageController/getMessageList").param("userId"));
        notice.getChildAt(0).performClick();
        Activity qiang = app.follow(home, 5000);
        assertTrue(qiang instanceof TMQiangRedPacketActivity);
        // The organiser line appears only after the detail answer arrives, so this waits for it.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(qiang).contains("主办方：城市骑行社"), 5000));
        assertTrue(TMAppRunner.texts(qiang).contains("周末骑行红包雨"));

        // 抢红包
        qiang.findViewById(R.id.chai_redpacket_like_qiang_text).performClick();
        // The grab answer's feeFormat 3.60 is shown as ￥3.60元.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(qiang).contains("￥3.60元"), 5000));
        BackendStandIn.Request grab = app.server.lastRequest("/tmGameRedPacketController/postGrabActivityGameRedPacket");
        assertEquals("rp9", grab.param("gameRedPacketId"));
        assertEquals("51", grab.param("userId"));

        // 偷别人的红包
        qiang.findViewById(R.id.chai_redpacket_tou_other_text).performClick();
        Activity game = app.follow(qiang, 5000);
        assertTrue(game instanceof TMRedPacketGameActivity);
        GridView grid = game.findViewById(R.id.tou_redpacket_gridview);
        // The grid's adapter is set only after the steal list answer arrives, with one row for the
        // one record.
        assertTrue(app.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1, 5000));
        // The item view comes straight from the adapter, so the click does not depend on the grid
        // having laid out its rows.
        View item = grid.getAdapter().getView(0, null, grid);
        item.findViewById(R.id.tou_redpacket_grid_item_ll).performClick();
        Activity open = app.follow(game, 5000);
        assertTrue(open instanceof TMRedPacketOpenActivity);
        BackendStandIn.Request steal = app.server.lastRequest("/tmGameRedPacketController/postStealActivityGameRedPacket");
        assertEquals("52", steal.param("beUserId"));
        assertEquals("51", steal.param("userId"));
        assertTrue(TMAppRunner.texts(open).contains("小周"));
        // Shows the stolen user's name and the steal answer's 0.80.
        assertTrue(TMAppRunner.texts(open).contains("0.80"));
    }
}
