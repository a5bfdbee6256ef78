package com.dortefen.jiansport.moudle.venue.page;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 场馆 tab → a venue → its detail page, with what the backend serves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TMVenueDetailActivityTest {

    @Test
    public void venueTabOpensTheDetailOfTheClickedVenue() throws Exception {
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        TMAppRunner app = new TMAppRunner();
        app.server.answerObject("/tmVenueController/postVenueList",
                "{\"tmRespVenueVOList\":[{\"venueId\":\"v7\",\"venueType\":\"1\",\"title\":\"星河羽毛球馆\","
                        + "\"county\":\"南山区\",\"siteFacility\":\"停车场,淋浴\",\"browseNumFormat\":\"12\"}]}");
        app.server.answerObject("/tmVenueController/getVenueDetal",
                "{\"venueId\":\"v7\",\"venueType\":\"1\",\"title\":\"星河羽毛球馆\",\"address\":\"科技园南路8号\","
                        + "\"businessHours\":\"09:00-22:00\",\"phoneNum\":\"075500000000\"}");
        Activity home = app.follow(app.launch(), 10000);
        assertTrue(home instanceof TMTabHomeActivity);

        home.findViewById(R.id.tab_home_tab_venue_ll).performClick();
        boolean ok = app.idleUntil(() -> TMAppRunner.texts(home).contains("星河羽毛球馆"), 10000);
        System.out.println(TMAppRunner.describe(home));
        dump(home.findViewById(R.id.tab_venue_f_recycler), "");
        for (View p = home.findViewById(R.id.tab_venue_f_recycler); p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) System.out.println("UP " + p.getClass().getSimpleName() + " " + (p.getId() > 0 ? home.getResources().getResourceEntryName(p.getId()) : "") + " " + p.getWidth() + "x" + p.getHeight());
        for (Object r : app.server.getRequests()) System.out.println("REQ " + r);
        assertTrue(ok);
        assertEquals("1", app.server.lastRequest("/tmVenueController/postVenueList").param("fromRecommend"));

        clickItem(home, R.id.tab_venue_f_recycler, R.id.tab_venue_item_big_ll);
        Activity detail = app.follow(home, 5000);
        assertTrue(detail instanceof TMVenueDetailActivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(detail).contains("科技园南路8号"), 10000));
        assertEquals("v7", app.server.lastRequest("/tmVenueController/getVenueDetal").param("venueId"));
        System.out.println(TMAppRunner.describe(detail));
    }

    static void dump(View v, String ind) {
        String extra = v instanceof RecyclerView ? " items=" + (((RecyclerView) v).getAdapter() == null ? -1 : ((RecyclerView) v).getAdapter().getItemCount()) : "";
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + extra);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    static void clickItem(Activity a, int listParent, int clickId) {
        View parent = a.findViewById(listParent);
        View target = parent.findViewById(clickId);
        target.performClick();
    }
}
