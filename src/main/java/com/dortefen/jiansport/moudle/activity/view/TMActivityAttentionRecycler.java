/*
 * A refreshable, vertical list of users, one row each. The base recycler asks this class for a
 * layout manager, an item count, a holder and a binding step. Each holder wraps a new
 * TMActivityAttentionRecyclerItem, and binding hands that item the user at the row's position
 * through setData.
 */
package com.dortefen.jiansport.moudle.activity.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

/**
 *  关注列表
 */
public class TMActivityAttentionRecycler extends TMRefreshRecycler<TMUserVo> {

    public TMActivityAttentionRecycler(Context context) {
        super(context);
    }

    public TMActivityAttentionRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivityAttentionRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A LinearLayoutManager with default settings stacks the rows in one vertical column.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count comes straight from getData(), the same list that initItemView indexes, so
        // positions stay in range.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserVo> getViewHolder(ViewGroup view, int viewType) {
        return new TMBaseViewHolderFromRecycler(new TMActivityAttentionRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler itemView, int position, List<TMUserVo> t, int viewType) {
        itemView.baseItemView.setData(t.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int i) {
        // Every position reports view type 0, so getViewHolder builds only one kind of item.
        return 0;
    }
}
