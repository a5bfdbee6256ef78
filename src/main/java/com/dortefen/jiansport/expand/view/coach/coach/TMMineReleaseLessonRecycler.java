/*
 * Shows the lessons the current user has published, using a list that can be refreshed. Tapping a
 * row opens the publisher's detail page with the lesson id. After a detail page returns,
 * singleDataRefresh can swap in one updated lesson without reloading the list. setPage and
 * setAdapterState are overridden only to return this type, so calls can be chained.
 */
package com.dortefen.jiansport.expand.view.coach.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.coach.TMLessonDetail_FromMineReleaseActivity;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

import java.util.List;

/**
 * 我发布的课程列表（可刷新、分页），点开发布者看的课程详情；返回页面时可只刷新点过的那一条
 */
public class TMMineReleaseLessonRecycler extends TMRefreshRecycler<TMLessonVo> {

    public TMMineReleaseLessonRecycler(Context context) {
        super(context);
    }

    public TMMineReleaseLessonRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineReleaseLessonRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
        setItemClickListener((view, data, position) -> {
            Intent intent = new Intent(context, TMLessonDetail_FromMineReleaseActivity.class);
            // The detail page reads the lesson id from the "Para_LessonId" extra.
            intent.putExtra("Para_LessonId", data.get(position).getLessonId());
            context.startActivity(intent);
            // The context is cast to Activity, so this list must be hosted in an Activity, not
            // created with an application context.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMLessonVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMMineReleaseLessonRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMLessonVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
    }

    /**
     * 替换一条数据（如从详情页返回后重新取到的这一条），位置不对或数据为空时不处理
     */
    public void singleDataRefresh(int position, TMLessonVo lessonVo) {
        // The checks are made against getData() as it is now. For example, if there are 3 items,
        // only positions 0 to 2 are accepted and anything else is ignored.
        if (lessonVo == null || position < 0 || position >= getData().size()) return;
        refreshItem(lessonVo, position);
    }

    @Override
    public TMMineReleaseLessonRecycler setPage(int page) {
        // Only the return type is narrowed; the page state itself is kept by the base class.
        super.setPage(page);
        return this;
    }

    @Override
    public TMMineReleaseLessonRecycler setAdapterState(String adapterState) {
        super.setAdapterState(adapterState);
        return this;
    }
}
