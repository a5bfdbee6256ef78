/*
 * Tests sharing from a web page and from a bitmap. The page's JavaScript calls set the share's
 * source, its content and the title-bar button, and that button opens the share page. UMShareAPI's
 * answer for WeChat decides whether the share succeeded. A success is reported to the server when
 * the share page resumes, with the user and the source the page set, and the award comes back as a
 * toast; a share with no answer finishes the page and sends no report. The last test shows that a
 * bitmap share page keeps its picture when it is recreated.
 */
package com.dortefen.jiansport.view.activity.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivityTest;
import com.dortefen.jiansport.view.activity.web.TMWebPage;
import com.dortefen.server.BackendStandIn;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Share: a page's share button → TMShareExpand → the share page → Umeng → the share reported to the backend. */
@RunWith(RobolectricTestRunner.class)
public class TMShareExpandTest {

    /**
     * One runner per test; closeScreens closes it.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /**
     * Clears the WeChat answer after each test, since it is held by UMShareAPI and would otherwise
     * carry over into the next test.
     */
    @After
    public void noAnswer() {
        UMShareAPI.setServiceAnswer(SHARE_MEDIA.WEIXIN, null);
    }

    /** The page's toasts come 300 ms after the answer (TMBaseActivity.showToast). */
    static boolean toast(TMAppRunner app, String text) {
        // Polls in 100 ms steps of the runner's clock, for up to 5 s, until the latest toast has
        // exactly this text.
        return app.idleUntil(() -> {
            app.advance(100);
            return text.equals(ShadowToast.getTextOfLatestToast());
        }, 5000);
    }

    @Test
    public void pageShareGoesToWeChatAndIsReportedWithItsSource() throws Exception {
        // The runner serves web pages from this resource folder, which holds the record page.
        app = new TMAppRunner(new File("src/test/resources/data/web").getAbsoluteFile());
        TMAppRunner.loginAs("7", "小明", "13800000000");
        TMOtherX5WebActivityTest.recordPageSetting(app);
        TMOtherX5WebActivity web = TMOtherX5WebActivityTest.openRecordPage(app);

        // the page's 分享 link: its source, what to share, and the share button
        String link = TMWebPage.loaded(web.tmBaseX5WebView);
        // Source "8" and id "55" are what the report later carries as fromTo and fromId.
        TMWebPage.call(web.tmBaseX5WebView, "appFromToIdSource", (Object) new String[]{"8", "55"});
        // Title, text, link and picture of the share; the link is the page's own loaded address.
        TMWebPage.call(web.tmBaseX5WebView, "scratchCard", (Object) new String[]{"打卡记录", "一起来运动", link, "record.png"});
        // "1" shows the share button, and the wait below is for it to be the only view on the
        // right of the title bar.
        TMWebPage.call(web.tmBaseX5WebView, "moreBtnIsShow", (Object) new String[]{"1"});
        ViewGroup buttons = ((WYTitleView) web.findViewById(R.id.other_web_title_view)).getRightJiaoHuGroup();
        assertTrue(app.idleUntil(() -> buttons.getChildCount() == 1, 3000));
        buttons.getChildAt(0).performClick();

        Activity share = app.follow(web, 3000);
        assertTrue(share instanceof TMShare_FromNormalActivity);
        assertEquals("打卡记录", share.getIntent().getStringExtra("Para_Share_Title"));
        assertEquals(link, share.getIntent().getStringExtra("Para_Share_Url"));

        // WeChat takes the share
        UMShareAPI.setServiceAnswer(SHARE_MEDIA.WEIXIN, Collections.singletonMap("uid", "wx1"));
        // A non-null answer map for WeChat counts as a successful share.
        share.findViewById(R.id.share_wx_rl).performClick();
        assertTrue(toast(app, "分享成功"));

        // back from WeChat: the share is reported and the award shown
        app.server.answerObject("/tmContentController/postContentShare", "{\"val\":\"5\"}");
        // The share page is the last screen the runner holds.
        ActivityController<? extends Activity> shareScreen = app.screens.get(app.screens.size() - 1);
        // Pausing and then resuming acts as leaving for WeChat and coming back; the report goes
        // out on resume, which is why its server answer is registered first.
        shareScreen.pause();
        app.advance(300);
        shareScreen.resume();
        // The answer's val "5" comes back as 简动值+5.
        assertTrue(toast(app, "简动值+5"));
        BackendStandIn.Request sent = app.server.lastRequest("/tmContentController/postContentShare");
        // A single string compares all three values at once: user 7, source 8, id 55.
        assertEquals("7 8 55", sent.param("userId") + " " + sent.param("fromTo") + " " + sent.param("fromId"));
        assertTrue(share.isFinishing());
    }

    @Test
    public void miniProgramShareCarriesItsPathAndACancelledShareIsNotReported() throws Exception {
        app = new TMAppRunner(new File("src/test/resources/data/web").getAbsoluteFile());
        TMAppRunner.loginAs("7", "小明", "13800000000");
        TMOtherX5WebActivityTest.recordPageSetting(app);
        TMOtherX5WebActivity web = TMOtherX5WebActivityTest.openRecordPage(app);

        String link = TMWebPage.loaded(web.tmBaseX5WebView);
        TMWebPage.call(web.tmBaseX5WebView, "appFromToIdSource", (Object) new String[]{"8", "55"});
        // The fifth value is the mini-program path; the page appends the source id to it, giving
        // pages/record?id=55.
        TMWebPage.call(web.tmBaseX5WebView, "appShareMiniStorage", (Object) new String[]{"打卡记录", "一起来运动", link, "record.png", "pages/record?id="});
        TMWebPage.call(web.tmBaseX5WebView, "moreBtnIsShow", (Object) new String[]{"1"});
        ViewGroup buttons = ((WYTitleView) web.findViewById(R.id.other_web_title_view)).getRightJiaoHuGroup();
        assertTrue(app.idleUntil(() -> buttons.getChildCount() == 1, 3000));
        buttons.getChildAt(0).performClick();

        Activity mini = app.follow(web, 3000);
        assertTrue(mini instanceof TMShare_FromMinAppActivity);
        assertEquals("pages/record?id=55", mini.getIntent().getStringExtra("Para_Share_wxMiniAppPath"));
        // Cancelling on the mini-program share page just finishes it.
        mini.findViewById(R.id.share_cancle_text).performClick();
        assertTrue(mini.isFinishing());

        // the same button, now with a link to share; WeChat gives no answer: cancelled, not reported
        TMWebPage.call(web.tmBaseX5WebView, "scratchCard", (Object) new String[]{"打卡记录", "一起来运动", link, "record.png"});
        // Once the link is set again, the same button opens the normal share page instead of the
        // mini-program one.
        buttons.getChildAt(0).performClick();
        Activity share = app.follow(web, 3000);
        assertTrue(share instanceof TMShare_FromNormalActivity);
        // No WeChat answer is set in this test, so the share counts as cancelled.
        share.findViewById(R.id.share_wx_rl).performClick();
        ActivityController<? extends Activity> shareScreen = app.screens.get(app.screens.size() - 1);
        shareScreen.pause();
        app.advance(300);
        shareScreen.resume();
        assertTrue(app.idleUntil(() -> {
            app.advance(100);
            return share.isFinishing();
        }, 3000));
        // Extra time, so that a report sent late would still show up before the check.
        app.advance(600);
        app.idleUntil(() -> false, 1000);
        assertNull(app.server.lastRequest("/tmContentController/postContentShare"));
    }

    @Test
    public void aPictureShareKeepsItsPictureWhenThePageIsRecreated() throws Exception {
        app = new TMAppRunner();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A 40 × 30 bitmap is handed to TMShareExpand, which opens the bitmap share page from the
        // host.
        new TMShareExpand(host).setBitMap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)).shareBitmap();
        assertTrue(app.follow(host, 3000) instanceof TMShare_FromBitmapActivity);

        // turned on its side: the page is made again
        ActivityController<? extends Activity> shareScreen = app.screens.get(app.screens.size() - 1);
        // Recreating the page is what a rotation does; a width of 40 afterwards shows the same
        // bitmap was kept.
        shareScreen.recreate();
        TMShare_FromBitmapActivity share = (TMShare_FromBitmapActivity) shareScreen.get();
        assertEquals(40, share.bitmap.getWidth());
        UMShareAPI.setServiceAnswer(SHARE_MEDIA.WEIXIN, Collections.singletonMap("uid", "wx1"));
        // The kept bitmap can still be shared, and the answer map makes WeChat succeed.
        share.findViewById(R.id.share_wx_rl).performClick();
        assertTrue(toast(app, "分享成功"));
    }
}
