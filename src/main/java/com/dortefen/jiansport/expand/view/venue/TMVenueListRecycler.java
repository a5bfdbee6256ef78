/*
 * Defines the venue category list: a refreshable vertical list of TMVenueVo rows built from
 * TMTabVenueRecyclerItem, tagged TYPE_ITEM_FROM_LIST so a tap logs the page_venue_list click
 * event. It also declares three string constants that name venue list query kinds: recommended, by
 * id, and by keyword.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public class TMVenueListRecycler extends TMRefreshRecycler<TMVenueVo>{

    public static final String List_Type_Recommend = "Recommend"; //推荐
    /**
     * The value is "other" even though the name mentions a sport id, so any comparison must use
     * the value "other".
     */
    public static final String List_Type_SportId = "other";//按产品Id查询
    public static final String List_Type_KeyWord = "KeyWord";//关键词查询
    public TMVenueListRecycler(Context context) {
        super(context);
    }

    public TMVenueListRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueListRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate() {

    }

    /**
     * Returns the concrete LinearLayoutManager type, not the general layout manager, and builds a
     * new vertical instance on each call.
     */
    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count is exactly the size of the base class's data list.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueVo> getViewHolder(ViewGroup parent, int viewType) {
        // Tagging the row with TYPE_ITEM_FROM_LIST makes its click handler report the
        // page_venue_list event.
        TMBaseViewHolderFromRecycler holderBase = new TMBaseViewHolderFromRecycler(new TMTabVenueRecyclerItem(context).setViewType(TMTabVenueRecyclerItem.TYPE_ITEM_FROM_LIST));
        return holderBase;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMVenueVo> listData, int itemViewType) {
        TMVenueVo data = listData.get(position);
        // Each position's VO is passed to the row through setData, which handles the binding.
        holder.baseItemView.setData(data);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // A single view type, 0, is used for every position.
        return 0;
    }

}
