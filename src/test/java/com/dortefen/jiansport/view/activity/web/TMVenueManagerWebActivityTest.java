/*
 * Tests the 提现 call from the venue platform page. The page script's vePayment is simulated through
 * TMWebPage. The app then asks the server for the user's fee and frozen fee, and it opens the
 * withdrawal screen only when the free amount comes to at least one yuan; otherwise it shows a
 * toast. The server is answered twice, once below the one-yuan line and once above it.
 */
package com.dortefen.jiansport.view.activity.web;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.view.activity.wallet.TMMerchantTiXianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The venue platform's 提现 (android.vePayment): withdrawal opens only for at least one yuan above the frozen money. */
@RunWith(RobolectricTestRunner.class)
public class TMVenueManagerWebActivityTest {

    @Test
    public void paymentOpensWithdrawalOnlyWhenAtLeastOneYuanIsFree() throws Exception {
        // Only a local here, so no @After closes this runner.
        TMAppRunner app = new TMAppRunner(new File("src/test/resources/data/web").getAbsoluteFile());
        TMAppRunner.loginAs("7", "场馆老板", "13800000000");
        // The venue manager reads its url from Para_Web_Url and its title from Para_Page_Title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TMVenueManagerWebActivity.class)
                .putExtra("Para_Web_Url", app.server.getBaseUrl() + "/web/venue_manager.html?userId=7&venueId=3")
                .putExtra("Para_Page_Title", "场馆管理平台");
        TMVenueManagerWebActivity manager = (TMVenueManagerWebActivity) app.start(intent);

        // 2.50 of which 2.00 frozen: 0.50 free
        app.server.answerObject("/tmUserController/getUserFeeDetail", "{\"fee\":\"250\",\"frozenFee\":\"200\"}");
        // vePayment takes no arguments, so it is matched as the bridge method of that name with
        // arity zero.
        TMWebPage.call(manager.tmBaseX5WebView, "vePayment");
        // Polls for up to 5 s; a true result means the toast appeared. Worked example: 250 − 200 =
        // 50 hundredths, or 0.50 yuan free, which is under 100 and so refused.
        assertTrue(app.idleUntil(() -> {
            // Moves the runner's clock on every poll, so that work the app posts with a delay gets
            // to run before the toast is checked.
            app.advance(100);
            return "您的可提现金额不足一元,不可提现".equals(ShadowToast.getTextOfLatestToast());
        }, 5000));
        // The fee request carries the logged-in user's id, 7.
        assertEquals("7", app.server.lastRequest("/tmUserController/getUserFeeDetail").param("userId"));

        // 3.50 of which 2.00 frozen: 1.50 free
        app.server.answerObject("/tmUserController/getUserFeeDetail", "{\"fee\":\"350\",\"frozenFee\":\"200\"}");
        TMWebPage.call(manager.tmBaseX5WebView, "vePayment");
        // With enough free money the call starts TMMerchantTiXianActivity instead of showing a
        // toast.
        Activity next = app.follow(manager, 5000);
        assertTrue(next instanceof TMMerchantTiXianActivity);
    }
}
