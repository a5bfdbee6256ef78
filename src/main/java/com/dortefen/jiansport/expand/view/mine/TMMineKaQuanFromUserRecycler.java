/*
 * Shows the user's coupons as a vertical list with a single row type, one
 * TMMineKaQuanFromUserRecyclerItemView per holder. Tapping a row opens TMKaQuanDetailActivity with
 * that row's coupon id and coupon order id, in the mine page type. Each row's evaluate button is
 * passed up to an outside listener together with the row's position. The list type from
 * getListType is handed to every row so the row can choose its button mode.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseRefreshRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.listener.ITMRecyclerOrListItemClickListner;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.venue.TMKaQuanDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

/**
 * Refreshing recycler whose rows are backed by the list returned from getData().
 */
public class TMMineKaQuanFromUserRecycler extends TMBaseRefreshRecycler<TMVenueCouponVO> {

    public TMMineKaQuanFromUserRecycler(Context context) {
        super(context);
    }

    public TMMineKaQuanFromUserRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineKaQuanFromUserRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        setItemClickListener(new ITMRecyclerOrListItemClickListner() {
            @Override
            public void click(Object o, List list, int i) {
                // The tapped index i is used to read the coupon from getData(), so it must be a
                // valid index into that list.
                Intent intent = new Intent(context, TMKaQuanDetailActivity.class);
                intent.putExtra("Para_Ka_Quan_Id", getData().get(i).getCouponId());
                intent.putExtra("Para_Page_Type",TMKaQuanDetailActivity.Page_Type_Mine);
                intent.putExtra("Para_Ka_Quan_Order_Id",getData().get(i).getCouponOrderId());
                context.startActivity(intent);
                // Casts the context to Activity, so this recycler must be hosted directly in an
                // Activity context.
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Always 0, so every row uses the same holder and item view.
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueCouponVO> getViewHolder(ViewGroup parent, int viewType) {
        // Each new holder gets a fresh item view built on this recycler's context.
        return new TMBaseViewHolderFromRecycler<>(new TMMineKaQuanFromUserRecyclerItemView(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, final int position, List<TMVenueCouponVO> data, int viewType) {
        TMMineKaQuanFromUserRecyclerItemView recyclerItemView = (TMMineKaQuanFromUserRecyclerItemView) holder.baseItemView;
        // Passes the page type string on every bind; the item view maps it to its button mode.
        recyclerItemView.setViewType(getListType());
        // A new listener is set on every bind so that it captures this bind's final position
        // rather than a value left from a recycled holder.
        recyclerItemView.setMineKaQuanFromUserPingJiaClickListener(new TMMineKaQuanFromUserRecyclerItemView.MineKaQuanFromUserPingJiaClickListener() {
            @Override
            public void toPingJia(TMVenueCouponVO venueCouponVO) {
                if (clickListener != null) {
                    clickListener.toPingJia(venueCouponVO, position);
                }
            }
        });
        // Passes the whole list and the position so the item can tell whether it is the last row.
        holder.baseItemView.setData(data.get(position), getData(), position);
    }

    /**
     * While this is null, evaluate taps from rows are ignored.
     */
    MineKaQuanFromUserPingJiaClickListener clickListener;

    /**
     * Returns this so the setter can be chained.
     */
    public TMMineKaQuanFromUserRecycler setMineKaQuanFromUserPingJiaClickListener(MineKaQuanFromUserPingJiaClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public interface MineKaQuanFromUserPingJiaClickListener {
        public void toPingJia(TMVenueCouponVO data, int index);
    }
}
