/*
 * Shows venue coupon records in a two-column grid on top of the refreshable recycler base. The
 * base asks this class for the layout manager, item count and view holders; every position uses
 * view type 0 and gets a new TMShopInforRecyclerItem, which is then handed the record at that
 * position.
 */
package com.dortefen.jiansport.expand.view.shop;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMShopInforRecycler extends TMRefreshRecycler<TMVenueCouponVO> {
    public TMShopInforRecycler(Context context) {
        super(context);
    }

    public TMShopInforRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMShopInforRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // Two spans per row, so ten records fill five rows; GridLayoutManager extends
        // LinearLayoutManager, which matches the declared return type.
        return new GridLayoutManager(context, 2);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return this.getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueCouponVO> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMShopInforRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler recycler, int position, List<TMVenueCouponVO> data, int viewType) {
        // The position indexes straight into data, so it must be within that list's size.
        recycler.baseItemView.setData(data.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }
}
