/*
 * Walks the signed-in user from the 我的 tab into the settings page and checks two of its paths:
 * feedback, which must pass its content and phone checks before anything is posted, and the
 * common-problems list plus the clear-cache dialog. The @Before method starts the app through
 * TMAppRunner, signs in as user 77, answers the click-record and user-info requests, and waits
 * until the nickname shows on the mine tab. Each test then opens the settings page from that home
 * activity, so both tests rely on that order.
 */
package com.dortefen.jiansport.moudle.mine.page;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 → 设置 → 意见反馈: the feedback is checked and sent. */
@RunWith(RobolectricTestRunner.class)
public class TMSetActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        // Stays null if the setup failed before the runner was built.
        if (app != null) app.close();
    }
    private Activity home;

    @Before
    public void loggedInOnTheMineTab() throws Exception {
        app = new TMAppRunner();
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        TMAppRunner.loginAs("77", "跑者", "13800138000");
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"77\",\"nickName\":\"跑者\"}");
        // The launched activity starts the home page; follow waits up to 10 s for the next
        // activity and returns it.
        home = app.follow(app.launch(), 10000);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request of the home
        Thread.sleep(1200);
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(home).contains("跑者"), 5000));
    }

    /**
     * Searches depth first and returns the first view whose whole text equals the given string, or
     * null. For example, "提交" finds the feedback page's send button without knowing its id.
     */
    public static View viewWithText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void feedbackFromTheSettingsIsCheckedAndSent() throws Exception {
        home.findViewById(R.id.mine_f_set_rl).performClick();
        Activity set = app.follow(home, 3000);
        assertTrue(set instanceof TMSetActivity);
        set.findViewById(R.id.mine_f_yijian_fankui_rl).performClick();
        Activity feedback = app.follow(set, 3000);
        assertTrue(feedback instanceof TMFeedBackActivity);
        View send = viewWithText(feedback.getWindow().getDecorView(), "提交");

        // The content check runs before the phone check: with both fields empty, only the content
        // message shows.
        send.performClick(); // nothing written yet
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feed_back_content_edt)).setText("希望多些羽毛球场");
        ((EditText) feedback.findViewById(R.id.feed_back_phone_edt)).setText("12345");
        send.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Neither failed check sent anything, because no answer was registered for the feedback
        // path yet and no request was recorded.
        assertNull(app.server.lastRequest("/tmFeedbackController/postReleaseFeedback"));

        // Registered only now, so any earlier post would have shown up as a recorded request.
        app.server.answerObject("/tmFeedbackController/postReleaseFeedback", "null");
        ((EditText) feedback.findViewById(R.id.feed_back_phone_edt)).setText("13800138000");
        send.performClick();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmFeedbackController/postReleaseFeedback") != null, 5000));
        assertEquals("77", app.server.lastRequest("/tmFeedbackController/postReleaseFeedback").param("userId"));
        assertEquals("希望多些羽毛球场", app.server.lastRequest("/tmFeedbackController/postReleaseFeedback").param("description"));
        assertEquals("13800138000", app.server.lastRequest("/tmFeedbackController/postReleaseFeedback").param("phoneNum"));
        // A successful post closes the feedback page.
        assertTrue(feedback.isFinishing());
    }
    @Test
    public void commonProblemsOpenTheAnswerPageAndTheCacheIsCleared() throws Exception {
        // A single question whose description is HTML, so the answer page can be checked for
        // passing that markup through unchanged.
        app.server.answerObject("/tmQuestionController/getQuestionList", "{\"tmRespQuestionVOList\":["
                + "{\"id\":\"1\",\"title\":\"如何报名活动\",\"description\":\"<p>点报名</p>\"}]}");
        home.findViewById(R.id.mine_f_set_rl).performClick();
        Activity set = app.follow(home, 3000);
        set.findViewById(R.id.set_problem_rl).performClick();
        Activity problems = app.follow(set, 3000);
        assertTrue(problems instanceof TMNormalProblemAcitivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(problems).contains("如何报名活动"), 5000));
        android.widget.ListView list = problems.findViewById(R.id.common_problem_listView);
        // Clicks position 0, the only row, so the answer page opens with that question's title and
        // description.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity answer = app.follow(problems, 3000);
        assertTrue(answer instanceof com.dortefen.jiansport.view.activity.TMNormalWebActivity);
        assertTrue(TMAppRunner.texts(answer).contains("如何报名活动"));
        // The description reaches the WebView through loadDataWithBaseURL, not as a URL.
        assertTrue(shadowOf((android.webkit.WebView) answer.findViewById(R.id.other_web_view))
                .getLastLoadDataWithBaseURL().data.contains("<p>点报名</p>"));

        // Without this pause the click would fall inside the one-second window and be dropped.
        Thread.sleep(1100); // CustomClickListener: one click a second
        set.findViewById(R.id.set_clear_cache_rl).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(TMAppRunner.texts(confirm.getWindow().getDecorView()).contains("清除缓存"));
        confirm.findViewById(R.id.yes).performClick();
        // the cache is cleared on a worker thread; the page reports it 5 s later
        assertTrue(app.idleUntil(() -> {
            app.advance(500);
            return ShadowToast.showedToast("清理成功");
        }, 15000));
        // After clearing, the settings row reports a size of 0.00M.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(set).contains("缓存管理(0.00M)"), 5000));
    }
}
