package com.dortefen.jiansport.view.activity.web;

import android.app.Activity;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Web pages: the activity record page (skip 1019) from the backend, and its scripts' calls into the app. */
@RunWith(RobolectricTestRunner.class)
public class TMOtherX5WebActivityTest {

    static final File DATA = new File("src/test/resources/data/web").getAbsoluteFile();

    /** The app's setting for the record page url, fetched the way the splash fetches the settings. */
    public static void recordPageSetting(TMAppRunner app) {
        app.server.answerObject("/tmDdicController/getAppSetData", "{\"ddicMap\":{\"APP_DDIC\":{\"activityRecordListUrl\":{"
                + "\"k\":\"activityRecordListUrl\",\"v\":\"" + app.server.getBaseUrl() + "/web/record.html?userId=USERID&activityId=ACTIVITYID\"}}}}");
        new TMRequestUtil().getAppSetData(new WYRequestData().setKV("userId", "7"), null);
        app.idleUntil(() -> app.server.lastRequest("/tmDdicController/getAppSetData") != null, 5000);
        app.idleUntil(() -> false, 300);
        TMAppConfig.getInstance().cancle();
    }

    /** Opens the record page of activity 55 as a banner or list does (skip 1019). */
    public static TMOtherX5WebActivity openRecordPage(TMAppRunner app) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TMSkipUtils.skip("1019", "55", "", host);
        return (TMOtherX5WebActivity) app.follow(host, 5000);
    }

    @Test
    public void recordPageLoadsFromTheBackendAndItsScriptsOpenTheAppsScreens() throws Exception {
        TMAppRunner app = new TMAppRunner(DATA);
        TMAppRunner.loginAs("7", "小明", "13800000000");
        recordPageSetting(app);

        TMOtherX5WebActivity web = openRecordPage(app);
        assertTrue(TMAppRunner.texts(web).contains("运动记录"));
        String url = TMWebPage.loaded(web.webView);
        assertTrue(url, url.startsWith(app.server.getBaseUrl() + "/web/record.html?userId=7&activityId=55&versionNo="));
        assertTrue(TMWebPage.fetch(url).contains("android.appJumpDetails(['1019', '56'])"));

        // 下一条记录: android.appJumpDetails(['1019', '56'])
        TMWebPage.call(web.webView, "appJumpDetails", (Object) new String[]{"1019", "56"});
        TMOtherX5WebActivity next = (TMOtherX5WebActivity) app.follow(web, 3000);
        assertTrue(TMWebPage.loaded(next.webView).contains("/web/record.html?userId=7&activityId=56"));

        // a page asking for login: android.appCallbcakLogin([])
        TMWebPage.call(next.webView, "appCallbcakLogin", (Object) new String[0]);
        assertTrue(app.follow(next, 3000) instanceof TMLoginActivity);
    }
}
