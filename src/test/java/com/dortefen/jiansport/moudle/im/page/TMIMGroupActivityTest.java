package com.dortefen.jiansport.moudle.im.page;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.im.view.TMIMGroupRecycler;
import com.dortefen.jiansport.moudle.im.view.TMIMMineJionGroupRecycler;
import com.dortefen.jiansport.moudle.im.vo.TMIMMessageVo;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.message.TMMessageControlActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMIMGroupActivityTest {

    @Test
    public void myGroupsOpenTheGroupChatWhereTextIsSent() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // 登录用户：在登录的 issue 落地前，用 app 自己的保存方法存入
        TMUserVo user = new TMUserVo();
        user.setUserId("7");
        user.setNickName("小林");
        Utils.saveUserDataToSP(user);
        app.server.answerObject("/tmTencentChatController/getUserJoinGroupList",
                "{\"tmResImGroupVOList\":[{\"groupId\":\"g1\",\"name\":\"周末羽毛球\"}]}");
        app.server.answerObject("/tmTencentChatController/getTencentChatUserInfo",
                "{\"identifier\":\"jian_0_7\",\"userSig\":\"sig7\"}");

        Activity centre = app.start(new Intent(RuntimeEnvironment.getApplication(), TMMessageControlActivity.class));
        centre.findViewById(R.id.message_control_mine_group).performClick();
        Activity groups = app.follow(centre, 5000);
        assertTrue(groups instanceof TMIMMineJoinGroupListActivtiy);
        TMIMMineJionGroupRecycler list = groups.findViewById(R.id.tm_message_from_group_recycler);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(groups).contains("周末羽毛球"), 5000));
        assertEquals("7", app.server.lastRequest("/tmTencentChatController/getUserJoinGroupList").param("userId"));

        list.recyclerView.getChildAt(0).performClick();
        Activity chat = app.follow(groups, 5000);
        assertNotNull(chat);
        BackendStandIn.Request im = app.server.lastRequest("/tmTencentChatController/getTencentChatUserInfo");
        assertEquals("7", im.param("userId"));
        assertTrue(TMAppRunner.texts(chat).contains("周末羽毛球"));

        ((EditText) chat.findViewById(R.id.chat_group_input_edt)).setText("明早七点开打");
        chat.findViewById(R.id.chat_group_send_text).performClick();
        TMIMGroupRecycler recycler = chat.findViewById(R.id.chat_group_chat_recycler);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(chat).contains("明早七点开打"), 5000));
        TMIMMessageVo sent = recycler.getData().get(0);
        assertEquals("g1", sent.getGroudId());
        assertEquals("小林", sent.getNickName());
        assertTrue(sent.isMySelf());
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_group_input_edt)).getText().toString());
    }
}
