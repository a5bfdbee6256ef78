/*
 * Lists discount coupons vertically on top of TMRefreshRecycler. Every position uses view type 0
 * and a holder wrapping a new TMMineDiscountCouponRecyclerItem. initItemView hands the coupon at
 * the position to that item's setData.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

import java.util.List;

public class TMMineDiscountCouponRecycler extends TMRefreshRecycler<TMDiscountCouponVo> {
    public TMMineDiscountCouponRecycler(Context context) {
        super(context);
    }

    public TMMineDiscountCouponRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineDiscountCouponRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        return manager;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count is read from getData(), so it matches the list that initItemView indexes by
        // position.
        return this.getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMDiscountCouponVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMMineDiscountCouponRecyclerItem(context));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Only one view type exists, so viewType in getViewHolder is never branched on.
        return 0;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMDiscountCouponVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
    }
}
