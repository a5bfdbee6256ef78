/*
 * A vertical list of coach skill entries. Each row is a TMSkillRecyclerItem bound to one
 * TMCoachSkillVo. Tapping a row logs two statistics events, then opens the skill detail page with
 * that entry and the venue id, using the app's page transition. setVenueId should be called before
 * the user can tap: the click handler reads the field at tap time, and an unset String field is
 * null.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.venue.TMSkillDetailActivity;
import com.dortefen.jiansport.vo.venue.TMCoachSkillVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMSkillRecycler extends TMRefreshRecycler<TMCoachSkillVo> {

    /**
     * Not used for display; it is only forwarded to the skill detail page as "Para_Venue_Id".
     */
    String venueId;
    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public TMSkillRecycler(Context c) {
        super(c);
    }

    public TMSkillRecycler(Context c, AttributeSet set) {
        super(c, set);
    }

    public TMSkillRecycler(Context c, AttributeSet set, int i) {
        super(c, set, i);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // The cast to Activity for the transition requires this list to be hosted with an Activity
        // as its context.
        setItemClickListener((view, data, pos) -> {
            // TMStatisticsHelper 埋点
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_skill_list.get("event_item_click"), "page_skill_list");

            TMUmengHelper.countIncident(context, "work_room_skill_list_item");//点击作坊绝招列表详情item
            Intent intent = new Intent(context, TMSkillDetailActivity.class);
            intent.putExtra("Para_Coach_Skill_Vo", data.get(pos));
            intent.putExtra("Para_Venue_Id", venueId);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // Every element of the backing list becomes a row. There is no header or footer, and only
        // one view type (0).
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int pos) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMCoachSkillVo> getViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a fresh row view; initItemView later rebinds it to whichever entry the
        // position needs.
        return new TMBaseViewHolderFromRecycler<>(new TMSkillRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewHolder, int pos, List<TMCoachSkillVo> data, int viewType) {
        viewHolder.baseItemView.setData(data.get(pos));
    }
}
