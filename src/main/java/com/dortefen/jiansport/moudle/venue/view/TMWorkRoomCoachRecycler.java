/*
 * A horizontal strip of coaches, used on both venue and studio detail pages. TMWorkRoomCoachView
 * sets the list type and venue id before data arrives. Tapping an item logs an analytics event
 * chosen by the list type, logs a shared count event, and opens TMCoachDetailActivity for that
 * coach with the venue id. Each row is a TMWorkRoomCoachRecyclerItem bound to the TMUserVo at its
 * position, and all rows share view type 0.
 */
package com.dortefen.jiansport.moudle.venue.view;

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

/* 教练recycler */
public class TMWorkRoomCoachRecycler extends TMNormalRecycler<TMUserVo> {

    /**
     * These values must stay equal to the matching constants in TMWorkRoomCoachView. That view
     * passes its own view type straight into setListType, and the switch below compares against
     * these strings.
     */
    public static final String TYPE_FROM_VENUE = "0";//场馆
    public static final String TYPE_FROM_WORK_ROOM = "1";//工作室

    /**
     * Read at click time, so the detail page receives the latest id that was set.
     */
    String venueId;
    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public TMWorkRoomCoachRecycler(Context context) {
        super(context);
    }

    public TMWorkRoomCoachRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWorkRoomCoachRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {

        //item 点击监听
        setItemClickListener((view, datas, position) -> {

            // A string switch throws NullPointerException on a null list type, so setListType must
            // have run before the first tap. Any other value skips the page event but still opens
            // the detail page.
            switch (getListType()) {
                case TYPE_FROM_VENUE://场馆
                    //友盟统计 点击上课铺子 事件ID - 场馆详情页-教练-item点击事件
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_coach_item_click"), "page_venue_detail");
                    break;
                case TYPE_FROM_WORK_ROOM://工作室
                    //友盟统计 点击上课铺子 事件ID - 工作室详情页-教练-item点击事件
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_coach_item_click"), "page_work_room_detail");
                    break;

            }

            //友盟统计 点击教练item 事件ID - 工作室详情页-上课铺子item点击事件
            TMUmengHelper.countIncident(context,"work_room_coach_item");

            Intent intent = new Intent(context, TMCoachDetailActivity.class);
            // Indexes the same list the adapter shows, so the position matches the tapped row.
            intent.putExtra("Para_CoachId",datas.get(position).getCoachId());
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
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        return manager;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserVo> getViewHolder(ViewGroup parent, int viewType) {
        TMWorkRoomCoachRecyclerItem item = new TMWorkRoomCoachRecyclerItem(context);
        TMBaseViewHolderFromRecycler<TMUserVo> viewHolder = new TMBaseViewHolderFromRecycler<TMUserVo>(item);

        return viewHolder;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int p, List<TMUserVo> datas, int viewType) {
        holder.baseItemView.setData(datas.get(p));
    }

    @Override
    public int getBaseRecyclerItemViewType(int p) {
        return 0;
    }
}
