/*
 * Defines the venue search results list: a refreshable vertical list of TMVenueVo rows built from
 * TMTabVenueRecyclerItem. Rows are tagged TYPE_ITEM_FROM_SEARCH, a case for which the row's click
 * handler logs no analytics event and only opens the venue detail.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public class TMVenueSearchResultRecycler extends TMRefreshRecycler<TMVenueVo>{
    public TMVenueSearchResultRecycler(Context context) {
        super(context);
    }

    public TMVenueSearchResultRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueSearchResultRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Returns a new vertical LinearLayoutManager on each call.
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The row count follows the base class's data list size.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueVo> getViewHolder(ViewGroup parent, int viewType) {
        // The TYPE_ITEM_FROM_SEARCH tag selects the empty analytics branch in the row's click
        // handler, so taps here are not counted.
        TMBaseViewHolderFromRecycler holderBase = new TMBaseViewHolderFromRecycler(new TMTabVenueRecyclerItem(context).setViewType(TMTabVenueRecyclerItem.TYPE_ITEM_FROM_SEARCH));
        return holderBase;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMVenueVo> listData, int itemViewType) {
        TMVenueVo data = listData.get(position);
        // The row binds itself from the VO passed to setData.
        holder.baseItemView.setData(data);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every position returns 0, so there is only one holder kind.
        return 0;
    }
}
