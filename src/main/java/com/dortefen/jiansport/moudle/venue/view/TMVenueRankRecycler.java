/*
 * A vertical list of venue rankings built on TMRefreshRecycler. The item count follows the size of
 * the data list, and every row uses the single view type 0. Each holder wraps a fresh
 * TMVenueRankRecyclerItem, and binding passes the TMVenueVo at the row's position to that item's
 * setData.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

/* 最新排名 */
public class TMVenueRankRecycler extends TMRefreshRecycler<TMVenueVo> {
    public TMVenueRankRecycler(Context context) {
        super(context);
    }

    public TMVenueRankRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueRankRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The default LinearLayoutManager orientation is vertical, so rows stack top to bottom.
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count comes straight from the backing data, so it matches the list that initItemView
        // indexes into.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueVo> getViewHolder(ViewGroup parent, int viewType) {

        TMVenueRankRecyclerItem item = new TMVenueRankRecyclerItem(context);
        return new TMBaseViewHolderFromRecycler<TMVenueVo>(item);
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMVenueVo> datas, int viewType) {
        TMVenueVo data = datas.get(position);
        holder.baseItemView.setData(data);

    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // A constant zero means all rows share one holder pool.
        return 0;
    }
}
