/*
 * Shows a vertical list of activities on top of TMRefreshRecycler, which supplies the data, the
 * list type and the view-holder plumbing used here. Tapping a row records a statistics event and
 * an analytics count. It then opens the activity detail page for that row's activity ID. Row view
 * types depend on the list type, but every type is built from the same
 * TMActivityListRecyclerItemView and filled with the activity at its position.
 */
package com.dortefen.jiansport.expand.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseView;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerItemClickListner;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

/**
 * Description: 活动列表的Recycler
 */

public class TMActivityListRecycler extends TMRefreshRecycler<TMActivityVo> {

    /**
     * These values are matched against getListType() to decide whether position 0 gets its own
     * view type.
     */
    public static final String List_Type_Normal = "Normal";//默认列表
    public static final String List_Type_JingXuan = "jingXuan";//精选列表
    public static final String List_Type_SportId = "other";//运动专门列表

    public TMActivityListRecycler(Context context) {
        super(context);
    }

    public TMActivityListRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivityListRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
        setItemClickListener(new ITMRecyclerItemClickListner<TMBaseView, TMActivityVo>() {
            @Override
            public void click(TMBaseView v, List<TMActivityVo> list, int position) {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_all_activity_list.get("event_item_click")
                        , "page_all_activity_list");

                TMUmengHelper.countIncident(context, "activity_list_goto_activity_detail");
                Intent intent = new Intent(context, TMActivityDetailActivity.class);
                // The detail page receives the row's activity ID and the page type "1" as extras.
                intent.putExtra("Para_ActivityId", list.get(position).getActivityId());
                intent.putExtra("Para_Page_Type", "1");
                context.startActivity(intent);
                // The context is cast to Activity for the page transition, so this view must be
                // created with an Activity context.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // Returns a new LinearLayoutManager with the default orientation, which is vertical.
        return new LinearLayoutManager(context);
    }

    private final int ViewType_JingXuanHead = 1;
    private final int ViewType_OtherSearch = 2;
    private final int ViewType_ListItem = 3;

    @Override
    public int getBaseRecyclerItemViewType(int position) {

        // Normal lists use the list item type at every position, while the selected and sport
        // lists give position 0 a separate type. Any other list type falls through to the list
        // item type.
        switch (getListType()) {
            case List_Type_Normal:
                return ViewType_ListItem;
            case List_Type_JingXuan:
                return position == 0 ? ViewType_JingXuanHead : ViewType_ListItem;
            case List_Type_SportId:
                return position == 0 ? ViewType_OtherSearch : ViewType_ListItem;
        }

        return ViewType_ListItem;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // In the selected and sport lists, the row at position 0 is still one of the data items,
        // so the count is simply the data size.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMActivityVo> getViewHolder(ViewGroup parent, int viewType) {
        // Every view type, including unknown ones, gets the same item view, so the type only
        // separates the recycling pools.
        switch (viewType) {
            case ViewType_JingXuanHead:
                return new TMBaseViewHolderFromRecycler<>(new TMActivityListRecyclerItemView(context));
            case ViewType_OtherSearch:
                return new TMBaseViewHolderFromRecycler<>(new TMActivityListRecyclerItemView(context));
            case ViewType_ListItem:
                return new TMBaseViewHolderFromRecycler<>(new TMActivityListRecyclerItemView(context));
            default:
                return new TMBaseViewHolderFromRecycler<>(new TMActivityListRecyclerItemView(context));
        }
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMActivityVo> dataList, int viewType) {
        // Each row view is filled with the activity at its own position, whatever its view type.
        holder.baseItemView.setData(dataList.get(position));
    }

}
