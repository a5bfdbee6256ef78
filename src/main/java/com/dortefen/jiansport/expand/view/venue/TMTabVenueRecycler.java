/*
 * Defines the home-tab venue list: a refreshable vertical list of TMVenueVo items on
 * TMRefreshRecycler. Each row is a TMTabVenueRecyclerItem tagged TYPE_ITEM_FROM_HOME_TAB, so a tap
 * on it logs the page_tab_venue click event before opening the venue.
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

public class TMTabVenueRecycler extends TMRefreshRecycler<TMVenueVo>{
    public TMTabVenueRecycler(Context context){
        super(context);
    }

    public TMTabVenueRecycler(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public TMTabVenueRecycler(Context context, AttributeSet attrs, int defStyle){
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
        // The item count is the size of the base class's data list, with no header or footer rows
        // added here.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueVo> getViewHolder(ViewGroup parent, int viewType) {
        // The view-type tag set here selects the analytics branch in the row's click handler.
        TMBaseViewHolderFromRecycler holderBase = new TMBaseViewHolderFromRecycler(new TMTabVenueRecyclerItem(context).setViewType(TMTabVenueRecyclerItem.TYPE_ITEM_FROM_HOME_TAB));
        return holderBase;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMVenueVo> listData, int itemViewType) {
        TMVenueVo data = listData.get(position);
        // Binding is handed to the row through setData, with no per-position logic here.
        holder.baseItemView.setData(data);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every position reports type 0, so all rows share one holder kind.
        return 0;
    }
}
