/*
 * Vertical list of reward coupons used inside the award popup. It has a single item type. The item
 * count comes from getData, each holder wraps a new
 * TMZhiFuSuccessAwardDiscountCouponPopRecyclerItem, and initItemView hands that item the coupon at
 * its position.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

import java.util.List;

public class TMZhiFuSuccessAwardDiscountCouponPopRecycler extends TMNormalRecycler<TMDiscountCouponVo> {

    public TMZhiFuSuccessAwardDiscountCouponPopRecycler(Context context) {
        super(context);
    }

    public TMZhiFuSuccessAwardDiscountCouponPopRecycler(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TMZhiFuSuccessAwardDiscountCouponPopRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override public void onCreate() {

    }

    @Override public RecyclerView.LayoutManager getLayoutManager() {
        // A LinearLayoutManager created with only a context lays items out vertically.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        return linearLayoutManager;
    }

    @Override public int getBaseRecyclerItemViewType(int position) {
        // Every position returns 0, so all rows share one holder type.
        return 0;
    }

    @Override public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override public TMBaseViewHolderFromRecycler<TMDiscountCouponVo> getViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored because there is only one item type.
        return new TMBaseViewHolderFromRecycler<>(new TMZhiFuSuccessAwardDiscountCouponPopRecyclerItem(context));
    }

    @Override public void initItemView(TMBaseViewHolderFromRecycler viewHolder, int itemPosition, List<TMDiscountCouponVo> data, int itemViewType) {
        viewHolder.baseItemView.setData(data.get(itemPosition));
    }
}
