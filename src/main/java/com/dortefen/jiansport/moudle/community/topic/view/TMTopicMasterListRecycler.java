/*
 * Displays the topic ranking as a vertical list and opens a topic's detail page when a row is
 * tapped. Every position uses view type 0 and a new TMTopicMasterListRecyclerItem. Each item
 * receives the row's topic, the whole list and its index, so it can draw the rank. The row count
 * is the size of whatever list getData returns.
 */
package com.dortefen.jiansport.moudle.community.topic.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.moudle.community.topic.page.TMTopicMasterDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.topic.TMTopicVo;

import java.util.List;

public class TMTopicMasterListRecycler extends TMRefreshRecycler<TMTopicVo> {
    public TMTopicMasterListRecycler(Context context) {
        super(context);
    }

    public TMTopicMasterListRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTopicMasterListRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /**
     * Registers the row click handler. It logs the click, then starts the detail activity with the
     * tapped topic's id and title as Para_Topic_Id and Para_Topic_Title.
     */
    @Override
    public void onCreate() {

        //点击
        setItemClickListener((v, data, position) -> {
            //统计
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_rank.get("event_item_click"), "page_topic_rank");

            Intent intent = new Intent(context, TMTopicMasterDetailActivity.class);
            intent.putExtra("Para_Topic_Id",data.get(position).getTopicId());
            intent.putExtra("Para_Topic_Title",data.get(position).getTopic());
            context.startActivity(intent);
            // The cast requires the recycler's context to be an Activity; any other context throws
            // ClassCastException here, after the detail page has already been started.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMTopicVo> getViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because getBaseRecyclerItemViewType always returns 0.
        return new TMBaseViewHolderFromRecycler<TMTopicVo>(new TMTopicMasterListRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewHolder, int position, List<TMTopicVo> data, int viewType) {
        // Passes the full list and position along with the row's topic; the item uses the index to
        // number the rank and pick its layout.
        viewHolder.baseItemView.setData(data.get(position), data, position);
    }
}
