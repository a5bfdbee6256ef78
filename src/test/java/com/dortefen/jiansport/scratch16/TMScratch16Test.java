package com.dortefen.jiansport.scratch16;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.jiansport.TMAppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TMScratch16Test {
    void tryStart(TMAppRunner app, String cls, String... extras) {
        try {
            Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), cls);
            for (int k = 0; k + 1 < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
            Activity a = app.start(i);
            app.idleUntil(() -> false, 1500);
            System.out.println("SCRATCH OK " + TMAppRunner.describe(a));
        } catch (Throwable e) {
            System.out.println("SCRATCH FAIL " + cls);
            e.printStackTrace(System.out);
        }
    }

    @Test
    public void all() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMAppRunner.loginAs("41", "Nick", "13800000000");
        String p = "com.dortefen.jiansport.view.activity.";
        tryStart(app, p + "TMMapSearchNearByActivity", "skipLatitude", "30.5", "skipLongitude", "114.3");
        tryStart(app, p + "mine.TMSportCountActivity");
        tryStart(app, p + "sport.TMSportRankingListActivity");
        tryStart(app, p + "sport.TMSportErtranceActivity", "Para_Page_Type", "0");
        tryStart(app, p + "sport.TMSportJiLuActivity");
        tryStart(app, p + "blue.BlueToothListActivity");
        tryStart(app, p + "bluefunc.HealthWeekActivity");
        tryStart(app, p + "bluefunc.HealthExamineActivity");
        tryStart(app, p + "bluefunc.SportAssessActivity");
    }
}
