/*
 * Exercises step counting from the phone's step sensor to the count page and its ranking, and the
 * retry of a failed step-record post on pull-to-refresh. A shadow step counter is registered, the
 * home screen starts, and skip type "27" opens the count page, which starts the step service. The
 * test builds that service from the captured intent and feeds it cumulative readings through the
 * sensor manager's listeners. The running total lives in the static StepDetector.CURRENT_STEP, and
 * the page shows it as steps and distance.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.sportStep.service.StepDetector;
import com.dortefen.jiansport.expand.sportStep.service.TMStepCountService;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.view.activity.sport.TMSportRankingListActivity;
import com.dortefen.server.BackendStandIn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMSportCountActivityTest {

    /** 手机的计步传感器（累计开机以来的步数） */
    public static Sensor stepCounter() {
        // The test calls this before starting any screen, so a step counter is already present
        // when the service looks for one.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensorManager()).addSensor(sensor);
        return sensor;
    }

    static SensorManager sensorManager() {
        // The shadow calls in this class all act on this manager, which is taken from the
        // application.
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    public static void step(Sensor sensor, int sinceBoot) {
        // A step counter reports the total since boot as the event's first value. Each call
        // therefore passes a cumulative count, not a delta. The timestamp is the current
        // nanoseconds.
        SensorEvent event = SensorEventBuilder.newBuilder(sensor, new float[]{sinceBoot})
                .setTimestamp(System.nanoTime()).build();
        // The event goes to every listener registered on the manager, which includes the step
        // service once it runs.
        shadowOf(sensorManager()).sendSensorEventToListeners(event);
    }

    /**
     * Searches depth-first and returns the first TextView whose whole text equals the given
     * string, or null if none does. It is used for views found only by their label, such as the
     * ranking entry in the title bar.
     */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void stepsFromTheSensorShowOnTheCountPageAndTheRankingOpens() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMAppRunner.loginAs("41", "小简", "13800000000");
        // The answer says 1200 steps are already recorded today, and that becomes the starting
        // total.
        app.server.answerObject("/tmGameStepRecordController/getStepRecord", "{\"step\":\"1200\"}");
        app.server.answerObject("/tmGameStepRecordController/postGameStepRecord", "null");
        app.server.answerObject("/tmGameStepRecordController/getStepRanking", "{\"tmRespGameStepRecordVO\":{\"ranking\":\"3\"},"
                + "\"tmRespGameStepRecordVOList\":[{\"ranking\":\"1\",\"nickName\":\"跑者甲\",\"step\":\"15000\",\"joinDays\":\"30\"},"
                + "{\"ranking\":\"2\",\"nickName\":\"跑者乙\",\"step\":\"9000\",\"joinDays\":\"8\"}]}");
        Sensor sensors = stepCounter();
        Activity home = app.start(new Intent(RuntimeEnvironment.getApplication(), TMTabHomeActivity.class));
        // The empty loop drains every activity the home screen started, so follow below sees only
        // the one started by the skip.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // 首页先申请权限，那一页这里不跟
        }

        // 首页步数环 / 我的 步数（skip 27）
        TMSkipUtils.skip("27", "", "", home);
        Activity count = app.follow(home, 5000);
        assertTrue(count instanceof TMSportCountActivity);

        // 页面在计步服务没有运行时启动它
        Intent started;
        // Started services are drained until the step service's intent turns up. If none does, the
        // loop ends with null and the assertion fails.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !TMStepCountService.class.getName().equals(started.getComponent().getClassName())) {
        }
        assertNotNull(started);
        // Robolectric does not run started services by itself. The service is therefore built from
        // the captured intent and given one start command, with flags 0 and start id 1.
        Robolectric.buildService(TMStepCountService.class, started).create().startCommand(0, 1);

        // 今天第一次读数：服务向后台取今天已有的步数，读数作为起点
        step(sensors, 5000);
        // The first reading, 5000, only sets the baseline. The total becomes the server's 1200
        // once getStepRecord answers.
        assertTrue(app.idleUntil(() -> StepDetector.CURRENT_STEP == 1200, 5000));
        assertEquals("41", app.server.lastRequest("/tmGameStepRecordController/getStepRecord").param("userId"));
        // 又走了 300 步
        step(sensors, 5300);
        // 5300 minus the 5000 baseline adds 300, so the total becomes 1200 + 300 = 1500. It is
        // checked right away, without idling.
        assertEquals(1500, StepDetector.CURRENT_STEP);
        // Moving the clock one second gives the page time to show the new total.
        app.advance(1000);
        assertEquals("1500", ((TextView) count.findViewById(R.id.sport_bushu_text)).getText().toString());
        // 1500 steps are shown as 1.05 km, which is 0.7 m per step.
        assertEquals("1.05公里", ((TextView) count.findViewById(R.id.sport_juli_text)).getText().toString());

        // 排行榜（标题栏右侧）→ 日榜
        findText(count.getWindow().getDecorView(), "排行榜").performClick();
        Activity ranking = app.follow(count, 5000);
        assertTrue(ranking instanceof TMSportRankingListActivity);
        // The user's own place, "3", comes from the tmRespGameStepRecordVO object of the answer.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(ranking).contains("今天您的排行：第3"), 5000));
        assertTrue(TMAppRunner.texts(ranking).contains("跑者甲"));
        assertTrue(TMAppRunner.texts(ranking).contains("15000步"));
        // 日榜一页 50 名（周榜也随 ViewPager 预先加载）
        BackendStandIn.Request day = null;
        // Ranking requests are sent for more than the daily list, so the daily one is found by
        // fromDay "1" among all recorded requests. The last match wins.
        for (BackendStandIn.Request r : app.server.requests("/tmGameStepRecordController/getStepRanking")) {
            if ("1".equals(r.param("fromDay"))) day = r;
        }
        assertNotNull(day);
        // The daily list asks for 50 rows per page.
        assertEquals("50", day.param("rows"));
        assertEquals("41", day.param("userId"));
    }

    @Test
    public void aPullToRefreshAfterTheStepRecordFailedPostsTheRecordAgain() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMAppRunner.loginAs("41", "小简", "13800000000");
        // Every post of the step record fails with this message.
        app.server.answerFail("/tmGameStepRecordController/postGameStepRecord", "服务器繁忙");
        Activity home = app.start(new Intent(RuntimeEnvironment.getApplication(), TMTabHomeActivity.class));
        while (shadowOf(home).getNextStartedActivity() != null) {
            // 首页先申请权限，那一页这里不跟
        }
        TMSkipUtils.skip("27", "", "", home);
        Activity count = app.follow(home, 5000);
        assertTrue(count instanceof TMSportCountActivity);
        // 第一次上报步数失败：历史步数页没有建起来
        assertTrue(app.idleUntil(() -> app.server.requests("/tmGameStepRecordController/postGameStepRecord").size() == 1, 5000));
        // The condition never holds, so this just lets 300 ms of follow-up work run after the
        // failure.
        app.idleUntil(() -> false, 300);

        // 下拉刷新：页面还在，并重新上报步数
        SmartRefreshLayout refresh = count.findViewById(R.id.sport_count_refresh_view);
        // autoRefresh starts a refresh as if the user pulled down, and that must post the record a
        // second time.
        refresh.autoRefresh();
        assertTrue(app.idleUntil(() -> app.server.requests("/tmGameStepRecordController/postGameStepRecord").size() == 2, 5000));
        // The refresh gets 400 ms to end after the second post fails.
        app.advance(400);
        assertFalse(refresh.isRefreshing());
        // A failed post must leave the page open.
        assertFalse(count.isFinishing());
        assertEquals("41", app.server.lastRequest("/tmGameStepRecordController/postGameStepRecord").param("userId"));
    }
}
