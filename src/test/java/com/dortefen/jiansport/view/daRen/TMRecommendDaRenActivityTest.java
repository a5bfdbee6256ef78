/*
 * Tests the 推荐达人 page opened with Para_Page_Type "0". One form is filled and sent twice: first as
 * a recommendation, then from the 申请达人 tab of a fresh page as an application. Both go to the same
 * form endpoint, and only formType and the name column tell them apart. fillAndCommit clears the
 * server's record before each commit, so the last request is always the one just sent.
 */
package com.dortefen.jiansport.view.daRen;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** 赚简动值 → 推荐达人 (Para_Page_Type "0"), and its 申请达人 tab. */
@RunWith(RobolectricTestRunner.class)
public class TMRecommendDaRenActivityTest {

    /**
     * Shared by the recommendation and the application; formType tells the two apart.
     */
    static final String FORM = "/tmCustomFormController/postCustomForm";

    /**
     * Kept as a field so closeScreens can close it after the test.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /**
     * Fills name, sport and phone, commits, and waits up to 5 s for the form request.
     */
    private void fillAndCommit(Activity page, String name) {
        ((EditText) page.findViewById(R.id.tuijian_daren_name_edt)).setText(name);
        ((EditText) page.findViewById(R.id.tuijian_daren_sport_edt)).setText("羽毛球");
        ((EditText) page.findViewById(R.id.tuijian_daren_phone_edt)).setText("13900000000");
        // Clears earlier requests, so lastRequest(FORM) can only be this commit's request.
        app.server.clear();
        page.findViewById(R.id.tuijian_daren_commit_text).performClick();
        // Moves the runner's clock first, so the commit's own work can start before the wait for
        // the request.
        app.advance(400);
        app.idleUntil(() -> app.server.lastRequest(FORM) != null, 5000);
    }

    @Test
    public void theRecommendPageSendsARecommendationAndItsApplyTabAnApplication() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("77", "跑者", "13800138000");
        app.server.answerObject(FORM, "{}");
        Activity page = app.start(new Intent(RuntimeEnvironment.getApplication(), TMRecommendDaRenActivity.class)
                .putExtra("Para_Page_Type", "0"));
        // Sent from the recommend tab.
        fillAndCommit(page, "张三");
        // A recommendation goes out as formType 4, with the typed name in column1.
        assertEquals("4", app.server.lastRequest(FORM).param("formType"));
        assertEquals("张三", app.server.lastRequest(FORM).param("column1"));

        // A second page with the same type, so the application starts from a page that has not
        // been sent yet.
        Activity again = app.start(new Intent(RuntimeEnvironment.getApplication(), TMRecommendDaRenActivity.class)
                .putExtra("Para_Page_Type", "0"));
        // Switches to the 申请达人 tab before filling in the form.
        again.findViewById(R.id.tuijian_daren_shenqing_text).performClick();
        fillAndCommit(again, "跑者");
        // An application goes out as formType 3, with the applicant's name in column1.
        assertEquals("3", app.server.lastRequest(FORM).param("formType"));
        assertEquals("跑者", app.server.lastRequest(FORM).param("column1"));
    }
}
