/*
 * Shows a vertical, non-refreshing list of recommended coupons on the coupon detail page, each row
 * being a TMKaQuanDetailTuiJianKaQuanRecyclerItem. The item count follows the size of the data
 * list. Every row shares view type 0. initItemView gives the coupon at index i to that row's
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
 *卡券详情_推荐优惠券列表
 */
public class TMKaQuanDetailTuiJianKaQuanRecycler extends TMNormalRecycler<TMVenueCouponVO>{


    public TMKaQuanDetailTuiJianKaQuanRecycler(Context context) {
        super(context);
    }

    public TMKaQuanDetailTuiJianKaQuanRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMKaQuanDetailTuiJianKaQuanRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The vertical LinearLayoutManager stacks one full-width row after another.
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int i) {
        // There is a single view type, so any recycled row can show any coupon.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueCouponVO> getViewHolder(ViewGroup parent, int i) {
        return new TMBaseViewHolderFromRecycler<TMVenueCouponVO>(new TMKaQuanDetailTuiJianKaQuanRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler recycler, int i, List<TMVenueCouponVO> list, int position) {
        // The coupon at index i of the supplied list is bound, and position is not used.
        recycler.baseItemView.setData(list.get(i));
    }




}
