/*
 * Recycler that lists venue coupons in a vertical linear layout, one row per coupon. Every row
 * uses a single view type, and each new row is a fresh TMTabHomeRecommendCouponViewRecyclerItem
 * wrapped in a holder. When a row is bound, the coupon at that position is handed to the item
 * view's setData. The row count is read from the list returned by getData.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMTabHomeRecommendCouponViewRecycler extends TMNormalRecycler<TMVenueCouponVO> {

    public TMTabHomeRecommendCouponViewRecycler(Context context) {
        super(context);
    }

    public TMTabHomeRecommendCouponViewRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeRecommendCouponViewRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // The count comes straight from getData(), so that list must be non-null before the
        // recycler asks for its size.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every position reports type 0, so one holder type covers all rows and getViewHolder can
        // ignore viewType.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueCouponVO> getViewHolder(ViewGroup parent, int viewType) {
        // A new item view is built only when a holder is created; holders are then reused for
        // other positions and rebound through initItemView.
        return new TMBaseViewHolderFromRecycler<>(new TMTabHomeRecommendCouponViewRecyclerItem(context));

    }

    /**
     * The holder arrives as a raw type, so setData on its item view is an unchecked call, hence
     * the suppression.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewBase, int position, List<TMVenueCouponVO> data, int itemViewType) {
        // Position stays within data's bounds because the item count equals the size of the same
        // list.
        viewBase.baseItemView.setData(data.get(position));
    }

}
