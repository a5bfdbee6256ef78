/*
 * Checks that adverts are cached on one start and shown on the next. The first launch answers the
 * advert list and waits until the list is stored in the app config. The second launch then has the
 * splash open TMAdvertisingActivity with the cached advert, and clicking skip finishes it.
 * started() drains the screen's queue of started intents to find one by class.
 */
package com.dortefen.jiansport.view.activity.login;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.vo.advertising.TMAdvertisingVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home caches the backend's adverts; on the next start from the splash it shows one that is in its time. */
@RunWith(RobolectricTestRunner.class)
public class TMAdvertisingActivityTest {

    /** The activity of the given class among those the screen has started, or null. */
    private static Intent started(Activity from, Class<?> c) {
        // Drains the queue in order: intents of other classes are taken off it and lost, and null
        // comes back once the queue is empty.
        Intent i;
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    @Test
    public void advertServedOnOneStartIsShownOnTheNextAndSkipped() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMAppConfigSqlUtil config = TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication());
        config.setBoolean("isGuideShow", true);
        // The advert's show and hide times are one hour either side of now, so it counts as
        // current on the second start.
        long now = System.currentTimeMillis();
        app.server.answerObject("/tmAdvertPageController/getAdvertPageList", "{\"tmResConfigAdvertPageVOList\":["
                + "{\"id\":\"5\",\"title\":\"夏季跑\",\"coverImg\":\"ad5.png\",\"showTime\":\"" + (now - 3600000)
                + "\",\"hideTime\":\"" + (now + 3600000) + "\",\"seconds\":\"3\",\"url\":\"\",\"fromTo\":\"\",\"fromId\":\"\"}]}");

        Activity home = app.follow(app.launch(), 10000);
        assertNotNull(home);
        // On the first start the cache is still empty, so no advert page may be opened.
        assertEquals(null, started(home, TMAdvertisingActivity.class)); // nothing cached yet
        assertTrue(app.idleUntil(() -> {
            app.advance(500);
            // The config string turns non-empty only once the home has stored the served list;
            // each poll moves the clock 500 ms.
            return !"".equals(config.getString(config.Advertising_Json_S));
        }, 15000));
        assertNotNull(app.server.lastRequest("/tmAdvertPageController/getAdvertPageList"));

        // A second launch in the same runner reads the list cached by the first.
        Activity home2 = app.follow(app.launch(), 10000);          // next start
        Intent ad = started(home2, TMAdvertisingActivity.class);
        assertNotNull(ad);
        assertEquals("夏季跑", ((TMAdvertisingVo) ad.getSerializableExtra("Para_TMAdvertisingVo")).getTitle());
        // This flag is set to "1" when the splash goes to the advert.
        assertEquals("1", config.getString(config.App_Start_Is_Into_Advertising)); // once per start

        Activity page = app.start(ad);
        page.findViewById(R.id.advertising_tiaoguo_text).performClick();   // 跳过
        // Skipping finishes the advert page itself; where it leads next is not checked here.
        assertTrue(page.isFinishing());
    }
}
