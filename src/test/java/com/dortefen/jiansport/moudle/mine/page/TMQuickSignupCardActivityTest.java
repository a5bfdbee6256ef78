/*
 * Covers the quick sign-up card and the venue keys reached from the mine tab, on a 360dp by 1400dp
 * screen. The card test checks that the form is filled from the user info answer. It also checks
 * that an impossible ID birth date or a short phone number is refused with a toast and no update
 * request, and that a valid submit closes the card and sends name, phone and userId. The keys test
 * checks that the served facility appears with its key labels and that the list is requested for
 * the logged-in user.
 */
package com.dortefen.jiansport.moudle.mine.page;

import android.app.Activity;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.dortefen.jiansport.view.activity.venue.TMVenueTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 我的 → 报名卡 (quick sign-up card), and 设置 → 场馆钥匙. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TMQuickSignupCardActivityTest {

    /**
     * Kept in a field so that closeScreens can close it after each test, even when an assert has
     * failed.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void theSignupCardShowsTheUserAndSavesWhatIsTyped() throws Exception {
        app = new TMAppRunner();
        login("74");
        app.server.answerObject("/tmUserController/getUserInfo", "{\"userId\":\"74\",\"userName\":\"李四\",\"phoneNum\":\"13800000000\"}");
        app.server.answerObject("/tmUserController/postUpdateUserInfo", "{\"userId\":\"74\",\"name\":\"李小四\",\"phoneNum\":\"13912345678\"}");
        Activity home = home(app);
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        // Waits the full 300 ms for the mine tab to build before its rows are clicked.
        app.idleUntil(() -> false, 300);

        home.findViewById(R.id.mine_f_baomingka_rl).performClick();
        Activity card = app.follow(home, 5000);
        assertTrue(card instanceof TMQuickSignupCardActivity);
        // The name field is filled from the served userName.
        assertTrue(app.idleUntil(() -> "李四".equals(((EditText) card.findViewById(R.id.quick_baoming_ka_name_edt)).getText().toString()), 5000));

        // an ID number with a birth date that does not exist (19900230) is refused before anything is sent
        EditText idNum = card.findViewById(R.id.quick_baoming_ka_idnum_edt);
        // Eighteen characters whose birth date part, 19900230, is not a real date; the refusal
        // shows that the right length alone is not enough.
        idNum.setText("110101199002301234");
        clickText(card, "提交");
        assertEquals("请输入正确的身份证号", toast());
        assertFalse(card.isFinishing());
        // Cleared here; the final submit below goes through with the ID field empty.
        idNum.setText("");

        // a wrong phone number is refused before anything is sent
        ((EditText) card.findViewById(R.id.quick_baoming_ka_phone_edt)).setText("1391234");
        clickText(card, "提交");
        assertEquals("请输入正确的手机号", toast());
        // Neither refusal sent an update request.
        assertNull(app.server.lastRequest("/tmUserController/postUpdateUserInfo"));

        ((EditText) card.findViewById(R.id.quick_baoming_ka_name_edt)).setText("李小四");
        ((EditText) card.findViewById(R.id.quick_baoming_ka_phone_edt)).setText("13912345678");
        clickText(card, "提交");
        // A valid submit closes the card at once, and the request is awaited afterwards.
        assertTrue(card.isFinishing());
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmUserController/postUpdateUserInfo") != null, 5000));
        // The form's name goes out as userName.
        assertEquals("李小四", app.server.lastRequest("/tmUserController/postUpdateUserInfo").param("userName"));
        assertEquals("13912345678", app.server.lastRequest("/tmUserController/postUpdateUserInfo").param("phoneNum"));
        assertEquals("74", app.server.lastRequest("/tmUserController/postUpdateUserInfo").param("userId"));
    }

    @Test
    public void venueKeysFromTheSettings() throws Exception {
        app = new TMAppRunner();
        login("74");
        app.server.answerObject("/tmFacilityController/getVenueFacilityList", "{\"tmResFacilityList\":[{\"venueTitle\":\"星河羽毛球馆\","
                + "\"facilityType\":\"1\",\"facilityState\":\"1\",\"facilityTitle\":\"A-017\",\"getOutTimeForMat\":\"09:30\"}]}");
        Activity home = home(app);
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        // The same 300 ms wait before the settings row is clicked.
        app.idleUntil(() -> false, 300);
        home.findViewById(R.id.mine_f_set_rl).performClick();
        Activity set = app.follow(home, 5000);
        set.findViewById(R.id.set_venue_key_rl).performClick();
        Activity keys = app.follow(set, 5000);
        assertTrue(keys instanceof TMVenueKeyActivity);
        assertTrue(waitText(app, keys, "A-017", 5000));
        // With facilityType and facilityState both 1, the row is expected to show these two
        // labels.
        assertTrue(TMAppRunner.texts(keys).contains("钥匙"));
        assertTrue(TMAppRunner.texts(keys).contains("已领取"));
        // The facility list is requested for the logged-in user.
        assertEquals("74", app.server.lastRequest("/tmFacilityController/getVenueFacilityList").param("userId"));
    }
}
