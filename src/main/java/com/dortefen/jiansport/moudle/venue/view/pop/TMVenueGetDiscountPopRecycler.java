/*
 * Vertical list of discount coupons for the discount popup. Every position has view type 0.
 * getViewHolder wraps a fresh TMVenueGetDiscountPopRecyclerItem, and initItemView hands that
 * holder the coupon at the same index. The row count and the bound items therefore both come from
 * the stored coupon list.
 */
package com.dortefen.jiansport.moudle.venue.view.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

import java.util.List;

public class TMVenueGetDiscountPopRecycler extends TMNormalRecycler<TMDiscountCouponVo> {

    public TMVenueGetDiscountPopRecycler(Context context) {
        super(context);
    }

    public TMVenueGetDiscountPopRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueGetDiscountPopRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The row count is the size of the stored coupon list, one row per coupon.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMDiscountCouponVo> getViewHolder(ViewGroup parent, int viewType) {
        // A new item view is built for each holder; the item class handles its own layout
        // inflation and view binding.
        TMBaseViewHolderFromRecycler<TMDiscountCouponVo> holder = new TMBaseViewHolderFromRecycler<>(new TMVenueGetDiscountPopRecyclerItem(context));
        return holder;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMDiscountCouponVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
    }
}
