/*
 * Walks the sign-up form TMBaoMingActivity through its outcomes under Robolectric, each test
 * setting answers on app.server before the screens ask. openDetail and openForm reach the form the
 * way a user does, from the detail screen's sign-up button. firstEdit and type fill its first
 * field. The tests cover a missing required field and an unpaid order reopened with no sign-up
 * options. They also cover a free activity that signs up at once and then builds an invitation.
 * The last covers a paid activity that goes to the pay screen, which posts the sign-up and then
 * the pay request with the returned trade number.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.view.activity.TMActivitySuccessActivity;
import com.dortefen.jiansport.view.activity.TMInvitationActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineDingDanActivity;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromActivityActivity;
import com.dortefen.server.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.activity;
import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.logIn;
import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMBaoMingActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        // Skipped when the runner was never built.
        if (app != null) app.close();
    }

    /** The detail page the list opens, loaded with the served activity (no album pictures yet). */
    static Activity openDetail(TMAppRunner app, String feeCents) throws Exception {
        // The fee of the served activity decides what follows the form in these tests: "0" leads
        // to a confirmation dialog and the success screen, "3000" to the pay screen.
        app.server.answerObject("/tmActivityController/getActivityDetal", activity("101", "周末羽毛球约战", feeCents, "201"));
        // An empty album list, so the detail screen's album request gets a valid answer with no
        // pictures.
        app.server.answerObject("/tmActivityAlbumController/getActivityAlbumList", "{\"tmRespActivityAlbumVOList\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TMActivityDetailActivity.class)
                .putExtra("Para_ActivityId", "101").putExtra("Para_Page_Type", "1");
        Activity detail = app.start(intent);
        // Waits until the served sign-up state is shown, so the sign-up button acts on a loaded
        // activity.
        app.idleUntil(() -> TMAppRunner.texts(detail).contains("报名中"), 8000);
        return detail;
    }

    static Activity openForm(TMAppRunner app, String feeCents) throws Exception {
        Activity detail = openDetail(app, feeCents);
        // For this single-group activity the button leads straight to the form. With signupWays 3
        // it opens TMCalculateFeeActivity instead, as TMCalculateFeeActivityTest shows.
        detail.findViewById(R.id.activity_detail_baoming_text).performClick();
        Activity form = app.follow(detail, 3000);
        // Fails here rather than later if the button opened some other screen.
        assertEquals(TMBaoMingActivity.class, form.getClass());
        return form;
    }

    static EditText firstEdit(View v) {
        // Depth-first; returns the first EditText under v, or null. In the form's list this is the
        // first row's name field.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Types into a form field the way a user does: focus, text (the row keeps it when focus leaves). */
    static void type(EditText edit, String text) {
        edit.requestFocus();
        edit.setText(text);
    }

    @Test
    public void anEmptyRequiredFieldIsToldAndNothingIsSent() throws Exception {
        app = new TMAppRunner();
        logIn("300");
        app.server.answerObject("/tmClickRecordController/postClickRecord", "{}");
        Activity form = openForm(app, "0");
        // Affirm is pressed with the required name field still empty.
        form.findViewById(R.id.baoming_affirm_text).performClick();
        // advance moves the clock 200 ms; idling with a condition that never holds then lets
        // pending work run for 300 ms before the asserts look.
        app.advance(200);
        app.idleUntil(() -> false, 300);
        // The toast carries the text the served options give for the name field.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // Validation stopped everything: no confirmation dialog opened, and neither the sign-up
        // nor the fee request went out.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(app.server.lastRequest("/tmActivitySignupController/postActivitySignup"));
        assertNull(app.server.lastRequest("/tmActivitySignupController/postSignupActivityFee"));
    }

    @Test
    public void anUnpaidOrderWithNoSignUpOptionsIsToldAndTheFormCloses() throws Exception {
        app = new TMAppRunner();
        logIn("300");
        // an unpaid order whose sign-up record comes back with no sign-up options ("[]")
        String order = with(activity("101", "周末羽毛球约战", "3000", "201"), "fromTo", "activity-unpaid");
        app.server.answerObject("/tmOrderController/getOrderList", "{\"tmResOrderVOList\":[" + order + "]}");
        // The sign-up record is the same order with signupOptions set to the string "[]", so the
        // form has no groups to show.
        app.server.answerObject("/tmActivitySignupController/getActivitySignupUser", with(order, "signupOptions", "[]"));
        Activity orders = app.start(new Intent(RuntimeEnvironment.getApplication(), TMMineDingDanActivity.class));
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(orders).contains("周末羽毛球约战"), 8000));
        // The first order item's top-right button, confirmed with the dialog's yes button, reopens
        // the sign-up form for that order.
        orders.findViewById(R.id.dingdan_item_top_right_btn_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Activity form = app.follow(orders, 5000);
        assertEquals(TMBaoMingActivity.class, form.getClass());
        // The form shows this toast and is already finishing, having sent neither request.
        assertEquals("抱歉出错了-- 1", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertNull(app.server.lastRequest("/tmActivitySignupController/postSignupActivityFee"));
        assertNull(app.server.lastRequest("/tmActivitySignupController/postActivitySignup"));
    }

    @Test
    public void freeActivitySignsUpWithoutPaying() throws Exception {
        app = new TMAppRunner();
        logIn("300");
        app.server.answerObject("/tmActivitySignupController/postActivitySignup", "{\"outTradeNo\":\"\"}");
        Activity form = openForm(app, "0");
        // Fills the only required field so that validation passes.
        type(firstEdit(form.findViewById(R.id.baoming_listview)), "张三");
        form.findViewById(R.id.baoming_affirm_text).performClick();
        app.advance(200);
        // For the free activity, affirm opens a confirmation dialog; the sign-up is posted after
        // its yes button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.yes).performClick();
        Activity success = app.follow(form, 5000);
        assertEquals(TMActivitySuccessActivity.class, success.getClass());
        BackendStandIn.Request r = app.server.lastRequest("/tmActivitySignupController/postActivitySignup");
        assertEquals("101", r.param("activityId"));
        assertEquals("300", r.param("userId"));
        // signupOptions is sent URL-encoded, so it is decoded before looking for the typed name.
        assertTrue(URLDecoder.decode(r.param("signupOptions"), "UTF-8").contains("张三"));
        // No fee request was made for the free activity.
        assertNull(app.server.lastRequest("/tmActivitySignupController/postSignupActivityFee"));

        // the invitation opens once the QR picture of the share link (from the app settings) has come
        new TMRequestUtil().getAppSetData(new WYRequestData(), null);
        app.idleUntil(() -> !TMAppConfig.getInstance().getActivityShareUrl("101", "300").isEmpty(), 5000);
        // The invite list is answered before the click, so the invitation screen's request finds
        // it.
        app.server.answerObject("/tmActivityController/getActivityInviteList",
                "{\"tmRespActivityInviteVOList\":[{\"activityInviteId\":\"1\",\"title\":\"邀请函\",\"img\":\"invite_1.png\"}]}");
        success.findViewById(R.id.release_success_create_invitation_text).performClick();
        Activity invitation = app.follow(success, 8000);
        assertEquals(TMInvitationActivity.class, invitation.getClass());
        // The heading joins the served release name with the invitation text.
        app.idleUntil(() -> TMAppRunner.texts(invitation).contains("羽球小王 邀请您参加活动"), 8000);
        // The QR request's content is the share link: the activity page with activityId 101 and
        // the signed-in user 300 as referrer.
        assertTrue(URLDecoder.decode(app.server.lastRequest("/tmQrCodeController/getQrCode").param("content"), "UTF-8")
                .contains("activity.html?activityId=101&referrerId=300"));
    }

    @Test
    public void paidActivityGoesToThePayScreenWhichAnswersUnpaid() throws Exception {
        app = new TMAppRunner();
        logIn("300");
        // The fee answer 3000 is in cents, so the pay screen below shows 30 yuan.
        app.server.answerObject("/tmActivitySignupController/postSignupActivityFee", "{\"fee\":\"3000\"}");
        // The sign-up answer's outTradeNo T101 is what the pay request must carry later.
        app.server.answerObject("/tmActivitySignupController/postActivitySignup", "{\"outTradeNo\":\"T101\"}");
        app.server.answerObject("/tmWxPayController/getAppUnifiedOrderAndSign", "{\"appId\":\"wx1\",\"partnerId\":\"p1\","
                + "\"prepayId\":\"pp1\",\"packageStr\":\"Sign=WXPay\",\"nonceStr\":\"n1\",\"timeStamp\":\"1\",\"sign\":\"s1\"}");
        Activity form = openForm(app, "3000");
        type(firstEdit(form.findViewById(R.id.baoming_listview)), "张三");
        form.findViewById(R.id.baoming_affirm_text).performClick();
        app.advance(200);
        // Unlike the free path, no dialog is clicked: affirm leads straight to the pay screen.
        Activity pay = app.follow(form, 5000);
        assertEquals(TMZhiFuFromActivityActivity.class, pay.getClass());
        // The fee request was made with the activity id before the pay screen opened.
        assertEquals("101", app.server.lastRequest("/tmActivitySignupController/postSignupActivityFee").param("activityId"));
        assertTrue(TMAppRunner.texts(pay).contains("确认支付30元"));
        // Confirming payment posts the sign-up, with payFromTo 2, and then the pay request
        // carrying the returned T101.
        pay.findViewById(R.id.zhifu_affirm_text).performClick();
        // Idles until the pay screen finishes, for at most five seconds.
        app.idleUntil(() -> pay.isFinishing(), 5000);
        assertEquals("2", app.server.lastRequest("/tmActivitySignupController/postActivitySignup").param("payFromTo"));
        assertEquals("T101", app.server.lastRequest("/tmWxPayController/getAppUnifiedOrderAndSign").param("outTradeNo"));
        assertTrue(pay.isFinishing());
        // The pay screen closes without starting any other screen, so no success page follows.
        assertNull(org.robolectric.Shadows.shadowOf(pay).getNextStartedActivity());
    }
}
