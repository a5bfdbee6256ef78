package com.dortefen.jiansport.moudle.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TMExploreCoachTest {

    TMAppRunner app;
    Context ctx;

    void open(String cls, Object... kv) {
        System.out.println("##### " + cls);
        try {
            Intent i = new Intent().setClassName(ctx, "com.dortefen.jiansport." + cls);
            for (int k = 0; k < kv.length; k += 2) {
                if (kv[k + 1] instanceof String) i.putExtra((String) kv[k], (String) kv[k + 1]);
                else i.putExtra((String) kv[k], (Serializable) kv[k + 1]);
            }
            app.server.clear();
            Activity a = app.start(i);
            app.idleUntil(() -> false, 1500);
            System.out.println("TEXTS " + TMAppRunner.texts(a));
        } catch (Throwable t) {
            System.out.println("CRASH " + t);
            Throwable c = t;
            while (c.getCause() != null) c = c.getCause();
            if (c != t) System.out.println("CAUSE " + c);
            int n = 0;
            for (StackTraceElement e : c.getStackTrace()) {
                if (e.getClassName().startsWith("com.dortefen") && n++ < 6) System.out.println("   at " + e);
            }
        }
        for (Object r : app.server.getRequests()) if (!r.toString().contains("/img/")) System.out.println("REQ " + r);
    }

    @Test
    public void explore() throws Exception {
        app = new TMAppRunner();
        ctx = RuntimeEnvironment.getApplication();
        TMUserVo u = new TMUserVo();
        u.setUserId("88");
        u.setNickName("tester");
        u.setIsCoach("1");
        u.setCoachLevel("1");
        u.setPhoneNum("13800000000");
        Utils.saveUserDataToSP(u);
        TMLessonVo l = new TMLessonVo();
        l.setLessonId("501");
        l.setTitle("swim");
        l.setFee("680");
        open("moudle.venue.page.TMAllLessonListActivity");
        open("view.activity.coach.TMLessonListActivity", "Para_Page_Type", "1", "Para_Venue_Id", "7", "Para_Page_Title", "课程");
        open("view.activity.coach.TMLessonDetail_FromNormalActivity", "Para_LessonId", "501");
        open("view.activity.coach.TMLessonDetail_FromMineJoinActivity", "Para_LessonId", "501", "Para_lessonSignupId", "9");
        open("view.activity.coach.TMLessonDetail_FromMineReleaseActivity", "Para_LessonId", "501");
        open("view.activity.coach.TMLessonDetail_FromYuLanActivity", "Para_LessonVo", l);
        open("view.activity.coach.TMLessonSingupListActivity", "Para_LessonId", "501");
        open("view.activity.coach.fragment.TMLessonRefundDetailActivity", "Para_LessonVo", l, "Para_lessonSignupId", "9");
        open("view.activity.coach.TMLessonPayDingDanActivity", "Para_LessonVo", l, "Para_Num", "1", "Para_Page_Type", "0");
        open("view.activity.pay.TMZhiFuFromLessonActivity", "Para_LessonVo", l, "Para_Num", "1", "Para_LessonId", "501", "Para_Page_Title", "swim",
                "Para_Pay_Total_Fee", "680", "Para_NeedPayFee", "680", "Para_YouHuiFee", "0", "Para_Show_Max_Num", "8", "Para_Discount_Coupon_List", new ArrayList<>());
        open("view.activity.pay.paySuccess.TMLessonPaySuccessActivity", "Para_LessonId", "501", "Para_DingDan_Code", "D1");
        open("moudle.venue.page.TMCoachDetailActivity", "Para_CoachId", "66", "Para_Venue_Id", "7");
        open("view.activity.venue.TMCoachListActivity", "Para_Page_Type", "3", "Para_Key_Word", "");
        open("view.activity.venue.TMSkillListActivity", "Para_Page_Type", "2", "Para_Venue_Id", "7");
        open("moudle.coach.page.TMCoachApplyForActivity");
        open("moudle.coach.page.TMApplyForCoachProgressActivity", "Para_User_Vo", u);
        open("moudle.coach.page.TMCoachModificationInfoActivity");
        open("view.activity.fabu.TMReleaseLessonActivity", "Para_Release_Lesson_Astrict", new ArrayList<>());
        open("moudle.coach.page.TMReleaseCustomDemandActivity");
        open("moudle.coach.page.TMDemandDetailActivity", "Para_DemandId", "31");
        open("moudle.coach.page.TMDemandApplyForCoachActivity", "Para_DemandId", "31");
        open("moudle.coach.page.TMMineLessonAndDemandActivity", "Para_Page_Type", "全部");
        open("moudle.coach.page.TMMineReleaseLessonActivity", "Para_Page_Type", "全部");
        open("moudle.jianSportClassRoom.page.TMJianSportClassRoomActivity");
        open("moudle.jianSportClassRoom.page.TMApparatusActivity");
        open("moudle.jianSportClassRoom.page.TMSportTypeExplainActivity");
        open("moudle.jianSportClassRoom.page.TMJianSportClassRoomTypeListActivity", "Para_Page_Type", "1", "Para_Key_Word", "跑步");
    }
}
