/*
 * Shows the sport-history list in a TMRefreshRecycler with a vertical LinearLayoutManager and a
 * single view type. Each view holder wraps a new TMSportJiLuItem. initItemView hands that item the
 * record, the whole list and its position.
 */
package com.dortefen.jiansport.expand.sport;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMSportVo;

import java.util.List;

/**
 * 我的--运动--历史  Recycler
 */
public class TMSportJiLuRecycler extends TMRefreshRecycler<TMSportVo> {

    public TMSportJiLuRecycler(Context context) {
        super(context);
    }

    public TMSportJiLuRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportJiLuRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate() { }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemViewType(int baseRecyclerPosition) {
        // With only type 0, getViewHolder can ignore baseRecyclerItemViewType.
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count is read from getData() on each call, so it follows whatever list the base
        // class holds.
        return getData().size();
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, final int position, final List<TMSportVo> datas, int baseRecyclerItemViewType) {
        // The list and position are passed along so the row can put its position into the detail
        // intent.
        holder.baseItemView.setData(datas.get(position), datas, position);
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMSportVo> getViewHolder(ViewGroup parent, int baseRecyclerItemViewType) {
        final TMBaseViewHolderFromRecycler<TMSportVo> viewHolder = new TMBaseViewHolderFromRecycler<>(new TMSportJiLuItem(context));
        return viewHolder;
    }

}
