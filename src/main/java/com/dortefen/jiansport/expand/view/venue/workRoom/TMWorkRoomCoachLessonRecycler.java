/*
 * Shows the lessons a coach teaches as a vertical list and opens a lesson's detail page on tap.
 * onCreate registers one click listener. For the tapped position, the listener logs the tap to two
 * statistics services, starts TMLessonDetail_FromNormalActivity with that lesson's id and then
 * applies a page transition. getViewHolder builds each row and initItemView fills it by passing
 * the TMLessonVo at that position to the item view. Every row uses view type 0.
 */
package com.dortefen.jiansport.expand.view.venue.workRoom;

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
import com.dortefen.jiansport.view.activity.coach.TMLessonDetail_FromNormalActivity;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

/**
 * 在教课程
 */

public class TMWorkRoomCoachLessonRecycler extends TMNormalRecycler<TMLessonVo> {

    public TMWorkRoomCoachLessonRecycler(Context context) {
        super(context);
    }

    public TMWorkRoomCoachLessonRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWorkRoomCoachLessonRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // The listener receives the whole data list plus the position, so data.get(position) picks
        // out the tapped lesson. The id is sent under the plain string key Para_LessonId, so any
        // reader must use exactly that key.
        setItemClickListener((view, data, position) -> {
            //  事件统计
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_lesson_item_click"), "page_venue_detail");
            TMUmengHelper.countIncident(context, "coach_detail_lesson_item");
            Intent intent = new Intent(context, TMLessonDetail_FromNormalActivity.class);
            intent.putExtra("Para_LessonId", data.get(position).getLessonId());
            context.startActivity(intent);
            // The context is cast to Activity for the transition, so this recycler must be created
            // with an Activity context. Note that the transition runs only after startActivity has
            // been called.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMLessonVo> getViewHolder(ViewGroup parent, int viewType) {
        TMBaseViewHolderFromRecycler<TMLessonVo> holder = new TMBaseViewHolderFromRecycler<TMLessonVo>(new TMWorkRoomCoachLessonRecyclerItem(context));
        return holder;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler baseViewHolder, int position, List<TMLessonVo> data, int type) {
        baseViewHolder.baseItemView.setData(data.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }
}
