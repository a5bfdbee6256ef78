/*
 * Shows TMUserVo entries as a vertical list for a coach ranking, one TMCoachRankRecyclerItem per
 * entry and a single view type. TMRefreshRecycler calls these overrides: the count comes from
 * getData(), each new holder wraps a fresh item view, and binding hands the entry at the position
 * to that item's setData.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMCoachRankRecycler extends TMRefreshRecycler<TMUserVo> {

    public TMCoachRankRecycler(Context context) {
        super(context);
    }

    public TMCoachRankRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachRankRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count is read from getData() on each call rather than stored.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserVo> getViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are not used, so every holder gets the same item type.
        return new TMBaseViewHolderFromRecycler<TMUserVo>(new TMCoachRankRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewHolderFromRecycler, int position, List<TMUserVo> datas, int viewType) {
        viewHolderFromRecycler.baseItemView.setData(datas.get(position));
    }
}
