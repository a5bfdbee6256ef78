/*
 * Robolectric tests of push handling in `TMCoreService`. `onMessage` is called directly with a
 * JSON body; the tests then read the posted notifications from the notification manager's shadow.
 * They check the notification's id and text and the screen and extras its `PendingIntent` carries,
 * for an activity, a coupon and a venue skill list. The last test checks that pushes are held back
 * when no one is logged in, when pushes are switched off, or when the kind is negative.
 */
package com.dortefen.jiansport.protectpk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.message.TMMessageFromLessonActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.view.activity.venue.TMCouponDetailActivity;
import com.dortefen.jiansport.view.activity.venue.TMSkillListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMCoreServiceTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void pushForAnActivityShowsANotificationThatOpensItsDetail() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("7", "小林", "13800000007");
        Context context = RuntimeEnvironment.getApplication();

        // The service is built and created through Robolectric, and `onMessage` is given the
        // service itself as its context.
        TMCoreService service = Robolectric.buildService(TMCoreService.class).create().get();
        String body = "{\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"周末约球\",\"text\":\"你关注的活动开始报名了\",\"ticker\":\"周末约球\"},"
                + "\"extra\":{\"msgFromTo\":\"30\",\"fromTo\":\"1\",\"fromId\":\"88\",\"msgState\":\"\"}}";
        service.onMessage(service, new Intent().putExtra("body", body));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 通知 id 由 msgFromTo + fromTo + fromId 拼成
        Notification notification = shadowOf(manager).getNotification(30188);
        // With `msgFromTo` 30, `fromTo` 1 and `fromId` 88, the joined id is "30"+"1"+"88" = 30188.
        assertNotNull(notification);
        ShadowNotification shadow = shadowOf(notification);
        assertEquals("周末约球", shadow.getContentTitle().toString());
        assertEquals("你关注的活动开始报名了", shadow.getContentText().toString());

        PendingIntent click = notification.contentIntent;
        // Android 12 起点击通知的 PendingIntent 必须声明可变性
        assertTrue(shadowOf(click).isImmutable());
        // Sending the intent starts the screen, which is then read back from the application's
        // queue of started screens.
        click.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TMActivityDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("88", opened.getStringExtra("Para_ActivityId"));
        assertEquals("1", opened.getStringExtra("Para_Is_Click_Notification"));
        // 详情页打开后向服务器取这个活动
        app.start(opened);
        assertNotNull(app.server.waitFor("/tmActivityController/getActivityDetal", 5000));
        assertEquals("88", app.server.lastRequest("/tmActivityController/getActivityDetal").param("activityId"));
    }

    @Test
    public void pushForABoughtCouponOpensItsOrderPage() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("7", "小林", "13800000007");
        Context context = RuntimeEnvironment.getApplication();
        TMCoreService service = Robolectric.buildService(TMCoreService.class).create().get();
        service.onMessage(service, new Intent().putExtra("body", "{\"body\":{\"title\":\"卡券\",\"text\":\"购买成功\",\"ticker\":\"卡券\"},"
                + "\"extra\":{\"msgFromTo\":\"30\",\"fromTo\":\"25\",\"fromId\":\"66\",\"msgState\":\"\",\"couponOrderId\":\"o9\"}}"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // `getSavedIntent` reads the wrapped intent without sending it; `get(0)` takes the only
        // notification this test posts.
        Intent opened = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // `fromTo` 25 routes to the coupon detail; `fromId` becomes `Para_Ka_Quan_Id` and
        // `couponOrderId` becomes `Para_Ka_Quan_Order_Id`.
        assertEquals(new ComponentName(context, TMCouponDetailActivity.class), opened.getComponent());
        assertEquals("66", opened.getStringExtra("Para_Ka_Quan_Id"));
        assertEquals("o9", opened.getStringExtra("Para_Ka_Quan_Order_Id"));
    }

    @Test
    public void pushForAVenuesSkillListOpensThatVenuesList() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("7", "小林", "13800000007");
        Context context = RuntimeEnvironment.getApplication();
        TMCoreService service = Robolectric.buildService(TMCoreService.class).create().get();
        service.onMessage(service, new Intent().putExtra("body", "{\"body\":{\"title\":\"技能\",\"text\":\"新课程\",\"ticker\":\"技能\"},"
                + "\"extra\":{\"msgFromTo\":\"30\",\"fromTo\":\"1015\",\"fromId\":\"v3\",\"msgState\":\"\"}}"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opened = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(new ComponentName(context, TMSkillListActivity.class), opened.getComponent());
        // `fromTo` 1015 routes to the skill list with the venue page type.
        assertEquals(TMSkillListActivity.PAGE_TYPE_VENUE, opened.getStringExtra("Para_Page_Type"));
    }

    /**
     * Builds a push whose `fromTo` (39) and `fromId` (5) are fixed, while the kind (`msgFromTo`)
     * and `msgState` vary per call.
     */
    private static String push(String msgFromTo, String msgState) {
        return "{\"body\":{\"title\":\"课程提醒\",\"text\":\"明天上课\",\"ticker\":\"课程提醒\"},"
                + "\"extra\":{\"msgFromTo\":\"" + msgFromTo + "\",\"fromTo\":\"39\",\"fromId\":\"5\",\"msgState\":\"" + msgState + "\"}}";
    }

    @Test
    public void pushesAreHeldBackWhenLoggedOutSwitchedOffOrOfAHeldBackKind() throws Exception {
        // The runner is created only for its setup; no user is logged in at this point.
        new TMAppRunner();
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        TMCoreService service = Robolectric.buildService(TMCoreService.class).create().get();

        // 未登录：不弹通知
        service.onMessage(service, new Intent().putExtra("body", push("24", "2")));
        assertEquals(0, shadowOf(manager).size());

        TMAppRunner.loginAs("7", "小林", "13800000007");
        // 推送设置关闭（通知设置页存的 "0"）
        TMShareSqlUtils store = TMShareSqlUtils.getIntance(context);
        // Pushes are switched off by storing "0" under the key the notification settings page
        // uses.
        store.setString(store.Is_Open_TuiSong, "0");
        service.onMessage(service, new Intent().putExtra("body", push("24", "2")));
        assertEquals(0, shadowOf(manager).size());

        // 打开后：负数类型的消息不弹，课程消息弹出并打开课程消息页（参与的课程）
        store.setString(store.Is_Open_TuiSong, "1");
        service.onMessage(service, new Intent().putExtra("body", push("-1", "")));
        // The manager keeps every posted notification, so the count stays 0 for the push with kind
        // -1.
        assertEquals(0, shadowOf(manager).size());
        service.onMessage(service, new Intent().putExtra("body", push("24", "2")));
        // The count of exactly 1 shows that none of the three earlier pushes was posted and only
        // this lesson push was.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(TMMessageFromLessonActivity.class.getName(), opened.getComponent().getClassName());
        // The lesson push opens the lesson message page with `Para_Page_Type` "1".
        assertEquals("1", opened.getStringExtra("Para_Page_Type"));
    }
}
