/*
 * Checks that the QR images the app draws are real codes: each image is decoded with the app's own
 * zxing helper, and the text must match. The first test opens the user's code from the profile
 * page, then refreshes it. The second opens a coupon's code popup from the card list. Both tests
 * sign in as user 7 and answer the needed backend paths before opening the page, because the pages
 * load their data as soon as they open. The fixed phone-sized screen qualifier controls the size
 * the code image is drawn at.
 */
package com.dortefen.jiansport.moudle.user.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.TMQRCodeShowPop;
import com.dortefen.jiansport.expand.webErweiMaShiBie.zxing.DecodeImage;
import com.dortefen.jiansport.moudle.mine.page.TMModificationInforActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineKaQuanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR codes shown: my code (profile page) and a coupon's code, real QR images that decode back (phone-sized screen: my code is the screen width less 310dp). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TMMineQRActivityTest {

    /**
     * Set inside each test and closed after it.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /**
     * Returns null until the view holds a bitmap that decodes, so idleUntil can poll it while the
     * code is still being loaded and drawn.
     */
    static String decoded(ImageView img) {
        if (!(img.getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap b = ((BitmapDrawable) img.getDrawable()).getBitmap();
        // A null result means zxing found no readable code in the bitmap.
        com.google.zxing.Result r = DecodeImage.handleQRCodeFormBitmap(b);
        return r == null ? null : r.getText();
    }

    @Test
    public void myQrCodeShowsTheBackendsCodeAndRefreshes() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("7", "小明", "13800000000");
        app.server.answerObject("/tmUserController/getAuthorizationCode", "{\"userId\":\"7\",\"authorizationCode\":\"880123\"}");
        // Starts the profile page directly rather than going through the home tabs.
        Activity profile = app.start(new Intent(RuntimeEnvironment.getApplication(), TMModificationInforActivity.class));
        profile.findViewById(R.id.perfect_infor_participant_f_mine_qr_rl).performClick();
        Activity qr = app.follow(profile, 3000);
        assertTrue(qr instanceof TMMineQRActivity);

        ImageView img = qr.findViewById(R.id.mine_qr_img);
        assertTrue(app.idleUntil(() -> decoded(img) != null, 10000));
        // The code text is the backend's authorizationCode behind a fixed "JianSport_MyCode_"
        // prefix: 880123 gives "JianSport_MyCode_880123".
        assertEquals("JianSport_MyCode_880123", decoded(img));
        assertTrue(TMAppRunner.texts(qr).contains("880123"));
        assertTrue(TMAppRunner.texts(qr).contains("小明"));
        // The code is requested for the signed-in user's id.
        assertEquals("7", app.server.lastRequest("/tmUserController/getAuthorizationCode").param("userId"));

        // 刷新 asks again and shows the new code
        app.server.answerObject("/tmUserController/getAuthorizationCode", "{\"userId\":\"7\",\"authorizationCode\":\"880456\"}");
        // The answer was changed before the click, so only a new request can produce 880456 in the
        // same ImageView.
        qr.findViewById(R.id.mine_qr_refresh_text).performClick();
        assertTrue(app.idleUntil(() -> "JianSport_MyCode_880456".equals(decoded(img)), 10000));
    }

    @Test
    public void couponCodeShowsAsAQrImageOfTheCode() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("7", "小明", "13800000000");
        // One coupon with costState 2 and authCode K5566; the code button is expected to be
        // visible for this row.
        app.server.answerObject("/tmCouponController/getMyCouponList", "{\"tmResCouponOrderVOList\":[{\"couponId\":\"c9\","
                + "\"couponOrderId\":\"o9\",\"title\":\"健身房周卡\",\"venueTitle\":\"力量健身\",\"isGroup\":\"0\",\"costState\":2,"
                + "\"authCode\":\"K5566\"}]}");
        Activity coupons = app.start(new Intent(RuntimeEnvironment.getApplication(), TMMineKaQuanActivity.class));
        // The list fills after its request returns, so the test waits for the button to exist and
        // be shown before clicking it.
        assertTrue(app.idleUntil(() -> coupons.findViewById(R.id.mine_kaquan_item_code_btn_rl) != null
                && coupons.findViewById(R.id.mine_kaquan_item_code_btn_rl).isShown(), 10000));
        coupons.findViewById(R.id.mine_kaquan_item_code_btn_rl).performClick();

        // The popup is looked up through the application shadow, which records the latest popup
        // shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof TMQRCodeShowPop);
        assertTrue(pop.isShowing());
        assertEquals("K5566", ((TextView) pop.getContentView().findViewById(R.id.tm_class_code_show_pop_class_code_text)).getText().toString());
        // The coupon's code is authCode behind "JianSport_KaQuan_": K5566 gives
        // "JianSport_KaQuan_K5566".
        assertEquals("JianSport_KaQuan_K5566", decoded(pop.getContentView().findViewById(R.id.code_pop_erweima_img)));
    }
}
