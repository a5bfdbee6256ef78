/*
 * Checks, under Robolectric, that a long press on an image inside TMX5WebActivity opens the
 * CustomDialog picture menu. Once the picture has been requested from app.server, the menu gains
 * the QR entry as its fourth item. The test logs in, prepares mounted storage and permissions, and
 * opens the web screen on a page from app.server. It then sets an image hit test result on the
 * WebView, long-presses, and reads the menu's list adapter.
 */
package com.dortefen.jiansport.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView.HitTestResult;
import android.widget.ListView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.webErweiMaShiBie.widget.CustomDialog;
import com.dortefen.jiansport.view.activity.web.TMWebPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A long press on a picture of the page: the picture menu, and 识别图中二维码 when the picture (from the backend) is a QR code. */
@RunWith(RobolectricTestRunner.class)
public class TMX5WebActivityTest {

    @Test
    public void longPressOnAQrPictureOffersToReadIt() throws Exception {
        // The runner is built over this resource folder, and the page and picture URLs used below
        // are requested from app.server. The path is made absolute so it does not depend on the
        // working directory.
        TMAppRunner app = new TMAppRunner(new File("src/test/resources/data/web").getAbsoluteFile());
        TMAppRunner.loginAs("7", "小明", "13800000000");
        // a phone with its storage (the picture is saved there) and the permissions the page asks for
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Reporting storage as mounted is not enough on its own; the root folder must also exist
        // before anything can be written there.
        Environment.getExternalStorageDirectory().mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TMX5WebActivity.class)
                .putExtra("Para_Page_Type", "0")
                .putExtra("Para_Web_Url", app.server.getBaseUrl() + "/web/record.html")
                .putExtra("Para_Page_Title", "运动记录");
        TMX5WebActivity web = (TMX5WebActivity) app.start(intent);
        // startsWith rather than equals, so the check still holds if the loaded URL gains a query
        // or fragment.
        assertTrue(TMWebPage.loaded(web.webView).startsWith(app.server.getBaseUrl() + "/web/record.html"));

        // the finger is on the page's QR picture
        TMWebPage.shadow(web.webView).setHitTestResult(ShadowWebView.createHitTestResult(
                HitTestResult.IMAGE_TYPE, app.server.getBaseUrl() + "/img/lesson_qr.png"));
        TMWebPage.longPress(web.webView);

        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof CustomDialog);
        ListView items = menu.findViewById(R.id.lv_dialog);
        // The first entry is present as soon as the dialog shows; the QR entry is not, which is
        // why the next line waits.
        assertEquals("发送给朋友", items.getAdapter().getItem(0));
        // The fourth item arrives later than the first, so the test idles until the count reaches
        // 4 or ten seconds pass, and fails if that never happens.
        assertTrue(app.idleUntil(() -> items.getAdapter().getCount() == 4, 10000));
        assertEquals("识别图中二维码", items.getAdapter().getItem(3));
        // Proves the picture itself was requested from app.server during the long-press flow.
        assertTrue(app.server.lastRequest("/img/lesson_qr.png") != null);
    }
}
