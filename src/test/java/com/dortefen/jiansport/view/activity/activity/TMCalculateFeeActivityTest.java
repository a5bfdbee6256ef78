/*
 * Checks the parent-and-child sign-up path for an activity with signupWays 3 and two priced
 * groups. The sign-up button opens TMCalculateFeeActivity, which keeps head counts and the total.
 * That screen passes both to the form through its intent, and the form shows one name row per
 * person and then opens the pay screen. The test verifies that the fee request and the later
 * sign-up carry the same options, with per-group counts and names. group builds the JSON of one
 * sign-up group for a people type.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromActivityActivity;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;
import com.dortefen.server.BackendStandIn;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;

import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.activity;
import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.logIn;
import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.quote;
import static com.dortefen.jiansport.view.activity.activity.TMBaoMingActivityTest.firstEdit;
import static com.dortefen.jiansport.view.activity.activity.TMBaoMingActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMCalculateFeeActivityTest {

    /**
     * One group for peopleType, with a required name field (id field1) and a single fee row: fee
     * in cents, num 1, nowUserNum 0 and 20 places.
     */
    static String group(String peopleType, String title, String fee) {
        return "{\"peopleType\":\"" + peopleType + "\",\"inputOptList\":[{\"id\":\"field1\",\"title\":\"姓名\","
                + "\"prompt\":\"请输入姓名\",\"errorMsg\":\"请输入姓名\",\"required\":\"1\",\"verification\":\"nonNempty\",\"type\":\"1\"}],"
                + "\"signupFeeList\":[{\"feeType\":\"2\",\"title\":\"" + title + "\",\"fee\":\"" + fee + "\",\"num\":\"1\","
                + "\"nowUserNum\":\"0\",\"maxSignUpNum\":\"20\"}],\"signupUserList\":[]}";
    }

    @Test
    public void parentAndChildSignupTotalsTheFeesPerHeadAndPassesThemOn() throws Exception {
        TMAppRunner app = new TMAppRunner();
        logIn("300");
        // sign-up way "3" (parent and child): a parent pays 30 yuan, a child 10 yuan
        String options = "[" + group("1", "家长票", "3000") + "," + group("2", "儿童票", "1000") + "]";
        // The replace only takes effect because activity() writes signupWays as "1" in exactly
        // this form.
        String json = activity("101", "亲子羽毛球", "3000", "201").replace("\"signupWays\":\"1\"", "\"signupWays\":\"3\"");
        // Swaps the whole signupOptions value. The text from the signupOptions key up to the comma
        // before status is replaced, which relies on activity() writing status right after
        // signupOptions.
        json = json.substring(0, json.indexOf("\"signupOptions\":")) + "\"signupOptions\":" + quote(options)
                + json.substring(json.indexOf(",\"status\":"));
        app.server.answerObject("/tmActivityController/getActivityDetal", json);
        Activity detail = app.start(new Intent(RuntimeEnvironment.getApplication(), TMActivityDetailActivity.class)
                .putExtra("Para_ActivityId", "101").putExtra("Para_Page_Type", "1"));
        app.idleUntil(() -> TMAppRunner.texts(detail).contains("报名中"), 8000);
        detail.findViewById(R.id.activity_detail_baoming_text).performClick();
        // signupWays 3 makes the sign-up button open the fee screen rather than the form.
        Activity fee = app.follow(detail, 3000);
        assertEquals(TMCalculateFeeActivity.class, fee.getClass());
        // The screen starts with one parent and one child: 3000 + 1000 cents = 4000, shown as 40
        // for 2 people.
        assertTrue(TMAppRunner.texts(fee).contains("40"));
        assertTrue(TMAppRunner.texts(fee).contains("(共2人)"));

        // Adds a parent: 2 × 3000 + 1 × 1000 = 7000 cents, shown as 70 for 3 people.
        fee.findViewById(R.id.people_type1_jia_text).performClick();
        app.idleUntil(() -> TMAppRunner.texts(fee).contains("(共3人)"), 2000);
        assertTrue(TMAppRunner.texts(fee).contains("70"));

        fee.findViewById(R.id.culcalate_fee_next_text).performClick();
        Activity form = app.follow(fee, 3000);
        assertEquals(TMBaoMingActivity.class, form.getClass());
        Intent sent = form.getIntent();
        assertEquals("2", sent.getStringExtra("Para_Page_Type"));
        // The total is passed on in cents, 7000, and compared as a double so that both 7000 and
        // 7000.0 pass.
        assertEquals(7000.0, Double.parseDouble(sent.getStringExtra("Para_Pay_Total_Fee")), 0.001);
        // Head counts per group are passed on as text: two parents and one child.
        assertEquals("2", sent.getStringExtra("Para_PeopleType1Num"));
        assertEquals("1", sent.getStringExtra("Para_PeopleType2Num"));

        // one form row per person (two parents, then the child); each gets a name, and the form is sent
        app.server.answerObject("/tmActivitySignupController/postSignupActivityFee", "{\"fee\":\"7000\"}");
        ViewGroup list = form.findViewById(R.id.baoming_listview);
        // The rows are built after the form opens, so the test waits until all three are present.
        app.idleUntil(() -> list.getChildCount() == 3, 3000);
        String[] names = {"张爸爸", "张妈妈", "张小宝"};
        // Each row's first EditText is its name field; the rows follow the group order.
        for (int i = 0; i < names.length; i++) type(firstEdit(list.getChildAt(i)), names[i]);
        form.findViewById(R.id.baoming_affirm_text).performClick();
        app.advance(200);
        Activity pay = app.follow(form, 5000);
        assertEquals(TMZhiFuFromActivityActivity.class, pay.getClass());
        BackendStandIn.Request r = app.server.lastRequest("/tmActivitySignupController/postSignupActivityFee");
        assertEquals("101", r.param("activityId"));
        assertEquals("300", r.param("userId"));
        // The posted options decode into the two groups in order, parents first, then the child.
        TMSignupOptionsVo[] o = new Gson().fromJson(URLDecoder.decode(r.param("signupOptions"), "UTF-8"), TMSignupOptionsVo[].class);
        assertEquals("2", o[0].getSignupFeeList().get(0).getNum());
        assertEquals("1", o[1].getSignupFeeList().get(0).getNum());
        // field1 is the name field's id from group(), so the typed names land there: two under the
        // parent group and one under the child.
        assertEquals("张爸爸", o[0].getSignupUserList().get(0).getField1());
        assertEquals("张妈妈", o[0].getSignupUserList().get(1).getField1());
        assertEquals("张小宝", o[1].getSignupUserList().get(0).getField1());
        // The pay screen shows the 7000-cent total as 70.
        assertTrue(TMAppRunner.texts(pay).contains("70"));
        assertTrue(TMAppRunner.texts(pay).contains("确认支付70元"));

        // paying (WeChat, the default) posts the sign-up itself with everyone on it
        app.server.answerObject("/tmActivitySignupController/postActivitySignup", "{\"outTradeNo\":\"T101\"}");
        app.server.answerObject("/tmWxPayController/getAppUnifiedOrderAndSign", "{\"appId\":\"wx1\",\"partnerId\":\"p1\","
                + "\"prepayId\":\"pp1\",\"packageStr\":\"Sign=WXPay\",\"nonceStr\":\"n1\",\"timeStamp\":\"1\",\"sign\":\"s1\"}");
        pay.findViewById(R.id.zhifu_affirm_text).performClick();
        // Once the pay request exists, the sign-up post that supplied its T101 trade number has
        // already been made.
        app.idleUntil(() -> app.server.lastRequest("/tmWxPayController/getAppUnifiedOrderAndSign") != null, 5000);
        BackendStandIn.Request s = app.server.lastRequest("/tmActivitySignupController/postActivitySignup");
        assertEquals("101", s.param("activityId"));
        assertEquals("300", s.param("userId"));
        // The sign-up carries exactly the options the fee request sent.
        assertEquals(URLDecoder.decode(r.param("signupOptions"), "UTF-8"), URLDecoder.decode(s.param("signupOptions"), "UTF-8"));
        assertEquals("T101", app.server.lastRequest("/tmWxPayController/getAppUnifiedOrderAndSign").param("outTradeNo"));
    }
}
