/*
 * Shows a vertical list of coupon venues with one address item view per entry, all of one view
 * type. Each holder wraps a new item view that is given the activity view held here at the moment
 * the holder is created. setActivityBigView therefore has to run before rows are built, and rows
 * made earlier keep the value they had. The item count is the size of the data list, and
 * initItemView fills each holder's item view with the entry at its position.
 */
package com.dortefen.jiansport.moudle.community.video.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.jiansport.expand.view.venue.TMKaQuanDetailVenueAddressItemView;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMCouponDetailShowVenueListPopRecycler extends TMNormalRecycler<TMVenueCouponVO> {

    View activityBigView;

    /**
     * Returns this so it can be chained straight into setData, as the pop does.
     */
    public TMCouponDetailShowVenueListPopRecycler setActivityBigView(View activityBigView) {
        this.activityBigView = activityBigView;
        return this;
    }

    public TMCouponDetailShowVenueListPopRecycler(Context context) {
        super(context);
    }

    public TMCouponDetailShowVenueListPopRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCouponDetailShowVenueListPopRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Counts the current data list. An empty list gives no rows.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueCouponVO> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(
                new TMKaQuanDetailVenueAddressItemView(context).setActivityBigView(activityBigView));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler recycler, int position, List<TMVenueCouponVO> datas, int viewType) {
        // datas.get(position) relies on position staying below the count returned by
        // getBaseRecyclerItemCount.
        recycler.baseItemView.setData(datas.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // The same type for every row, so one holder kind serves the whole list.
        return 0;
    }


}
