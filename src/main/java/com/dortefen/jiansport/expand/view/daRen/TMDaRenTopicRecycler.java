/*
 * Two-column grid of expert topics built on the refreshable base recycler. Every row has the same
 * view type, and each holder wraps a new TMDaRenTopicListItemView. initItemView hands the item at
 * the position to that view's setData.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseRefreshRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;

import java.util.List;

/**
 * 达人话题列表：两列，每格是 TMDaRenTopicListItemView（点开达人详情），可刷新、分页
 */
public class TMDaRenTopicRecycler extends TMBaseRefreshRecycler<TMDaRenVo> {

    public TMDaRenTopicRecycler(Context context) {
        super(context);
    }

    public TMDaRenTopicRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDaRenTopicRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // GridLayoutManager subclasses LinearLayoutManager, so it fits this return type; the span
        // count 2 puts two cells in each row.
        return new GridLayoutManager(context, 2);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count equals the data size, so this class adds no header or footer rows.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMDaRenVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMDaRenTopicListItemView(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMDaRenVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
    }
}
