/*
 * Shows a vertical, refreshable list of lessons, one TMTabLessonRecyclerItem per TMLessonVo with a
 * single view type. Tapping a row logs a statistics event and opens the lesson detail screen for
 * that lesson's id.
 */
package com.dortefen.jiansport.expand.view.coach.tab;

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
import com.dortefen.jiansport.view.activity.coach.TMLessonDetail_FromNormalActivity;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

import java.util.List;

public class TMTabLessonRecycler extends TMRefreshRecycler<TMLessonVo> {


    public TMTabLessonRecycler(Context context) {
        super(context);
    }

    public TMTabLessonRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabLessonRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // The click records the item-click event, then starts the detail activity with the lesson
        // id under "Para_LessonId". The cast needs context to be an Activity, because the page
        // transition is applied to it.
        setItemClickListener((v, data, current) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_lesson.get("event_item_click"), "page_tab_lesson");
            Intent intent = new Intent(context, TMLessonDetail_FromNormalActivity.class);
            intent.putExtra("Para_LessonId", data.get(current).getLessonId());
            context.startActivity(intent);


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
    public TMBaseViewHolderFromRecycler<TMLessonVo> getViewHolder(ViewGroup parent, int viewType) {
        // Every holder wraps a new row view. initItemView then hands the row's TMLessonVo to that
        // view.
        return new TMBaseViewHolderFromRecycler<>(new TMTabLessonRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMLessonVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
    }
}
