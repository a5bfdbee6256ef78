/*
 * Checks under Robolectric that TMActivityPresonalListAdapter, when it reuses a row for a
 * participant who has not checked in, removes the check-in badge it set for an earlier one.
 */
package com.dortefen.jiansport.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vo.TMActivityUserVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TMActivityPresonalListAdapterTest {

    /** 报名管理: a row reused for a participant not yet checked in (status 0) shows no check-in badge. */
    @Test
    public void aReusedRowOfAParticipantNotCheckedInShowsNoBadge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView lv = new ListView(activity);
        TMActivityUserVo checkedIn = new TMActivityUserVo();
        checkedIn.setName("张三");
        checkedIn.setCheckinStatus(1L);
        TMActivityUserVo notYet = new TMActivityUserVo();
        notYet.setName("李四");
        notYet.setCheckinStatus(0L);
        TMActivityPresonalListAdapter adapter = new TMActivityPresonalListAdapter(activity,
                new ArrayList<>(Arrays.asList(checkedIn, notYet)), lv, "报名管理");

        // With no view to reuse, a new row is built; check-in status 1 must give the state text a
        // background.
        View row = adapter.getView(0, null, lv);
        assertNotNull(row.findViewById(R.id.activity_presonal_list_item_qiandao_state_text).getBackground());
        // The same row is passed back as convertView; status 0 must clear the background left by
        // row 0, not keep it.
        row = adapter.getView(1, row, lv);
        assertNull(row.findViewById(R.id.activity_presonal_list_item_qiandao_state_text).getBackground());
    }
}
