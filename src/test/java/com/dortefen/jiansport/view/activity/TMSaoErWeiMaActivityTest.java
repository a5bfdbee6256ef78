/*
 * Runs the venue manager's QR scan end to end. A web page served from test resources asks for a
 * scan, TMSaoErWeiMaActivity opens CaptureActivity, and the scanned text is typed into the capture
 * screen. scan follows the chain down to the capture screen and then hands each result back up,
 * innermost first. The tests check that a coupon code reaches the page as a JavaScript call and
 * that other codes only raise toasts.
 */
package com.dortefen.jiansport.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.view.activity.web.TMVenueManagerWebActivity;
import com.dortefen.jiansport.view.activity.web.TMWebPage;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR scan: the venue manager's page asks for a scan (android.veScan) → TMSaoErWeiMaActivity → the camera (CaptureActivity). */
@RunWith(RobolectricTestRunner.class)
public class TMSaoErWeiMaActivityTest {

    /**
     * Kept in a field so closeScreens can close the screens even after a failed assertion.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /** The venue manager's platform, as the splash opens it for a venue boss. */
    static TMVenueManagerWebActivity openVenueManager(TMAppRunner app) throws Exception {
        // The page URL is built on app.server's base URL, so the page loads from the directory
        // given to the runner.
        TMAppRunner.loginAs("7", "场馆老板", "13800000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TMVenueManagerWebActivity.class);
        intent.putExtra("Para_Web_Url", app.server.getBaseUrl() + "/web/venue_manager.html?userId=7&venueId=3");
        intent.putExtra("Para_Page_Title", "场馆管理平台");
        return (TMVenueManagerWebActivity) app.start(intent);
    }

    /** The page's 扫码核销: the scan screen, the camera reads code, and each screen goes back with its result. */
    static void scan(TMAppRunner app, TMVenueManagerWebActivity manager, String code) throws Exception {
        // Camera permission is granted first, so the scan screen goes straight on to the capture
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TMWebPage.call(manager.tmBaseX5WebView, "veScan");
        Activity scan = app.follow(manager, 3000);
        assertTrue(scan instanceof TMSaoErWeiMaActivity);
        Activity camera = app.follow(scan, 3000);
        assertTrue(camera instanceof CaptureActivity);

        // The capture screen's content holds an EditText at child 0 and a confirm Button at child
        // 1; typing and clicking gives it the scanned text.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(code);
        ((Button) root.getChildAt(1)).performClick();
        // The capture screen's result goes to the scan screen first, then the scan screen's own
        // result goes to the manager, in the same order the screens opened.
        backWithResult(scan, camera);
        backWithResult(manager, scan);
    }

    static void backWithResult(Activity to, Activity from) {
        assertTrue(from.isFinishing());
        // The finished screen's own intent serves as the request intent, along with its result
        // code and result intent.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void scannedCouponCodeGoesToTheVenuePage() throws Exception {
        app = new TMAppRunner(new File("src/test/resources/data/web").getAbsoluteFile());
        TMVenueManagerWebActivity manager = openVenueManager(app);
        assertTrue(TMWebPage.loaded(manager.tmBaseX5WebView).startsWith(app.server.getBaseUrl() + "/web/venue_manager.html?userId=7&venueId=3"));

        scan(app, manager, "JianSport_coupon_ABC12");
        // The "JianSport_coupon_" prefix is stripped, so "JianSport_coupon_ABC12" becomes the call
        // veScanGetSaleCoupon('ABC12').
        assertEquals("javascript:veScanGetSaleCoupon('ABC12')", TMWebPage.loaded(manager.tmBaseX5WebView));
    }

    @Test
    public void otherCodesAreRefused() throws Exception {
        app = new TMAppRunner(new File("src/test/resources/data/web").getAbsoluteFile());
        TMVenueManagerWebActivity manager = openVenueManager(app);
        scan(app, manager, "https://example.com/x");
        // A code without the prefix is refused with this toast.
        assertTrue(toast(app, "抱歉您扫描的不是简动的二维码"));
        scan(app, manager, "JianSport_coupon_AB_12");
        // A prefixed code with another underscore after it, "AB_12", gets a different toast.
        assertTrue(toast(app, "请重新尝试_卡券未识别...1"));
        // Neither code led to a javascript: call; the page is still on its http URL.
        assertTrue(TMWebPage.loaded(manager.tmBaseX5WebView).startsWith("http"));
    }

    static boolean toast(TMAppRunner app, String text) {
        // Moves the clock 100 ms on each check, so that toasts posted with a delay still appear
        // within the 5 s wait.
        return app.idleUntil(() -> {
            app.advance(100);
            return text.equals(ShadowToast.getTextOfLatestToast());
        }, 5000);
    }
}
