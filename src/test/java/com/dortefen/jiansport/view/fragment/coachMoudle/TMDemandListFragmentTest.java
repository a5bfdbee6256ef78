/*
 * Checks that loading a second page of coach demands appends only that page's rows. After a coach
 * login, the server answers the demand list with 20 rows and the invite list with one. The first
 * screen must then hold 23 items: two headers, one invite and the 20 demands. Triggering load-more
 * must send page 2 and add exactly 20 more rows, with no repeated headers or invite.
 */
package com.dortefen.jiansport.view.fragment.coachMoudle;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.view.coach.TMDemandListRecycler;
import com.dortefen.jiansport.view.activity.coach.TMCoachMoudleFromCoachClassActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dortefen.jiansport.moudle.coach.TMCoachTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMDemandListFragmentTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    @Test
    public void theNextPageOfDemandsAddsOnlyItsOwnRows() throws Exception {
        app = new TMAppRunner();
        login("88", true);
        String path = "/tmNeedController/getNeedList";
        StringBuilder rows = new StringBuilder();
        // Builds 20 rows, needId 0 to 19, with a comma before every row but the first.
        for (int i = 0; i < 20; i++) rows.append(i == 0 ? "" : ",").append("{\"needId\":\"").append(i).append("\",\"description\":\"定制").append(i).append("\"}");
        app.server.answerObject(path, "{\"tmResStudentNeedVOList\":[" + rows + "]}");
        app.server.answerObject("/tmNeedController/getInviteTMStudentNeedList", "{\"tmResStudentNeedVOList\":[{\"needId\":\"90\",\"description\":\"邀约\"}]}");
        Activity page = app.start(new Intent(RuntimeEnvironment.getApplication(), TMCoachMoudleFromCoachClassActivity.class));
        TMDemandListRecycler list = page.findViewById(R.id.demand_list_recycler);
        // 两个小标题 + 1 条邀约 + 20 条定制
        assertTrue(app.idleUntil(() -> list.getData() != null && list.getData().size() == 23, 5000));
        // autoLoadmore starts the next-page load the way scrolling to the end would.
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.base_recycler_view_refreshLayout)).autoLoadmore());
        // A second demand request must be made, and it must ask for page 2.
        assertTrue(app.idleUntil(() -> app.server.requests(path).size() == 2, 5000));
        assertEquals("2", app.server.lastRequest(path).param("page"));
        // The condition is never true, so this just gives the second answer 500 ms to be shown.
        app.idleUntil(() -> false, 500);
        // The page-2 answer is the same 20 rows, so 23 + 20 = 43 means nothing else was added
        // again.
        assertEquals(43, list.getData().size());
    }
}
