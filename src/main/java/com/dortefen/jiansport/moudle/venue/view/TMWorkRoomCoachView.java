/*
 * The coach section of a venue or studio detail page: a horizontal coach list, a placeholder shown
 * when there are no coaches, and a row that opens the full coach list. initView forwards this
 * view's type and the venue id to the recycler, switches between the list and the placeholder
 * depending on whether data is present, and installs the row's click handler. The click handler
 * logs an event picked by view type plus a shared count event, then opens TMCoachListActivity with
 * the venue page type and the venue id. setVenueId must come before initView, because the id is
 * copied into the recycler only during initView.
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
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseReccylerNoDataView;
import com.dortefen.jiansport.view.activity.venue.TMCoachListActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

/* 上课铺子区域View */
public class TMWorkRoomCoachView extends TMBaseItemView_FromRes<List<TMUserVo>> {

    /**
     * Must match the constants of the same names in TMWorkRoomCoachRecycler, because getViewType
     * is handed to that recycler and compared against its values.
     */
    public static final String TYPE_FROM_VENUE = "0";//场馆
    public static final String TYPE_FROM_WORK_ROOM = "1";//工作室

    TMWorkRoomCoachRecycler coachRecycler;//上课铺子recycler

    TMBaseReccylerNoDataView noDataView;//无数据时显示的提示框

    /**
     * Copied into the recycler during initView, but read directly by the list-row click handler at
     * click time.
     */
    String venueId;
    RelativeLayout toCoachListRl;

    /**
     * Returns this for chaining; call it before the data is set so initView can pass the id on.
     */
    public TMWorkRoomCoachView setVenueId(String venueId){
        this.venueId = venueId;
        return this;
    }

    @Override
    protected void bindView(View view) {
        coachRecycler = (TMWorkRoomCoachRecycler) bind(R.id.work_room_detail_coach_recycler);
        toCoachListRl = (RelativeLayout) bind(R.id.work_room_detail_to_coach_list_rl);

        noDataView = (TMBaseReccylerNoDataView)bind(R.id.work_room_detail_coach_nodata_view);
    }

    public TMWorkRoomCoachView(Context context) {
        super(context);
    }

    public TMWorkRoomCoachView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWorkRoomCoachView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_work_room_coach_view;
    }

    @Override
    protected void initView(List<TMUserVo> dataList) {

        // Set before the data so the recycler's tap handler knows which page event to log.
        coachRecycler.setListType(this.getViewType());//设置数据来源标记
        coachRecycler.setVenueId(venueId);

        // Null and empty lists are handled the same way: the recycler is hidden and the
        // placeholder is shown with its message and icon.
        if(dataList!=null && dataList.size()!=0){
            coachRecycler.setVisibility(VISIBLE);
            noDataView.setVisibility(GONE);
            coachRecycler.setData(dataList);
        }else{
            coachRecycler.setVisibility(GONE);
            noDataView.setVisibility(VISIBLE);

            noDataView
                    .setNoDataStr("咦? 没有发现教练哦 ~", "")
                    .setNoDataIconRel(R.mipmap.tm_no_data_icon3)
                    .dataJudgeNoDataViewShowState();

        }

        //进入上课铺子列表页面
        toCoachListRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {

                // A view type matching neither constant logs no page event, but the count event is
                // still logged and the list still opens.
                switch (getViewType()) {
                    case TYPE_FROM_VENUE://场馆
                        //友盟统计 点击上课铺子 事件ID - 场馆详情页-教练-更多点击事件
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_coach_more_click"), "page_venue_detail");
                        break;
                    case TYPE_FROM_WORK_ROOM://工作室
                        //友盟统计 点击上课铺子 事件ID - 工作室详情页-教练-更多点击事件
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_coach_more_click"), "page_work_room_detail");
                        break;

                }

                //友盟统计 事件ID - 进入教学列表页面
                TMUmengHelper.countIncident(context,"work_room_coach_list");
                Intent intent = new Intent(context, TMCoachListActivity.class);
                // The page type is the venue constant for both view types; only the analytics
                // event differs between them.
                intent.putExtra("Para_Page_Type", TMCoachListActivity.PAGE_TYPE_VENUE);
                intent.putExtra("Para_Venue_Id", venueId);
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity)context);
            }
        });

        // Marks when the coach section finished binding, for timing the venue page load.
        TMLogUtils.d("时间统计","场馆详情 - 教练赋值 - end()："+System.currentTimeMillis());
    }
}
