/*
 * Checks the three outcomes of TMToIMMoudleControl.skipIMGroup in order on one source activity.
 * Signed out, it opens the login page. Signed in but with a failed chat-account request, it opens
 * nothing. With an identifier and userSig returned, it opens the group chat page and passes the
 * group id and title. The steps share the runner's recorded requests and the activity's queue of
 * started intents, so their order matters.
 */
package com.dortefen.jiansport.moudleControl;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.im.page.TMIMGroupActivity;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMToIMMoudleControlTest {

    @Test
    public void groupChatNeedsAppLoginAndAnIMAccount() throws Exception {
        // Kept only for its server and idle helpers; this test does not close it.
        TMAppRunner app = new TMAppRunner();
        // A plain activity only serves as the source whose started intents are inspected.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // 未登录：去登录页
        TMToIMMoudleControl.skipIMGroup(from, "周末羽毛球", "g1", "", "");
        // The signed-out call starts the login page at once, without any request.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(TMLoginActivity.class.getName(), next.getComponent().getClassName());

        // 已登录但服务器没给聊天账号：不进群聊
        TMAppRunner.loginAs("7", "小林", "13800000007");
        app.server.answerFail("/tmTencentChatController/getTencentChatUserInfo", "暂无聊天账号");
        TMToIMMoudleControl.skipIMGroup(from, "周末羽毛球", "g1", "", "");
        // waitFor returns the request once it arrives, or null after 5 s.
        assertNotNull(app.server.waitFor("/tmTencentChatController/getTencentChatUserInfo", 5000));
        // Always false, so this only lets 500 ms of pending work run before the next check.
        app.idleUntil(() -> false, 500);
        // A failed account request leaves the queue of started intents empty.
        assertNull(shadowOf(from).getNextStartedActivity());

        // 拿到账号后登录 IM，进群聊并带上群 id 与标题
        app.server.answerObject("/tmTencentChatController/getTencentChatUserInfo",
                "{\"identifier\":\"jian_0_7\",\"userSig\":\"sig7\"}");
        TMToIMMoudleControl.skipIMGroup(from, "周末羽毛球", "g1", "", "");
        // A one-element array, so the lambda can store the intent it finds.
        Intent[] chat = new Intent[1];
        app.idleUntil(() -> (chat[0] = shadowOf(from).getNextStartedActivity()) != null, 5000);
        assertEquals(TMIMGroupActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals("g1", chat[0].getStringExtra("Para_IM_Group_Id"));
        assertEquals("周末羽毛球", chat[0].getStringExtra("Para_Page_Title"));
    }
}
