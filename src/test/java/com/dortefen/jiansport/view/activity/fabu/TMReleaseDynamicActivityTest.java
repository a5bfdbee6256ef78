/*
 * Tests that the first entrance group opens TMReleaseDynamicActivity for a user saved as "7".
 * Releasing with neither text nor images shows a toast and sends nothing. Releasing again with
 * text posts it as fromTo "10" with the text trimmed. Thread.sleep calls space the taps past the
 * app's click throttle.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMReleaseDynamicActivityTest {

    @Test
    public void aDynamicPostIsReleasedFromTheReleaseEntranceAndAnEmptyOneIsRefused() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // 用 app 自己的保存登录
        TMUserVo me = new TMUserVo();
        me.setUserId("7");
        Utils.saveUserDataToSP(me);
        // Registered before any tap, because the second release sends its request asynchronously.
        app.server.answerObject("/tmContentController/postReleaseContent", "{\"fromId\":\"57\",\"fromTo\":\"10\"}");
        Activity entrance = app.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), TMFaBuEntranceActivity.class.getName()));
        // The entrance ignores a tap made this soon after it opens, so the test waits first.
        Thread.sleep(1200);
        entrance.findViewById(R.id.fabu_group_rl1).performClick(); // 发动态
        Activity release = app.follow(entrance, 3000);
        assertTrue(release instanceof TMReleaseDynamicActivity);

        release.findViewById(R.id.release_dynamic_release_rl).performClick();
        app.advance(400);
        assertEquals("请输入动态内容或选择图片", ShadowToast.getTextOfLatestToast());
        // A null request shows that the refusal happened on the client.
        assertNull(app.server.lastRequest("/tmContentController/postReleaseContent"));

        ((EditText) release.findViewById(R.id.release_dynamic_edt)).setText("今天练腿 ");
        // Without this gap the second tap on the same button would be dropped by the throttle.
        Thread.sleep(1200);
        release.findViewById(R.id.release_dynamic_release_rl).performClick();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmContentController/postReleaseContent") != null, 5000));
        BackendStandIn.Request r = app.server.lastRequest("/tmContentController/postReleaseContent");
        assertEquals("7", r.params().get("userId"));
        assertEquals("10", r.params().get("fromTo"));
        // The typed "今天练腿 " loses its trailing space and is sent as "今天练腿".
        assertEquals("今天练腿", r.params().get("description"));
    }
}
