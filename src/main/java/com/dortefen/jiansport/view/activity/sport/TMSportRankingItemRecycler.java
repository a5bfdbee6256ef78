/*
 * A vertical list of ranking entries, each a TMUserVo drawn by a TMSportRankingItemRecyclerItem.
 * The base TMNormalRecycler calls these hooks. getViewHolder wraps a new item view, initItemView
 * hands that view the entry at its position, and the item count follows the data list. Tapping an
 * entry logs a statistics event and opens that user's detail page.
 */
package com.dortefen.jiansport.view.activity.sport;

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
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

/**
 * @description 排行榜的每一项列表
 */

public class TMSportRankingItemRecycler extends TMNormalRecycler<TMUserVo> {
    public TMSportRankingItemRecycler(Context context) {
        super(context);
    }

    public TMSportRankingItemRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportRankingItemRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // The clicked entry's user id is sent under "Para_User_Id". The cast in the animation call
        // requires this view's context to be an Activity.
        setItemClickListener((view, data, position) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_sport_count_rank.get("event_item_click"), "page_sport_count_rank");
            Intent detailIntent = new Intent(context, TMUserDetailActivity.class);
            detailIntent.putExtra("Para_User_Id",data.get(position).getUserId());
            context.startActivity(detailIntent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The row count equals the data list size, so an empty list shows no rows.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserVo> getViewHolder(ViewGroup parent, int viewType) {
        TMSportRankingItemRecyclerItem tmSportInviteRecyclerItem = new TMSportRankingItemRecyclerItem(context);
        // Each holder gets its own item view, which is reused for whatever position it is later
        // bound to.
        return new TMBaseViewHolderFromRecycler<>(tmSportInviteRecyclerItem);
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler baseViewHolder, int position, List<TMUserVo> data, int viewType) {
        baseViewHolder.baseItemView.setData(data.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every row uses the same layout, so the single view type 0 is returned.
        return 0;
    }
}
