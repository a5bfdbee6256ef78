/*
 * Tests the sport flow: the entrance page, an indoor run or a ride counted down into its live
 * page, the sport service that times it, pausing by a long press, saving, and the record list with
 * its detail and delete screens. The live page starts TMSportService with startService, which
 * Robolectric only records, so sportService builds and starts that service by hand. The tests then
 * drive the step count, the service's reported time and AMap locations directly, and read the
 * figures the page shows. A run of 75 s and 210 m is saved with postGameRun, while a ride stopped
 * under 60 s asks first and is dropped. Records come from getGameRunList, and deleting one on its
 * detail page removes it from the list.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.TMSportCountChangeListenerUtils;
import com.dortefen.jiansport.expand.sport.TMSportDataUtils;
import com.dortefen.jiansport.expand.sport.TMSportService;
import com.dortefen.jiansport.expand.sport.TMSportServiceListenerUtil;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.amap.TMAMapTestLocations;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.server.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMSportErtranceActivityTest {

    /**
     * One runner per test, closed after it.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /** 页面用 startService 启动的运动服务，由 Robolectric 建起来 */
    static ServiceController<TMSportService> sportService() {
        // Reads the started-service queue in order, skipping intents for other services, until it
        // meets the sport service's; a null means the service was never started, and the assert
        // fails.
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !TMSportService.class.getName().equals(started.getComponent().getClassName())) {
        }
        assertNotNull(started);
        // create and then startCommand with flags 0 and startId 1, which is how a first start is
        // delivered.
        return Robolectric.buildService(TMSportService.class, started).create().startCommand(0, 1);
    }

    static String text(Activity a, int id) {
        // Reads the current text of the TextView with this id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search from v that returns the first TextView whose text equals the given text
     * exactly, or null if none does.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** 点文字所在的那一行 */
    static void clickRowOf(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Walks up from the text to the nearest ancestor with a click listener, which is the list
        // row; the text must lie inside such a view.
        v.performClick();
    }

    /** 长按暂停键约一秒 */
    static void holdPause(TMAppRunner app, Activity live) {
        View pause = live.findViewById(R.id.sport_control_pause_view);
        // One timestamp serves as the down time of both events, so the up event ends the same
        // press.
        long t = SystemClock.uptimeMillis();
        pause.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The press is held until the state turns to pause, up to 5 s, rather than for a fixed
        // time.
        assertTrue(app.idleUntil(() -> TMSportDataUtils.Sport_State_Pause.equals(TMSportDataUtils.getInstence().getSportState()), 5000));
        pause.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void anIndoorRunIsTimedPausedSavedAndListedInTheRecords() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("41", "小简", "13800000000");
        app.server.answerObject("/tmGameRunController/postGameRun", "{\"gameRunId\":\"9\"}");
        app.server.answerObject("/tmGameRunController/getGameRunList", "{\"tmResGameRunVOList\":[{\"gameRunId\":\"9\",\"type\":\"1\",\"meter\":\"210\","
                + "\"second\":\"75\",\"calorie\":\"13050\",\"createTimeFormat\":\"今天 07:10\"}]}");
        // Starts at home directly, logged in as user 41.
        Activity home = app.start(new Intent(RuntimeEnvironment.getApplication(), TMTabHomeActivity.class));
        while (shadowOf(home).getNextStartedActivity() != null) {
            // 首页先申请权限，那一页这里不跟
        }

        // 运动入口（skip 30），默认室内跑步
        TMSkipUtils.skip("30", "", "", home);
        // Jump "30" from home opens the sport entrance.
        Activity entrance = app.follow(home, 5000);
        assertTrue(entrance instanceof TMSportErtranceActivity);
        // Indoor running is the default, so after the countdown the start button opens the indoor
        // live page.
        entrance.findViewById(R.id.sport_ertrance_start_sport_view).performClick();
        app.advance(3300); // 3、2、1、GO
        Activity live = app.follow(entrance, 5000);
        assertTrue(live instanceof TMSportShiNei_PaoBuActivity);
        // The timer cannot move before this, since the service was only recorded and not run.
        sportService();

        // 服务每秒计时；室内距离 = 步数 × 0.7 米（步数来自计步服务每秒的通知）
        assertTrue(app.idleUntil(() -> text(live, R.id.sport_data_timer_text).equals("00:00:02"), 5000));
        TMSportCountChangeListenerUtils.Instance().change("5000");
        TMSportCountChangeListenerUtils.Instance().change("5300");
        // Steps count from the first report: 5300 − 5000 = 300 steps × 0.7 m = 210 m, shown as
        // 0.21 km.
        assertEquals("0.21", text(live, R.id.sport_data_distance_text));

        // 暂停时不计时，继续后接着计
        holdPause(app, live);
        // Read after the pause took effect; 1.5 s later the timer must show the same value.
        String paused = text(live, R.id.sport_data_timer_text);
        app.idleUntil(() -> false, 1500);
        assertEquals(paused, text(live, R.id.sport_data_timer_text));
        live.findViewById(R.id.sport_control_continue_view).performClick();
        assertEquals(TMSportDataUtils.Sport_State_Resume, TMSportDataUtils.getInstence().getSportState());
        assertTrue(app.idleUntil(() -> !text(live, R.id.sport_data_timer_text).equals(paused), 5000));

        // 满 60 秒、100 米才保存：暂停后服务报出的计时为 75 秒（等不了真的 75 秒）
        holdPause(app, live);
        // The service listener reports 75 s while paused, so the stop saves a run of 75 s and 210
        // m.
        TMSportServiceListenerUtil.getInstence().getTmSportServiceListener().time(75);
        live.findViewById(R.id.sport_control_stop_view).performClick();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmGameRunController/postGameRun") != null, 5000));
        BackendStandIn.Request save = app.server.lastRequest("/tmGameRunController/postGameRun");
        assertEquals("41", save.param("userId"));
        assertEquals("210", save.param("meter"));
        assertEquals("75", save.param("second"));
        // Pace in seconds per km: 75 / 0.21 ≈ 357.1, sent as 357.
        assertEquals("357", save.param("speedSecond"));
        assertEquals("13.05", save.param("calorie"));
        assertEquals("1", save.param("type"));
        assertEquals(TMSportDataUtils.Sport_State_End, TMSportDataUtils.getInstence().getSportState());

        // 运动记录 → 室内详情
        live.findViewById(R.id.sport_control_logout_view).performClick();
        // Leaving the live page returns to the entrance, whose 记录 text opens the record list.
        entrance.findViewById(R.id.sport_ertrance_jilu_text).performClick();
        Activity jiLu = app.follow(entrance, 5000);
        assertTrue(jiLu instanceof TMSportJiLuActivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(jiLu).contains("室内"), 5000));
        // type "1" asks for indoor records, the type this entrance was on.
        assertEquals("1", app.server.lastRequest("/tmGameRunController/getGameRunList").param("type"));
        clickRowOf(find(jiLu.findViewById(R.id.sport_jilu_recycler), "室内"));
        Activity show = app.follow(jiLu, 5000);
        assertTrue(show instanceof TMSportShiNeiShowActivity);
        // The record's 75 seconds are shown as 00:01:15 and its 210 meters as 0.21.
        assertTrue(TMAppRunner.texts(show).contains("00:01:15"));
        assertTrue(TMAppRunner.texts(show).contains("0.21"));
    }

    @Test
    public void aNewIndoorRunStartedRightAfterSavingOneIsTimedByTheStillRunningService() throws Exception {
        app = new TMAppRunner();
        TMAppRunner.loginAs("41", "小简", "13800000000");
        app.server.answerObject("/tmGameRunController/postGameRun", "{\"gameRunId\":\"9\"}");
        // Starts at the entrance directly, with the indoor page type.
        Activity entrance = app.start(new Intent(RuntimeEnvironment.getApplication(), TMSportErtranceActivity.class)
                .putExtra("Para_Page_Type", TMSportErtranceActivity.PageType_ShiNei_Pao));
        entrance.findViewById(R.id.sport_ertrance_start_sport_view).performClick();
        app.advance(3300);
        Activity live = app.follow(entrance, 5000);
        // Kept so the second start can be delivered to this same service.
        ServiceController<TMSportService> service = sportService();
        TMSportCountChangeListenerUtils.Instance().change("5000");
        TMSportCountChangeListenerUtils.Instance().change("5300");
        holdPause(app, live);
        TMSportServiceListenerUtil.getInstence().getTmSportServiceListener().time(75);
        live.findViewById(R.id.sport_control_stop_view).performClick();

        // saved; back to the entrance and start again before the service's next second: it is still running,
        // so the new run's start reaches the same service
        live.findViewById(R.id.sport_live_back_rl).performClick();
        // The entrance is clicked again right after the save, so a second run starts.
        entrance.findViewById(R.id.sport_ertrance_start_sport_view).performClick();
        app.advance(3300);
        Activity live2 = app.follow(entrance, 5000);
        assertTrue(live2 instanceof TMSportShiNei_PaoBuActivity);
        // No stop was recorded for the service between the two runs.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TMSportService.class.getName(), again.getComponent().getClassName());
        // Delivers the second start to the running service as startId 2; the new live page's timer
        // must then leave 00:00:00.
        service.withIntent(again).startCommand(0, 2);
        assertTrue(app.idleUntil(() -> !text(live2, R.id.sport_data_timer_text).equals("00:00:00"), 5000));
    }

    @Test
    public void aRideIsMeasuredFromTheFixesTakenWhileRiding() throws Exception {
        // Location permission is granted before the runner starts, so the ride page can take
        // locations.
        TMAMapTestLocations.grantLocation();
        app = new TMAppRunner();
        TMAppRunner.loginAs("41", "小简", "13800000000");
        Activity entrance = app.start(new Intent(RuntimeEnvironment.getApplication(), TMSportErtranceActivity.class)
                .putExtra("Para_Page_Type", TMSportErtranceActivity.PageType_ShiNei_Pao));
        // Choosing riding before start makes the ride live page open.
        entrance.findViewById(R.id.sport_ertrance_qixing_rl).performClick();
        entrance.findViewById(R.id.sport_ertrance_start_sport_view).performClick();
        app.advance(3300);
        Activity live = app.follow(entrance, 5000);
        assertTrue(live instanceof TMSportShiWai_QiXing_Activity);
        sportService();

        // 骑行每个定位点都记入轨迹；每点向东北约 147 米
        TMAMapTestLocations.fix(30.500, 114.300, "");
        TMAMapTestLocations.fix(30.501, 114.301, "");
        TMAMapTestLocations.fix(30.502, 114.302, "");
        // Two steps of about 147 m each give about 294 m, shown as 0.29.
        assertEquals("0.29", text(live, R.id.sport_data_distance_text));

        // 暂停时的定位不算距离
        holdPause(app, live);
        // A location far away, taken while paused, adds nothing.
        TMAMapTestLocations.fix(30.600, 114.400, "");
        assertEquals("0.29", text(live, R.id.sport_data_distance_text));
        live.findViewById(R.id.sport_control_continue_view).performClick();
        TMAMapTestLocations.fix(30.503, 114.303, "");
        TMAMapTestLocations.fix(30.504, 114.304, "");
        // Two more steps of about 147 m after continuing bring the total to about 588 m, shown as
        // 0.59, so the location taken while paused did not become the start of the next step.
        assertEquals("0.59", text(live, R.id.sport_data_distance_text));
        // 正北约 222 米：纬度变了、经度没变，也记入轨迹
        TMAMapTestLocations.fix(30.506, 114.304, "");
        // A step that changes only the latitude also adds to the distance.
        assertEquals("0.77", text(live, R.id.sport_data_distance_text));

        // 不满 60 秒就结束：问一声，不保存
        holdPause(app, live);
        // The ride lasted well under 60 s, so stopping asks before the ride is dropped.
        live.findViewById(R.id.sport_control_stop_view).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("运动时间过短,将不保存记录", ((TextView) ask.findViewById(R.id.message)).getText().toString());
        // Agreeing finishes the page and stops the service, and no save is sent.
        ask.findViewById(R.id.yes).performClick();
        assertTrue(live.isFinishing());
        assertEquals(TMSportService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(null, app.server.lastRequest("/tmGameRunController/postGameRun"));
    }

    /**
     * Two records of the type filled in twice, once per record: 5230 m and 3100 m, listed as 5.23
     * and 3.1.
     */
    static final String TWO_RUNS = "{\"tmResGameRunVOList\":[{\"gameRunId\":\"7\",\"type\":\"%s\",\"meter\":\"5230\",\"second\":\"1800\","
            + "\"calorie\":\"0\",\"img\":\"\",\"createTimeFormat\":\"昨天 18:00\"},{\"gameRunId\":\"8\",\"type\":\"%s\",\"meter\":\"3100\","
            + "\"second\":\"1200\",\"calorie\":\"0\",\"img\":\"\",\"createTimeFormat\":\"今天 07:10\"}]}";

    /** 记录页：两条记录，点开 5.23 公里那条 */
    Activity[] recordsAndOpenFirst(String type, String pageType) throws Exception {
        // Sets up the list page for the given record type, waits for the 5.23 record and opens it;
        // it returns the list page and then its detail page.
        app = new TMAppRunner();
        TMAppRunner.loginAs("41", "小简", "13800000000");
        app.server.answerObject("/tmGameRunController/getGameRunList", String.format(TWO_RUNS, type, type));
        app.server.answerObject("/tmGameRunController/postDelGameRun", "{}");
        Activity jiLu = app.start(new Intent(RuntimeEnvironment.getApplication(), TMSportJiLuActivity.class).putExtra("Para_Page_Type", pageType));
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(jiLu).contains("5.23"), 5000));
        clickRowOf(find(jiLu.findViewById(R.id.sport_jilu_recycler), "5.23"));
        return new Activity[]{jiLu, app.follow(jiLu, 5000)};
    }

    @Test
    public void anOutdoorRecordDeletedOnItsDetailScreenLeavesTheRecordList() throws Exception {
        Activity[] pages = recordsAndOpenFirst("2", TMSportJiLuActivity.PageType_ShiWai_Pao);
        // Deleting from the outdoor detail asks first; yes sends postDelGameRun, which is answered
        // with an empty object.
        pages[1].findViewById(R.id.sport_shiwai_show_remove_jilu_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(app.idleUntil(pages[1]::isFinishing, 5000));
        // After the detail finishes, the list is waited on until the deleted record is gone, while
        // 3.1 stays.
        app.advance(300);
        assertTrue(app.idleUntil(() -> !TMAppRunner.texts(pages[0]).contains("5.23"), 3000));
        assertTrue(TMAppRunner.texts(pages[0]).contains("3.1"));
    }

    @Test
    public void anIndoorRecordStaysListedWhenItsDetailIsLeftAndGoesWhenDeleted() throws Exception {
        Activity[] pages = recordsAndOpenFirst("1", TMSportJiLuActivity.PageType_ShiNei_Pao);
        // This click leaves the indoor detail without deleting anything.
        pages[1].findViewById(R.id.sport_shinei_show_rl).performClick();
        app.advance(300);
        app.idleUntil(() -> false, 1100); // 记录的点击一秒内只认一次
        // The record is still listed after its detail was left, so it can be opened again.
        assertTrue(TMAppRunner.texts(pages[0]).contains("5.23"));
        clickRowOf(find(pages[0].findViewById(R.id.sport_jilu_recycler), "5.23"));
        Activity show = app.follow(pages[0], 5000);
        show.findViewById(R.id.sport_shinei_show_remove_jilu_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(app.idleUntil(show::isFinishing, 5000));
        app.advance(300);
        assertTrue(app.idleUntil(() -> !TMAppRunner.texts(pages[0]).contains("5.23"), 3000));
        assertTrue(TMAppRunner.texts(pages[0]).contains("3.1"));
    }

    @Test
    public void aRidesMapLocatesAtTheKeptPositionBeforeTheFirstFix() throws Exception {
        TMAMapTestLocations.grantLocation();
        app = new TMAppRunner();
        TMAppRunner.loginAs("41", "小简", "13800000000");
        // The kept position is stored as strings under these keys before the page starts.
        TMShareSqlUtils.getIntance(RuntimeEnvironment.getApplication()).setString("myLocationLatitude", "30.5");
        TMShareSqlUtils.getIntance(RuntimeEnvironment.getApplication()).setString("myLocationLongitude", "114.3");
        Activity entrance = app.start(new Intent(RuntimeEnvironment.getApplication(), TMSportErtranceActivity.class)
                .putExtra("Para_Page_Type", TMSportErtranceActivity.PageType_ShiNei_Pao));
        entrance.findViewById(R.id.sport_ertrance_qixing_rl).performClick();
        entrance.findViewById(R.id.sport_ertrance_start_sport_view).performClick();
        app.advance(3300);
        Activity live = app.follow(entrance, 5000);
        // Tapping the locate button before any location has come moves the camera to the kept
        // position, checked within 0.0001 degrees.
        live.findViewById(R.id.sport_map_f_location).performClick();
        LatLng at = ((MapView) live.findViewById(R.id.sport_map_f_mapview)).getMap().getCameraPosition().target;
        assertEquals(30.5, at.latitude, 0.0001);
        assertEquals(114.3, at.longitude, 0.0001);
    }
}
