/*
 * Lists the coaches offered for a skill as a vertical list and opens a coach's detail page on tap.
 * The venue id is stored by setVenueId and read only inside the click listener, so it must be set
 * before a tap for the detail page to receive it; until then a null extra is sent. Each tap is
 * logged to two statistics services, then TMCoachDetailActivity is started with the coach id and
 * venue id, then a page transition runs. Rows are built and filled as a single view type from the
 * TMUserVo at each position.
 */
package com.dortefen.jiansport.expand.view.venue.workRoom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.moudle.venue.page.TMCoachDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMUserVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMWorkRoomSkillCoachRecycler extends TMNormalRecycler<TMUserVo> {
    /**
     * Every row's click shares this field, so one recycler carries one venue id. A later call to
     * setVenueId replaces it for all following taps.
     */
    String venueId;

    public void setVenueId(String venueId){
        this.venueId = venueId;
    }

    public TMWorkRoomSkillCoachRecycler(Context context) {
        super(context);
    }

    public TMWorkRoomSkillCoachRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWorkRoomSkillCoachRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        setItemClickListener((view, data, position) -> {
            //  事件统计
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_skill_detail.get("event_item_click"), "page_skill_detail");
            TMUmengHelper.countIncident(context, "work_room_skill_detail_coach_list_item");
            Intent intent = new Intent(context, TMCoachDetailActivity.class);
            intent.putExtra("Para_CoachId", data.get(position).getCoachId());
            intent.putExtra("Para_Venue_Id", venueId);
            context.startActivity(intent);
            // The cast requires an Activity context, and it happens only after startActivity has
            // already been called.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserVo> getViewHolder(ViewGroup parent, int viewType) {
        TMBaseViewHolderFromRecycler<TMUserVo> holder = new TMBaseViewHolderFromRecycler<TMUserVo>(new TMWorkRoomSkillCoachRecyclerItem(context));
        return holder;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler baseViewHolder, int position, List<TMUserVo> data, int type) {
        baseViewHolder.baseItemView.setData(data.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }
}
