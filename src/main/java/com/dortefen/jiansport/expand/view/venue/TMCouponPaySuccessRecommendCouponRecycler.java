/*
 * Shows a vertical, non-refreshing list of recommended coupons after a coupon payment. Each row is
 * a TMCouponPaySuccessRecommendCouponRecyclerItem. The item count follows the size of the data
 * list, and every row shares view type 0. initItemView gives the coupon at index i to that row's
 * setData.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

/**
 * 优惠券支付成功_推荐优惠券列表
 */
public class TMCouponPaySuccessRecommendCouponRecycler extends TMNormalRecycler<TMVenueCouponVO> {


    public TMCouponPaySuccessRecommendCouponRecycler(Context context) {
        super(context);
    }

    public TMCouponPaySuccessRecommendCouponRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCouponPaySuccessRecommendCouponRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // An empty data list gives a count of zero, so no rows are created.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int i) {
        // There is a single view type, so any recycled row can be rebound to any coupon.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueCouponVO> getViewHolder(ViewGroup parent, int i) {
        // A new item view is built for each view holder the list asks for. Rebinding then happens
        // through initItemView.
        return new TMBaseViewHolderFromRecycler<TMVenueCouponVO>(new TMCouponPaySuccessRecommendCouponRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler recycler, int i, List<TMVenueCouponVO> list, int position) {
        // The row is bound from index i of the supplied list, and position is not used.
        recycler.baseItemView.setData(list.get(i));
    }
}
