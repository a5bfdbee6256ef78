/*
 * Shows the step-history columns in a horizontal row. It creates one TMSportCountHorRecyclerItem
 * per row. For each bind it passes the list's page type first and then the row's TMSportHistoryVo.
 */
package com.dortefen.jiansport.expand.sport;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMSportHistoryVo;

import java.util.List;

/**
 * 计步历史的横向柱状列表：每天（或每周、每月）一列，最近的在最右边，打开时停在最右边。
 * listType 即页面类型（"0" 为按日），交给每一列决定日期的写法。
 */
public class TMSportCountHorRecycler extends TMNormalRecycler<TMSportHistoryVo> {

    public TMSportCountHorRecycler(Context context) {
        super(context);
    }

    public TMSportCountHorRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportCountHorRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The orientation is horizontal and reverseLayout is false, so index 0 sits at the left
        // and later entries go to the right.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // 从最后一条（最近的日期）开始显示
        manager.setStackFromEnd(true);
        return manager;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMSportHistoryVo> getViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item view, whatever viewType is passed in.
        return new TMBaseViewHolderFromRecycler<>(new TMSportCountHorRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMSportHistoryVo> data, int viewType) {
        // The view type is set before setData so that the item already knows which date format to
        // use when it binds the data.
        holder.baseItemView.setViewType(getListType());
        holder.baseItemView.setData(data.get(position));
    }
}
