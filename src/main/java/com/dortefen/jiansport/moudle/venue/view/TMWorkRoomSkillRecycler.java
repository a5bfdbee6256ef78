/*
 * A horizontal strip of a coach's skills on the studio detail page. Each row is a
 * TMWorkRoomSkillRecyclerItem bound to the TMCoachSkillVo at its position, and all rows use the
 * single view type 0. Tapping an item logs a studio-page analytics event and a count event. It
 * then opens TMSkillDetailActivity with the whole skill object and the venue id as extras.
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
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.view.activity.venue.TMSkillDetailActivity;
import com.dortefen.jiansport.vo.venue.TMCoachSkillVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

/* 技能项 */
public class TMWorkRoomSkillRecycler extends TMNormalRecycler<TMCoachSkillVo> {

    /**
     * Stays null until setVenueId is called. The field is read when an item is tapped, so the
     * detail page gets null if the id was never set.
     */
    String venueId;
    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public TMWorkRoomSkillRecycler(Context context) {
        super(context);
    }

    public TMWorkRoomSkillRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWorkRoomSkillRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
        //item 点击监听
        setItemClickListener((view, datas, position) -> {


            //友盟统计 点击技能列表项 事件ID - 工作室详情页-训练项item点击事件
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_train_item_click"),"page_work_room_detail");

            //友盟统计 事件ID - 进入技能详情页面
            TMUmengHelper.countIncident(context,"work_room_skill_item");

            Intent intent = new Intent(context, TMSkillDetailActivity.class);
            // The whole value object is sent as an intent extra, so TMCoachSkillVo must be one of
            // the types putExtra accepts, such as Serializable or Parcelable.
            intent.putExtra("Para_Coach_Skill_Vo", datas.get(position));
            intent.putExtra("Para_Venue_Id", venueId);
            context.startActivity(intent);
            // Needs an Activity context; any other Context type throws ClassCastException.
            WYPageAnimUtils.skipDefailAnim((Activity)context);

        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        //线性布局 水平方向
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal orientation lets the skills scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        return manager;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count comes from the backing data, so it always matches the list that initItemView
        // and the click handler index into.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMCoachSkillVo> getViewHolder(ViewGroup parent, int viewType) {
        TMWorkRoomSkillRecyclerItem item = new TMWorkRoomSkillRecyclerItem(context);
        TMBaseViewHolderFromRecycler<TMCoachSkillVo> viewHolder = new TMBaseViewHolderFromRecycler<TMCoachSkillVo>(item);

        return viewHolder;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int p, List<TMCoachSkillVo> datas, int viewType) {
        holder.baseItemView.setData(datas.get(p));
    }

    @Override
    public int getBaseRecyclerItemViewType(int p) {
        return 0;
    }
}
