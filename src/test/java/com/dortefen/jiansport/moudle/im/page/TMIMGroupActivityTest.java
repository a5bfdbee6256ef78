/*
 * Exercises group chat on top of the app's IMManager. A message is first sent into a group from
 * another IM account. The app user then reaches the chat, and the test checks how received, sent
 * and picture messages land in the recycler and which server requests are made. Only one IM
 * account can be logged in at a time, so the other member's account logs out before the app logs
 * its own in, and logs in again whenever more messages are sent. The chat recycler keeps the
 * newest message at index 0, and pushLatest imitates the SDK's push by calling the registered
 * listeners by hand.
 */
package com.dortefen.jiansport.moudle.im.page;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.im.view.TMIMGroupRecycler;
import com.dortefen.jiansport.moudle.im.view.TMIMMineJionGroupRecycler;
import com.dortefen.jiansport.moudle.im.vo.TMIMMessageVo;
import com.dortefen.jiansport.moudleControl.TMToIMMoudleControl;
import com.dortefen.jiansport.view.activity.message.TMMessageControlActivity;
import com.dortefen.tm_lib_common.tencentIM.listener.IMStateCallBack;
import com.dortefen.tm_lib_common.tencentIM.sdkMethod.IMManager;
import com.dortefen.tm_lib_common.tencentIM.vo.IMMessageVo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMIMGroupActivityTest {

    @Test
    public void myGroupsOpenTheGroupChatWhereTextAndPicturesAreSent() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // 群里先有别人发的一条消息（另一个 IM 账号经 app 的 IMManager 发出）
        IMManager im = IMManager.getInstance();
        // Logging out and waiting until no IM user is logged in clears the way for the app to log
        // in its own identifier when the chat opens.
        sendAs(app, im, "jian_0_9", "阿杰", "g1", "周六见");
        im.logout();
        app.idleUntil(() -> !im.isIMUserLogin(), 2000);

        TMAppRunner.loginAs("7", "小林", "13800000007");
        // The served join-group list holds one group, g1, the group the earlier message was sent
        // to.
        app.server.answerObject("/tmTencentChatController/getUserJoinGroupList",
                "{\"tmResImGroupVOList\":[{\"groupId\":\"g1\",\"name\":\"周末羽毛球\"}]}");
        app.server.answerObject("/tmTencentChatController/getTencentChatUserInfo",
                "{\"identifier\":\"jian_0_7\",\"userSig\":\"sig7\"}");
        // The member list maps the sender's IM account to the nickName and userId that the chat
        // shows for that sender's message.
        app.server.answerObject("/tmTencentChatController/getJoinGroupMemberList",
                "{\"memberList\":[{\"memberAccount\":\"jian_0_9\",\"appMemberDefinedData\":[{\"key\":\"nickName\",\"value\":\"阿杰\"},{\"key\":\"userId\",\"value\":\"9\"}]}]}");

        // 消息中心 → 我的群聊 → 点群
        Activity centre = app.start(new Intent(RuntimeEnvironment.getApplication(), TMMessageControlActivity.class));
        centre.findViewById(R.id.message_control_mine_group).performClick();
        Activity groups = app.follow(centre, 5000);
        assertTrue(groups instanceof TMIMMineJoinGroupListActivtiy);
        // Exact match on the served group name.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(groups).contains("周末羽毛球"), 5000));
        assertEquals("7", app.server.lastRequest("/tmTencentChatController/getUserJoinGroupList").param("userId"));
        TMIMMineJionGroupRecycler list = groups.findViewById(R.id.tm_message_from_group_recycler);
        // Tapping the first row opens that group's chat.
        list.recyclerView.getChildAt(0).performClick();

        // 先向服务器取 IM 账号登录，再进群聊
        Activity chat = app.follow(groups, 5000);
        assertTrue(chat instanceof TMIMGroupActivity);
        // The chat screen first asks the server for the user's IM account and logs that identifier
        // in, as these two asserts check.
        assertEquals("7", app.server.lastRequest("/tmTencentChatController/getTencentChatUserInfo").param("userId"));
        assertEquals("jian_0_7", im.getMineIMIdentifier());
        TMIMGroupRecycler recycler = chat.findViewById(R.id.chat_group_chat_recycler);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(chat).contains("周六见"), 5000));
        assertTrue(TMAppRunner.texts(chat).contains("周末羽毛球"));
        // Index 0 holds the newest message; at this point the only message is the earlier one from
        // the other account.
        TMIMMessageVo other = recycler.getData().get(0);
        assertFalse(other.isMySelf());
        // The nick and userId come from the member list answer, looked up by the sender's IM
        // account.
        assertEquals("阿杰", other.getNickName());
        assertEquals("9", other.getUserId());
        // 长按别人的头像 @ 他
        recycler.recyclerView.getChildAt(0).findViewById(R.id.chat_other_head_img).performLongClick();
        EditText input = chat.findViewById(R.id.chat_group_input_edt);
        // Long-pressing the other member's avatar writes a mention of that nick into the input,
        // with exactly the spacing asserted here.
        assertEquals("小林 @阿杰  ", input.getText().toString());

        // 空内容不发送；发送文字
        input.setText("");
        chat.findViewById(R.id.chat_group_send_text).performClick();
        // The condition never holds, so this waits out the full 200 ms, giving an empty send time
        // to show up if it were sent.
        app.idleUntil(() -> false, 200);
        // Still one message, so empty input produced nothing.
        assertEquals(1, recycler.getData().size());
        input.setText("明早七点开打");
        chat.findViewById(R.id.chat_group_send_text).performClick();
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(chat).contains("明早七点开打"), 5000));
        // The sent text becomes the newest entry at index 0. It is marked as the user's own and
        // carries the login nick and the open group's id, and the input is cleared after sending.
        TMIMMessageVo sent = recycler.getData().get(0);
        assertTrue(sent.isMySelf());
        assertEquals("小林", sent.getNickName());
        assertEquals("g1", sent.getGroudId());
        assertEquals("", input.getText().toString());

        // 发送图片：选图页返回一张图
        chat.findViewById(R.id.chat_group_send_pic_btn_text).performClick();
        // The picture button starts the picker for a result; the intent is taken from the queue so
        // it can be answered.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull(pick);
        File png = TMAppRunner.tempPng("court");
        List<LocalMedia> picked = Collections.singletonList(new LocalMedia(png.getAbsolutePath(), "image/png"));
        // Answers the picker with one temporary PNG, packed in the result format that
        // PictureSelector reads.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Three messages in all: the received one, the sent text and the picture.
        assertTrue(app.idleUntil(() -> recycler.getData().size() == 3, 5000));
        IMMessageVo pic = recycler.getData().get(0);
        assertTrue(pic.getImageMsgTypeVo() != null);

        // 群成员
        chat.findViewById(R.id.chat_group_more_rl).performClick();
        // The more button opens the member list of the same group, which is requested with groupId
        // g1.
        Activity members = app.follow(chat, 5000);
        assertTrue(members instanceof TMIMGroupUserListActivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(members).contains("阿杰"), 5000));
        assertEquals("g1", app.server.lastRequest("/tmTencentChatController/getJoinGroupMemberList").param("groupId"));
    }

    @Test
    public void aBatchOfNewMessagesLandsAtTheBottomInTheOrderSent() throws Exception {
        TMAppRunner app = new TMAppRunner();
        IMManager im = IMManager.getInstance();
        // Same setup as the first test but with group g2; no join-group list is served, because
        // the chat is opened directly.
        sendAs(app, im, "jian_0_9", "阿杰", "g2", "周六见");
        im.logout();
        app.idleUntil(() -> !im.isIMUserLogin(), 2000);
        TMAppRunner.loginAs("7", "小林", "13800000007");
        app.server.answerObject("/tmTencentChatController/getTencentChatUserInfo",
                "{\"identifier\":\"jian_0_7\",\"userSig\":\"sig7\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the chat straight from a bare activity host, without passing through the message
        // centre.
        TMToIMMoudleControl.skipIMGroup(host, "夜跑团", "g2", "", "");
        Activity chat = app.follow(host, 5000);
        assertTrue(chat instanceof TMIMGroupActivity);
        TMIMGroupRecycler recycler = chat.findViewById(R.id.chat_group_chat_recycler);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(chat).contains("周六见"), 5000));
        // Remembers how many messages the chat shows before the new batch arrives.
        int shown = recycler.getData().size();

        // 阿杰接连发了两条，SDK 一次推来（先发的在前）：最新的在最底下（下标 0）
        sendAs(app, im, "jian_0_9", "阿杰", "g2", "几点到", "我带球");
        // sendAs switched the IM login to the other account, so the app's own identifier is logged
        // back in with its served signature before the push.
        im.login("jian_0_7", "sig7", null);
        app.idleUntil(() -> "jian_0_7".equals(im.getMineIMIdentifier()), 2000);
        // Delivers the two newest messages of g2 to the app's listeners, in the order they were
        // sent.
        pushLatest(app, "g2", 2);
        assertTrue(app.idleUntil(() -> recycler.getData().size() == shown + 2, 5000));
        // The last sent message ends at index 0, above the earlier one, and the first message of
        // the group moves to index 2.
        assertEquals("我带球", recycler.getData().get(0).getTextMsgTypeVo().getText());
        assertEquals("几点到", recycler.getData().get(1).getTextMsgTypeVo().getText());
        assertEquals("周六见", recycler.getData().get(2).getTextMsgTypeVo().getText());
    }

    /** 另一个群成员经 app 的 IMManager 往群里发文字（IM 替身一次只登录一个账号）。 */
    static void sendAs(TMAppRunner app, IMManager im, String identifier, String nick, String groupId, String... texts) {
        // Logging in replaces the current IM account; the wait ends when the manager reports the
        // new identifier.
        im.login(identifier, "sig", null);
        app.idleUntil(() -> identifier.equals(im.getMineIMIdentifier()), 2000);
        // The nick set here is the one that the messages sent below carry.
        im.getUserInforConfigMessage().setUserNick(nick);
        for (String t : texts) im.getSendMessageManager().sendMessage_FromText(groupId, t, null);
        // The sends pass null callbacks, so nothing reports completion; a fixed 200 ms wait gives
        // them time to finish.
        app.idleUntil(() -> false, 200);
    }

    /**
     * SDK 把群里最近的 count 条作为新消息一次推给 app（先发的在前）。IM 替身从不推送，
     * 这里代它调用 app（IMManager.init）在 SDK 上注册的消息监听。
     */
    @SuppressWarnings("unchecked")
    static void pushLatest(TMAppRunner app, String groupId, int count) throws Exception {
        // Collects the messages that the conversation query hands back; with a null last message,
        // getMessage asks for the latest count messages, newest first.
        List<TIMMessage> batch = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId).getMessage(count, null,
                new TIMValueCallBack<List<TIMMessage>>() {
                    public void onError(int code, String desc) {
                    }

                    public void onSuccess(List<TIMMessage> newestFirst) {
                        batch.addAll(newestFirst);
                    }
                });
        // Waits for the callback to fill the batch.
        app.idleUntil(() -> batch.size() == count, 2000);
        // Reversed to oldest first, the order in which the push delivers them.
        Collections.reverse(batch);
        // The listener list is a private field of TIMManager, so it is read by reflection, and
        // each listener receives the same batch.
        Field listeners = TIMManager.class.getDeclaredField("mMessageListeners");
        listeners.setAccessible(true);
        for (TIMMessageListener l : (List<TIMMessageListener>) listeners.get(TIMManager.getInstance())) l.onNewMessages(batch);
    }
}
