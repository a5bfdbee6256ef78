/*
 * Shows a venue's training-skill section: a list of coach skills, or a placeholder when there are
 * none, plus a row that opens the full skill list. The venue id is kept in a field set through
 * setVenueId. It is read when data is bound, to hand it to the inner recycler, and again when the
 * row is tapped, to pass it to the list screen. Because initView reads the field, setVenueId needs
 * to run before data is bound for the recycler to receive the id.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseReccylerNoDataView;
import com.dortefen.jiansport.view.activity.venue.TMSkillListActivity;
import com.dortefen.jiansport.vo.venue.TMCoachSkillVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMWorkRoomSkillView extends TMBaseItemView_FromRes<List<TMCoachSkillVo>> {

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    TMWorkRoomSkillRecycler recycler;
    RelativeLayout toListRl;
    TMBaseReccylerNoDataView noDataView;
    String venueId;

    public TMWorkRoomSkillView(Context context) {
        super(context);
    }


    public TMWorkRoomSkillView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWorkRoomSkillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_work_room_drill_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        recycler = (TMWorkRoomSkillRecycler) bind(R.id.work_room_drill_recycler);
        toListRl = (RelativeLayout) bind(R.id.work_room_drill_view_to_list_rl);

        noDataView = (TMBaseReccylerNoDataView) bind(R.id.work_room_nodata_view);
    }

    @Override
    protected void initView(List<TMCoachSkillVo> data) {
        recycler.setVenueId(venueId);
        // Null and empty lists both take this branch. The recycler is hidden, and the no-data view
        // gets a message and icon and is then asked to settle its own visibility.
        if (data == null || data.size() == 0) {
            recycler.setVisibility(GONE);
            noDataView.setVisibility(VISIBLE);
            noDataView.setNoDataStr("咦? 没有发现训练项目哦 ~", "")
                    .setNoDataIconRel(R.mipmap.tm_no_data_icon3)
                    .dataJudgeNoDataViewShowState();
        } else {
            recycler.setVisibility(VISIBLE);
            noDataView.setVisibility(GONE);
            recycler.setData(data);
        }
        // The listener is reassigned on every bind. It reads venueId only at tap time, so a later
        // setVenueId call still reaches the launched screen.
        toListRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_train_more_click"),
                        "page_work_room_detail");
                //友盟统计
                TMUmengHelper.countIncident(context, "work_room_skill_list");
                // The extras tell the list screen to run in venue mode and which venue to load.
                Intent intent = new Intent(context, TMSkillListActivity.class);
                intent.putExtra("Para_Page_Type",TMSkillListActivity.PAGE_TYPE_VENUE);
                intent.putExtra("Para_Venue_Id",venueId);
                context.startActivity(intent);
                // The context is cast to Activity, so this view must be hosted with an Activity
                // context. The transition animation is applied after startActivity.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }
}
