/*
 * Shows claimable coupons as a vertical list on TMRefreshRecycler, with one view type and one
 * TMDiscountCouponAwardRecyclerItem per coupon. Each bind gives the row a fresh adapter that
 * relays the row's claim tap to the DiscountCouponAwardGetListener registered on this list. The
 * owner therefore registers one listener here rather than one per row. The item count follows
 * getData(), so the base class's data list is the only source of rows.
 */
package com.dortefen.jiansport.moudle.user.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

import java.util.List;

public class TMDiscountCouponAwardRecycler extends TMRefreshRecycler<TMDiscountCouponVo> {

    DiscountCouponAwardGetListener discountCouponAwardGetListener;


    public TMDiscountCouponAwardRecycler(Context context) {
        super(context);
    }

    public TMDiscountCouponAwardRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDiscountCouponAwardRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Unlike the user lists, no item click handler is registered. Rows report taps only through
     * their claim button.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMDiscountCouponVo> getViewHolder(ViewGroup parent, int viewType) {

        return new TMBaseViewHolderFromRecycler(new TMDiscountCouponAwardRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewHolder, int position, final List<TMDiscountCouponVo> datas, int viewType) {
        viewHolder.baseItemView.setData(datas.get(position));
        ((TMDiscountCouponAwardRecyclerItem) (viewHolder.baseItemView)).setDiscountCouponAwardGetListener(new TMDiscountCouponAwardRecyclerItem.DiscountCouponAwardGetListener() {
            @Override
            public void get(TMDiscountCouponVo tmDiscountCouponVo) {
                if (discountCouponAwardGetListener != null) {
                    discountCouponAwardGetListener.get(tmDiscountCouponVo);
                }
            }
        });
    }

    public interface DiscountCouponAwardGetListener {
        public void get(TMDiscountCouponVo tmDiscountCouponVo);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public TMDiscountCouponAwardRecycler setDiscountCouponAwardGetListener(DiscountCouponAwardGetListener discountCouponAwardGetListener) {
        this.discountCouponAwardGetListener = discountCouponAwardGetListener;
        return this;
    }
}
