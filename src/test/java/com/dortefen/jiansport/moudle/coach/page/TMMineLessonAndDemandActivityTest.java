/*
 * Robolectric tests of the "mine" lesson list and of one row view it uses. The first test goes
 * from the mine tab to the list screen and checks that the served lesson shows up and that the
 * list was asked for with the user's id. The second test fills one row twice, as a recycled row
 * would be, and checks that the first data leaves no trace.
 */
package com.dortefen.jiansport.moudle.coach.page;

import android.app.Activity;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.view.coach.TMMineClass_FromCoachItem;
import com.dortefen.jiansport.view.activity.mine.TMMineClass_FromCoachActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dortefen.jiansport.moudle.coach.TMCoachTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMMineLessonAndDemandActivityTest {

    @Test
    public void theMineTabListsTheLessonsISignedUpFor() throws Exception {
        // This runner is local and never closed by a hook, unlike the other test classes here.
        TMAppRunner app = new TMAppRunner();
        loadConfig(app);
        login("88", false);
        app.server.answerObject("/tmLessonSignupController/postSignupLessonList",
                "{\"tmResLessonVOList\":[{\"lessonId\":\"501\",\"lessonSignupId\":\"9\",\"title\":\"少儿游泳暑期班\",\"fee\":\"68000\",\"feeFormat\":\"680.00\","
                        + "\"venueTitle\":\"天河游泳馆\",\"nickName\":\"李教练\",\"beginTime\":\"1893456000000\",\"endTime\":\"1893459600000\"}]}");
        Activity home = home(app);
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        // The list row exists only once the mine tab has been shown, so the test polls up to 3 s
        // for it before clicking.
        app.idleUntil(() -> home.findViewById(R.id.mine_f_mine_class_list_rl) != null, 3000);
        home.findViewById(R.id.mine_f_mine_class_list_rl).performClick();
        Activity mine = app.follow(home, 5000);
        assertTrue(mine instanceof TMMineLessonAndDemandActivity);
        assertTrue(waitText(app, mine, "少儿游泳暑期班", 5000));
        // The signup list is requested with the logged-in user's id as `userId`.
        assertEquals("88", app.server.lastRequest("/tmLessonSignupController/postSignupLessonList").param("userId"));
    }

    @Test
    public void anInvitedDemandRowReusedFromASentOneCanBeOfferedAgain() throws Exception {
        // A bare, fully set up `Activity` serves only as the context the row view needs.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        TMMineClass_FromCoachItem row = new TMMineClass_FromCoachItem(page);
        row.setViewType(TMMineClass_FromCoachActivity.pageType_受邀课程);
        TMCoachStudentMoudleVo sent = new TMCoachStudentMoudleVo();
        sent.setNeedId("31");
        sent.setIsOffer("1");
        TMCoachStudentMoudleVo open = new TMCoachStudentMoudleVo();
        open.setNeedId("32");
        open.setIsOffer("0");
        // The same row is filled first with an offered demand (`isOffer` "1") and then with an
        // open one ("0"), as happens when a list recycles rows.
        row.setData(sent);
        row.setData(open);
        TextView yueKe = row.findViewById(R.id.mine_class_list_release_class_yueke_text);
        // After the second fill the button must read "约课" and have a click listener, whatever the
        // first fill set.
        assertEquals("约课", yueKe.getText().toString());
        assertTrue(yueKe.hasOnClickListeners());
    }
}
