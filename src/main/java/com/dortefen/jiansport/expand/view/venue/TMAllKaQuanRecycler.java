/*
 * Shows a refreshable vertical list of coupons. The row class depends on getListType(): only_Img
 * lists use the image-only TMAllCouponRecyclerItem, and all other lists use
 * TMSearchCouponRecyclerItem. The item count follows the size of the data list. Every position
 * reports view type 0. Each row is bound by passing its coupon to the item view's setData.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

/**
 * 全部卡券
 */

public class TMAllKaQuanRecycler extends TMRefreshRecycler<TMVenueCouponVO> {

    public TMAllKaQuanRecycler(Context context) {
        super(context);
    }

    public TMAllKaQuanRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMAllKaQuanRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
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
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int i) {
        // Every position has the same view type, so the row class is chosen once per list, not per
        // item.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueCouponVO> getViewHolder(ViewGroup viewGroup, int i) {
        // default comes before normal and falls through into it. So any list type other than "3",
        // including "0", gets a search-style row.
        switch (getListType()){
            case only_Img:
                return new TMBaseViewHolderFromRecycler<TMVenueCouponVO>(new TMAllCouponRecyclerItem(context));
            default:
            case normal:
                return new TMBaseViewHolderFromRecycler<TMVenueCouponVO>(new TMSearchCouponRecyclerItem(context));
        }
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler baseViewHolderFromRecycler, int i, List<TMVenueCouponVO> list, int position) {
        // The coupon at index i of the supplied list goes to the row. position is not used here.
        baseViewHolderFromRecycler.baseItemView.setData(list.get(i));
    }

    /**
     * TMAllKaQuanRecycler_types
     */
    public static final String normal  = "0";//正常
    /**
     * Both constants must stay compile-time string literals, because getViewHolder uses them as
     * case labels.
     */
    public static final String only_Img= "3";//仅图片
}
