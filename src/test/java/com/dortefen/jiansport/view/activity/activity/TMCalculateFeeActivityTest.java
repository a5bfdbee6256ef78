package com.dortefen.jiansport.view.activity.activity;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.activity;
import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.logIn;
import static com.dortefen.jiansport.view.activity.activity.TMActivityTestData.quote;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMCalculateFeeActivityTest {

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
        String json = activity("101", "亲子羽毛球", "3000", "201").replace("\"signupWays\":\"1\"", "\"signupWays\":\"3\"");
        json = json.substring(0, json.indexOf("\"signupOptions\":")) + "\"signupOptions\":" + quote(options)
                + json.substring(json.indexOf(",\"status\":"));
        app.server.answerObject("/tmActivityController/getActivityDetal", json);
        Activity detail = app.start(new Intent(RuntimeEnvironment.getApplication(), TMActivityDetailActivity.class)
                .putExtra("Para_ActivityId", "101").putExtra("Para_Page_Type", "1"));
        app.idleUntil(() -> TMAppRunner.texts(detail).contains("报名中"), 8000);
        detail.findViewById(R.id.activity_detail_baoming_text).performClick();
        Activity fee = app.follow(detail, 3000);
        assertEquals(TMCalculateFeeActivity.class, fee.getClass());
        assertTrue(TMAppRunner.texts(fee).contains("40"));
        assertTrue(TMAppRunner.texts(fee).contains("(共2人)"));

        fee.findViewById(R.id.people_type1_jia_text).performClick();
        app.idleUntil(() -> TMAppRunner.texts(fee).contains("(共3人)"), 2000);
        assertTrue(TMAppRunner.texts(fee).contains("70"));

        fee.findViewById(R.id.culcalate_fee_next_text).performClick();
        Activity form = app.follow(fee, 3000);
        assertEquals(TMBaoMingActivity.class, form.getClass());
        Intent sent = form.getIntent();
        assertEquals("2", sent.getStringExtra("Para_Page_Type"));
        assertEquals(7000.0, Double.parseDouble(sent.getStringExtra("Para_Pay_Total_Fee")), 0.001);
        assertEquals("2", sent.getStringExtra("Para_PeopleType1Num"));
        assertEquals("1", sent.getStringExtra("Para_PeopleType2Num"));
    }
}
