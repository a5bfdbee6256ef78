/*
 * Shows a venue's lessons as a list section plus a "more" row that opens the full lesson list.
 * When initView receives the lesson list, it hands the list to the lesson recycler and installs
 * the row's click handler. That handler records an analytics event, starts TMLessonListActivity
 * with a venue page type, a title and the stored venue id, then plays the page transition. The
 * handler reads the venue id only when the row is clicked, so setVenueId may come before or after
 * the data arrives, as long as it comes before the click.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.venue.workRoom.TMWorkRoomCoachLessonRecycler;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.coach.TMLessonListActivity;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

import java.util.List;

/* 场馆详情-大课 */
public class TMVenueDetailLessonView extends TMBaseItemView_FromRes<List<TMLessonVo>> {
    TMWorkRoomCoachLessonRecycler lessonRecycler;//课程recycler

    RelativeLayout toLessonRl;

    /**
     * Stays empty until setVenueId is called; the click handler sends whatever value it holds at
     * click time.
     */
    private String venueId = "";

    @Override
    protected void bindView(View view) {
        toLessonRl = (RelativeLayout) bind(R.id.venue_detail_lesson_view_to_lesson_rl);
        lessonRecycler = (TMWorkRoomCoachLessonRecycler) bind(R.id.venue_detail_lesson_view_recycler);
    }

    /**
     * Returns this so the id can be chained onto construction or onto other setters.
     */
    public TMVenueDetailLessonView setVenueId(String venueId){
        this.venueId = venueId;
        return this;
    }

    public TMVenueDetailLessonView(Context context) {
        super(context);
    }

    public TMVenueDetailLessonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueDetailLessonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_venue_detail_lesson_view;
    }

    @Override
    protected void initView(List<TMLessonVo> menuItems) {

        lessonRecycler.setData(menuItems);

        // setOnClickListener replaces any earlier listener, so repeated initView calls leave
        // exactly one handler on the row.
        toLessonRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                //友盟统计 事件ID - 场馆详情页-点击更多课程事件
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_more_lesson_click"), "page_venue_detail");

                Intent intent = new Intent(context, TMLessonListActivity.class);
                intent.putExtra("Para_Page_Type", TMLessonListActivity.PAGE_TYPE_FROM_Venue);
                intent.putExtra("Para_Page_Title", "课程");
                intent.putExtra("Para_Venue_Id",venueId);
                context.startActivity(intent);
                // The cast requires the view to sit in an Activity context; any other Context type
                // throws ClassCastException here.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });

        // Marks when the lesson section finished binding, for timing the venue page load.
        TMLogUtils.d("时间统计", "场馆详情 - 课程赋值 - end()：" + System.currentTimeMillis());
    }
}
