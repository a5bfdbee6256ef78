package com.dortefen.jiansport.moudle.mine.page;

import android.app.Activity;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.view.activity.mine.TMAlterUserInforActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 → 修改个人信息 → 昵称: the new nick name is shown and sent to /tmUserController/postUpdateUserInfo. */
@RunWith(RobolectricTestRunner.class)
public class TMModificationInforActivityTest {

    @Test
    public void changedNickNameIsShownAndSent() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        TMAppRunner.loginAs("77", "跑者", "13800138000");
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"77\",\"nickName\":\"跑者\","
                + "\"userName\":\"张三\",\"gender\":\"男\",\"province\":\"浙江\",\"city\":\"杭州\",\"district\":\"西湖\"}");
        Activity home = app.follow(app.launch(), 10000);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request of the home
        Thread.sleep(1200);
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(home).contains("跑者"), 5000));

        home.findViewById(R.id.mine_f_xiugai_rl).performClick();
        Activity infor = app.follow(home, 3000);
        assertTrue(infor instanceof TMModificationInforActivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(infor).contains("张三"), 5000));
        assertTrue(TMAppRunner.texts(infor).contains("浙江 杭州 西湖"));

        infor.findViewById(R.id.perfect_infor_participant_f_nick_rl).performClick();
        Activity alter = app.follow(infor, 3000);
        assertTrue(alter instanceof TMAlterUserInforActivity);
        EditText edit = alter.findViewById(R.id.alter_user_infor_edt);
        assertEquals("跑者", edit.getText().toString());
        edit.setText("飞毛腿");
        app.server.answerObject("/tmUserController/postUpdateUserInfo", "null");
        alter.findViewById(R.id.alter_user_infor_baocun_rl).performClick();
        assertTrue(alter.isFinishing());

        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmUserController/postUpdateUserInfo") != null, 5000));
        assertEquals("77", app.server.lastRequest("/tmUserController/postUpdateUserInfo").param("userId"));
        assertEquals("飞毛腿", app.server.lastRequest("/tmUserController/postUpdateUserInfo").param("nickName"));
        assertTrue(TMAppRunner.texts(infor).contains("飞毛腿"));
    }
}
