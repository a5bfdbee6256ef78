/*
 * Tests lesson payment: the amount on the pay page, the number of people, the disclaimer check and
 * how a WeChat payment ends. Login, reaching home, text waits, toasts and the lesson answer all
 * come from TMCoachTestSupport helpers. One test goes from home through the lesson detail to the
 * pay page and on to a WeChat order. The other starts the pay page with its extras and gives a
 * signup answer whose fee differs from the amount shown.
 */
package com.dortefen.jiansport.view.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.utils.TMSkipUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dortefen.jiansport.moudle.coach.TMCoachTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMZhiFuFromLessonActivityTest {

    @Test
    public void buyingALessonForTwoSignsUpTwoAndWeChatAnswersUnpaid() throws Exception {
        TMAppRunner app = new TMAppRunner();
        login("88", false);
        app.server.answerObject("/tmLessonController/getLesson", LESSON);
        app.server.answerObject("/tmLessonSignupController/postLessonSignupFee",
                "{\"totalFee\":\"68000\",\"fee\":\"68000\",\"subFee\":\"0\",\"canDiscountList\":[]}");
        app.server.answerObject("/tmLessonSignupController/postLessonSignup", "{\"outTradeNo\":\"T501\",\"fee\":\"68000\"}");
        app.server.answerObject("/tmWxPayController/getAppUnifiedOrderAndSign",
                "{\"appId\":\"wx1\",\"nonceStr\":\"n\",\"timeStamp\":\"1\",\"partnerId\":\"p\",\"prepayId\":\"pp\",\"packageStr\":\"Sign=WXPay\",\"sign\":\"s\"}");
        Activity home = home(app);
        // Jump type "39" with id "501" opens the detail of lesson 501 from home.
        TMSkipUtils.skip("39", "501", "0", home);
        Activity detail = app.follow(home, 5000);
        assertTrue(waitText(app, detail, "立即预约", 5000));
        clickGap(app);
        drain(detail);
        detail.findViewById(R.id.lesson_detail_normal_bottom_affirm_text).performClick();
        Activity pay = app.follow(detail, 5000);
        assertEquals(TMZhiFuFromLessonActivity.class, pay.getClass());
        // totalFee 68000 is in fen: 68000 / 100 = 680 on the button.
        assertTrue(waitText(app, pay, "确认支付680", 3000));
        // two people: the fee request and the order carry the number chosen
        clickGap(app);
        // The plus button raises the count to 2, which makes the page ask for the fee again with
        // buyNum 2.
        pay.findViewById(R.id.pay_select_num_jia_text).performClick();
        app.idleUntil(() -> "2".equals(app.server.lastRequest("/tmLessonSignupController/postLessonSignupFee").param("buyNum")), 3000);

        // the disclaimer must be agreed first
        pay.findViewById(R.id.zhifu_affirm_text).performClick();
        // Without agreement no order is made, and the toast names the disclaimer to read.
        assertEquals("请阅读并同意《简动平台运动注意事项及免责声明》", toast(app));
        pay.findViewById(R.id.class_detail_duihao_rl).performClick();
        pay.findViewById(R.id.zhifu_affirm_text).performClick();
        // Agreeing and confirming places the signup and then the WeChat order; the payment ends
        // unpaid, so the page finishes.
        app.idleUntil(() -> pay.isFinishing(), 8000);
        assertEquals("501", app.server.lastRequest("/tmLessonSignupController/postLessonSignup").param("lessonId"));
        assertEquals("2", app.server.lastRequest("/tmLessonSignupController/postLessonSignup").param("buyNum"));
        // The payment result is told by toast, and the signup carried lesson 501 and the 2 people
        // chosen.
        assertEquals("支付失败", toast(app));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aServerFeeUnlikeTheAmountShownEndsTheLoadingWithPaymentFailed() throws Exception {
        TMAppRunner app = new TMAppRunner();
        login("88", false);
        app.server.answerObject("/tmClickRecordController/postClickRecord", "{}");
        app.server.answerObject("/tmLessonSignupController/postLessonSignup", "{\"outTradeNo\":\"T502\",\"fee\":\"60000\"}");
        // Only the extras the pay page reads are given: lesson 501, a fee of 68000 shown as 680,
        // and at most 5 people.
        Activity pay = app.start(new Intent(RuntimeEnvironment.getApplication(), TMZhiFuFromLessonActivity.class)
                .putExtra("Para_LessonId", "501").putExtra("Para_Pay_Total_Fee", "68000")
                .putExtra("Para_NeedPayFee", "68000").putExtra("Para_Show_Max_Num", "5"));
        // The disclaimer is agreed first, so the confirm click goes straight to the signup.
        pay.findViewById(R.id.class_detail_duihao_rl).performClick();
        pay.findViewById(R.id.zhifu_affirm_text).performClick();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmLessonSignupController/postLessonSignup") != null, 5000));
        // Extra time for the signup answer to be handled after the request is seen.
        app.idleUntil(() -> false, 500);
        // 680 shown, 600 asked by the server: no WeChat order, the loading goes and the user is told
        PopupWindow loading = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup is the loading view the confirm click showed, and it must be closed by
        // now.
        assertTrue(loading instanceof TMRequestDataLoadView);
        assertFalse(loading.isShowing());
        assertEquals("支付失败", toast(app));
        // With 60000 asked against the 68000 shown, no WeChat order is requested.
        assertNull(app.server.lastRequest("/tmWxPayController/getAppUnifiedOrderAndSign"));
    }
}
