/*
 * Robolectric tests for the app's web screens, run with TMAppRunner serving files from the web
 * data folder. recordPageSetting loads the app settings so the record page url template is known.
 * openRecordPage then follows skip "1019" with id 55 into TMOtherX5WebActivity. The tests drive
 * the page's script bridge through TMWebPage.call, the web view client's url override, and
 * activity results, checking what gets loaded, started or requested. Another test starts five
 * other web activities by Intent. The last test checks that a refused pay order closes the loading
 * popup and calls the page's failure function.
 */
package com.dortefen.jiansport.view.activity.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.view.activity.TMLoadH5WebActivity;
import com.dortefen.jiansport.view.activity.TMLoadWebActivity;
import com.dortefen.jiansport.view.activity.TMSaoErWeiMaActivity;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages: the activity record page (skip 1019) from the backend, and its scripts' calls into the app. */
@RunWith(RobolectricTestRunner.class)
public class TMOtherX5WebActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        // The field is null when a test failed before building its runner.
        if (app != null) app.close();
    }

    /**
     * getAbsoluteFile resolves against the JVM's working directory, so the tests expect to run
     * from the module root.
     */
    static final File DATA = new File("src/test/resources/data/web").getAbsoluteFile();

    /** The app's setting for the record page url, fetched the way the splash fetches the settings. */
    public static void recordPageSetting(TMAppRunner app) {
        // The setting is a url template with USERID and ACTIVITYID placeholders. For user 7 and
        // activity 55 the page loads record.html?userId=7&activityId=55 followed by a versionNo
        // parameter, as the first test asserts.
        app.server.answerObject("/tmDdicController/getAppSetData", "{\"ddicMap\":{\"APP_DDIC\":{\"activityRecordListUrl\":{"
                + "\"k\":\"activityRecordListUrl\",\"v\":\"" + app.server.getBaseUrl() + "/web/record.html?userId=USERID&activityId=ACTIVITYID\"}}}}");
        // Issues the settings request directly, for user 7 as in the tests' login, rather than
        // going through the splash screen.
        new TMRequestUtil().getAppSetData(new WYRequestData().setKV("userId", "7"), null);
        app.idleUntil(() -> app.server.lastRequest("/tmDdicController/getAppSetData") != null, 5000);
        // Seeing the request recorded does not mean its answer was handled, so the extra idle lets
        // the stored setting land.
        app.idleUntil(() -> false, 300);
        TMAppConfig.getInstance().cancle();
    }

    /** Opens the record page of activity 55 as a banner or list does (skip 1019). */
    public static TMOtherX5WebActivity openRecordPage(TMAppRunner app) throws Exception {
        // A bare set-up Activity acts as the caller, so the skip's started intent can be followed
        // without building the home screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TMSkipUtils.skip("1019", "55", "", host);
        return (TMOtherX5WebActivity) app.follow(host, 5000);
    }

    @Test
    public void recordPageLoadsFromTheBackendAndItsScriptsOpenTheAppsScreens() throws Exception {
        app = new TMAppRunner(DATA);
        TMAppRunner.loginAs("7", "小明", "13800000000");
        recordPageSetting(app);

        TMOtherX5WebActivity web = openRecordPage(app);
        assertTrue(TMAppRunner.texts(web).contains("运动记录"));
        String url = TMWebPage.loaded(web.webView);
        // The url is passed as the assertion message, so a failure shows what was actually loaded.
        assertTrue(url, url.startsWith(app.server.getBaseUrl() + "/web/record.html?userId=7&activityId=55&versionNo="));
        // The served page itself contains this bridge call, so the test invokes exactly what the
        // page script would.
        assertTrue(TMWebPage.fetch(url).contains("android.appJumpDetails(['1019', '56'])"));

        // 下一条记录: android.appJumpDetails(['1019', '56'])
        TMWebPage.call(web.webView, "appJumpDetails", (Object) new String[]{"1019", "56"});
        // appJumpDetails with 1019 and 56 opens a second record screen, this time for activity 56.
        TMOtherX5WebActivity next = (TMOtherX5WebActivity) app.follow(web, 3000);
        assertTrue(TMWebPage.loaded(next.webView).contains("/web/record.html?userId=7&activityId=56"));

        // a page asking for login: android.appCallbcakLogin([])
        TMWebPage.call(next.webView, "appCallbcakLogin", (Object) new String[0]);
        assertTrue(app.follow(next, 3000) instanceof TMLoginActivity);
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserNotInThePage() throws Exception {
        app = new TMAppRunner(DATA);
        TMAppRunner.loginAs("7", "小明", "13800000000");
        recordPageSetting(app);
        TMOtherX5WebActivity web = openRecordPage(app);
        // The X5 wrapper holds a platform WebView underneath. Calling shouldOverrideUrlLoading on
        // it directly stands in for the user tapping a link.
        android.webkit.WebView page = (android.webkit.WebView) web.webView.getView();
        android.webkit.WebViewClient client = TMWebPage.shadow(web.webView).getWebViewClient();

        // a link to the app's own pages stays in the page, a link to another site goes to the browser
        String own = app.server.getBaseUrl() + "/web/record.html?userId=7&activityId=56";
        client.shouldOverrideUrlLoading(page, own);
        assertEquals(own, TMWebPage.loaded(web.webView));
        client.shouldOverrideUrlLoading(page, "https://example.org/news.html");
        // After the outside link the web view still shows the own page. The outside url is started
        // as an activity instead, carried in the intent's data.
        assertEquals(own, TMWebPage.loaded(web.webView));
        assertEquals("https://example.org/news.html", shadowOf(web).getNextStartedActivity().getDataString());
        // a page of another site that the app opens itself (the points mall) keeps its own links
        web.webView.loadUrl("https://mall.example.org/index.html");
        client.shouldOverrideUrlLoading(page, "https://mall.example.org/item.html");
        assertEquals("https://mall.example.org/item.html", TMWebPage.loaded(web.webView));
    }

    @Test
    public void pageScanAnswerGoesBackIntoThePageAndAlbumOpensThePicker() throws Exception {
        app = new TMAppRunner(DATA);
        TMAppRunner.loginAs("7", "小明", "13800000000");
        recordPageSetting(app);
        TMOtherX5WebActivity web = openRecordPage(app);
        // Camera permission is granted first so the scan call opens the scan screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // 扫一扫: android.appTMCodeScan() → the scan screen → its answer into the page's appTMCodeScanResult
        TMWebPage.call(web.webView, "appTMCodeScan");
        Activity scan = app.follow(web, 3000);
        assertTrue(scan instanceof TMSaoErWeiMaActivity);
        Bundle read = new Bundle();
        read.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
        read.putString(CodeUtils.RESULT_STRING, "JianSport_coupon_QX77");
        // The success result carries "JianSport_coupon_QX77". Only the part after the last
        // underscore, QX77, reaches the page as appTMCodeScanResult('QX77').
        shadowOf(web).receiveResult(scan.getIntent(), Activity.RESULT_OK, new Intent().putExtras(read));
        assertEquals("javascript:appTMCodeScanResult('QX77')", TMWebPage.loaded(web.webView));

        // 上传图片: android.callAlbum('') → the picture picker, one picture
        TMWebPage.call(web.webView, "callAlbum", "");
        Intent picker = shadowOf(web).getNextStartedActivity();
        // Other activities may have been started before the picker, so this skips through the
        // started intents until the PictureSelectorActivity one. If none is found, picker is null
        // and the assertion below fails.
        while (picker != null && !PictureSelectorActivity.class.getName().equals(picker.getComponent().getClassName())) {
            picker = shadowOf(web).getNextStartedActivity();
        }
        // A single picture may be chosen, so the maximum selection count must be 1.
        assertEquals(1, picker.getIntExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, 0));
    }

    @Test
    public void eachWebPageLoadsTheUrlItsCallerGives() throws Exception {
        app = new TMAppRunner(DATA);
        TMAppRunner.loginAs("7", "小明", "13800000000");
        String page = app.server.getBaseUrl() + "/web/record.html";
        Context c = RuntimeEnvironment.getApplication();
        // Each intent uses the extra key its activity reads for the url. The first three use
        // Para_Web_Url and the two Load activities use releaseWebUrlIndent.
        Intent[] intents = {
                new Intent(c, TMWenZhangDetailWebActivity.class).putExtra("Para_WenZhang_Id", "701")
                        .putExtra("Para_Web_Url", page).putExtra("Para_From_To", "4"),
                new Intent(c, TMPingFenWebActivity.class).putExtra("Para_Web_Url", page),
                new Intent(c, TMMerchantModificationPasswordWebActivity.class).putExtra("Para_Web_Url", page)
                        .putExtra("Para_Page_Title", "修改密码"),
                new Intent(c, TMLoadH5WebActivity.class).putExtra("releaseWebUrlIndent", page),
                new Intent(c, TMLoadWebActivity.class).putExtra("releaseWebUrlIndent", page).putExtra("loadWebTitle", "关于简动"),
        };
        for (Intent intent : intents) {
            TMX5WebBaseJSActivity web = (TMX5WebBaseJSActivity) app.start(intent);
            // startsWith is used because a screen may append parameters to the given url. The
            // class name is the failure message, naming which screen broke.
            assertTrue(web.getClass().getSimpleName(), TMWebPage.loaded(web.tmBaseX5WebView).startsWith(page));
            // Each screen must register the bridge under "android", the object name that page
            // scripts call.
            assertNotNull(TMWebPage.shadow(web.tmBaseX5WebView).getJavascriptInterface("android"));
        }
    }

    @Test
    public void aWeChatOrderTheServerRefusesEndsTheLoadingAndTellsThePage() throws Exception {
        app = new TMAppRunner(DATA);
        TMAppRunner.loginAs("7", "小明", "13800000000");
        // answerFail makes the order endpoint reply with a failure carrying this message.
        app.server.answerFail("/tmWxPayController/getAppUnifiedOrderAndSign", "订单已关闭");
        TMX5WebBaseJSActivity web = (TMX5WebBaseJSActivity) app.start(new Intent(RuntimeEnvironment.getApplication(), TMPingFenWebActivity.class)
                .putExtra("Para_Web_Url", app.server.getBaseUrl() + "/web/record.html"));

        // 微信支付: android.appTMWxPay(['报名费用', 'W77', '3000']), the order is refused
        TMWebPage.call(web.tmBaseX5WebView, "appTMWxPay", (Object) new String[]{"报名费用", "W77", "3000"});
        // The arguments are a title, trade number W77 and an amount of 3000. When the failure
        // arrives, the page's appTMWxPayFail is loaded as a javascript url.
        assertTrue(app.idleUntil(() -> "javascript:appTMWxPayFail()".equals(TMWebPage.loaded(web.tmBaseX5WebView)), 5000));
        assertEquals("W77", app.server.lastRequest("/tmWxPayController/getAppUnifiedOrderAndSign").param("outTradeNo"));
        // The latest popup is the loading view shown for the order request. It must be hidden once
        // the failure is handled.
        PopupWindow loading = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(loading instanceof TMRequestDataLoadView);
        assertFalse(loading.isShowing());
    }
}
