/*
 * Checks that leaving the edit-info page before /tmUserController/getUserInfo answers still stores
 * the answer. It logs in user 77, sets both role flags to "0", scripts the answer with a birthday,
 * opens TMModificationInforActivity, and waits until the request is sent. It then closes the
 * screens and expects the late birthday to appear in the shared store.
 */
package com.dortefen.jiansport.view.fragment.mine;

import android.content.Intent;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.mine.TMModificationInforActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMModificationMineInforFragmentTest {

    /** 修改信息 is left before /tmUserController/getUserInfo answers: the late answer is still kept. */
    @Test
    public void leavingBeforeTheUserInfoAnswersKeepsTheAnswer() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMAppRunner.loginAs("77", "跑者", "13800138000");
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(RuntimeEnvironment.getApplication());
        // Both role flags are stored as "0" before the page opens and reads them.
        tmsp.setString(tmsp.User_isMaster, "0");
        tmsp.setString(tmsp.User_Is_Coach, "0");
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"77\",\"nickName\":\"跑者\",\"birthday\":\"1990-05-01\"}");

        app.start(new Intent(RuntimeEnvironment.getApplication(), TMModificationInforActivity.class));
        // Waits up to 5000 ms for the page to send the request, so the close below surely comes
        // before the answer is handled.
        assertNotNull(app.server.waitFor("/tmUserController/getUserInfo", 5000));
        app.close(); // back, before the answer is shown
        // The birthday from the late answer must still reach USER_Birthday_S, checked for up to
        // 5000 ms.
        assertTrue(app.idleUntil(() -> "1990-05-01".equals(tmsp.getString(tmsp.USER_Birthday_S)), 5000));
    }
}
