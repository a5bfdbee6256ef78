/*
 * Opens the user's posts page with no login and no server answers, and checks that tapping the
 * second tab, 话题, gives its label the selected colour.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMUserAllDynamicActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /** The user's posts page: tapping the 话题 tab selects it. */
    @Test
    public void tappingATabSelectsIt() throws Exception {
        app = new TMAppRunner();
        Activity dynamic = app.start(new Intent(RuntimeEnvironment.getApplication(), TMUserAllDynamicActivity.class));
        // The tabs are children of the first child inside the tab group, not of the group itself.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) dynamic.findViewById(R.id.user_all_dynamic_tab_group_rl)).getChildAt(0);
        // The tabs are added after the page starts, so the test waits for all five.
        assertTrue(app.idleUntil(() -> tabs.getChildCount() == 5, 3000));
        tabs.getChildAt(1).performClick();
        // #ff8f0a is the colour a selected tab's label gets; the test waits for it because the
        // change can come after the click returns.
        assertTrue(app.idleUntil(() -> ((TextView) tabs.getChildAt(1).findViewById(R.id.tab_recycler_item_text))
                .getCurrentTextColor() == Color.parseColor("#ff8f0a"), 3000));
    }
}
