package com.dortefen.jiansport.protectpk;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.vo.TMUserVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMCoreServiceTest {

    @Test
    public void pushForAnActivityShowsANotificationThatOpensItsDetail() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // 登录用户：在登录的 issue 落地前，用 app 自己的保存方法存入
        TMUserVo user = new TMUserVo();
        user.setUserId("7");
        Utils.saveUserDataToSP(user);
        Context context = RuntimeEnvironment.getApplication();

        TMCoreService service = Robolectric.buildService(TMCoreService.class).create().get();
        String body = "{\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"周末约球\",\"text\":\"你关注的活动开始报名了\",\"ticker\":\"周末约球\"},"
                + "\"extra\":{\"msgFromTo\":\"30\",\"fromTo\":\"1\",\"fromId\":\"88\",\"msgState\":\"\"}}";
        service.onMessage(service, new Intent().putExtra("body", body));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 通知 id 由 msgFromTo + fromTo + fromId 拼成
        Notification notification = shadowOf(manager).getNotification(30188);
        assertNotNull(notification);
        ShadowNotification shadow = shadowOf(notification);
        assertEquals("周末约球", shadow.getContentTitle().toString());
        assertEquals("你关注的活动开始报名了", shadow.getContentText().toString());

        PendingIntent click = notification.contentIntent;
        click.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TMActivityDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("88", opened.getStringExtra("Para_ActivityId"));
        assertEquals("1", opened.getStringExtra("Para_Is_Click_Notification"));
        Activity detail = app.start(opened);
        app.idleUntil(() -> false, 2000);
        System.out.println(TMAppRunner.describe(detail));
        for (Object r : app.server.getRequests()) System.out.println("REQ " + r);
    }
}
