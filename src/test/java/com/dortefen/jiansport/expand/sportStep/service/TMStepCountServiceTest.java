/*
 * Logs in, serves today's step total as 1200, starts the counting service and feeds readings to
 * the step counter sensor. It then checks the count the service keeps and what it uploads after
 * two minutes.
 */
package com.dortefen.jiansport.expand.sportStep.service;

import android.hardware.Sensor;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dortefen.jiansport.view.activity.mine.TMSportCountActivityTest.step;
import static com.dortefen.jiansport.view.activity.mine.TMSportCountActivityTest.stepCounter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 计步服务的读数规则（手机的计步传感器报开机以来的总步数） */
@RunWith(RobolectricTestRunner.class)
public class TMStepCountServiceTest {

    @Test
    public void aPhoneRestartKeepsTodaysStepsAndTheCountIsUploaded() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMAppRunner.loginAs("41", "小简", "13800000000");
        app.server.answerObject("/tmGameStepRecordController/getStepRecord", "{\"step\":\"1200\"}");
        app.server.answerObject("/tmGameStepRecordController/postGameStepRecord", "null");
        Sensor counter = stepCounter();
        Robolectric.buildService(TMStepCountService.class).create().startCommand(0, 1);
        step(counter, 5000);
        // The first reading, 5000, leaves the count at the served 1200 instead of adding 5000 to
        // it.
        assertTrue(app.idleUntil(() -> StepDetector.CURRENT_STEP == 1200, 5000));
        step(counter, 5300);
        // The next reading is 300 above 5000, so the count moves from 1200 to 1500.
        assertEquals(1500, StepDetector.CURRENT_STEP);

        // 重启后计步器从 0 数起：今天的步数接着加
        step(counter, 40);
        // A reading below the last one, 40 after 5300, leaves the count at 1500.
        assertEquals(1500, StepDetector.CURRENT_STEP);
        step(counter, 100);
        // From there, a reading of 100 gives 1600.
        assertEquals(1600, StepDetector.CURRENT_STEP);

        // 两分钟后上传今天的步数（卡路里 = 步数 × 0.7）
        app.advance(120000);
        // Polls for the upload, since the request goes out from delayed work and on another
        // thread's timing.
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmGameStepRecordController/postGameStepRecord") != null, 5000));
        BackendStandIn.Request upload = app.server.lastRequest("/tmGameStepRecordController/postGameStepRecord");
        assertEquals("1600", upload.param("step"));
        // 1600 × 0.7 = 1120, which is sent as distance.
        assertEquals("1120", upload.param("distance"));
        assertEquals("41", upload.param("userId"));
        // Compared against today's date in the same yyyy-MM-dd pattern.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), upload.param("createTime"));
    }
}
