/*
 * Refreshable vertical list of the user's coupons, using one TMMineKaQuanItemView per row and a
 * single view type. Each bind passes the list type to the row as its view type, then the item, and
 * wraps evaluation clicks so the outer listener also gets the row position. Row taps are throttled
 * to one per second and open a detail page chosen by the item's cost state.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.groupb.TMGroupDetailActivity;
import com.dortefen.jiansport.view.activity.venue.TMCouponDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMMineKaQuanRecycler extends TMRefreshRecycler<TMVenueCouponVO> {

    /**
     * Outer evaluation listener; while it is null, evaluation clicks from rows are dropped.
     */
    MineKaQuanFromUserPingJiaClickListener clickListener;

    public TMMineKaQuanRecycler(Context context) {
        super(context);
    }

    public TMMineKaQuanRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineKaQuanRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /**
     * Time of the last accepted row click; it starts at 0, so the first click always passes.
     */
    private long mLastClickTime;
    private long timeInterval = 1000;

    @Override
    public void onCreate() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setItemClickListener((view, data, position) -> {
            // ignore repeated clicks within timeInterval
            if ((System.currentTimeMillis() - mLastClickTime) > timeInterval) {
                // A costState of 1 opens the group detail page, 2 or 3 open the coupon detail
                // page, and any other value opens nothing. In all cases the click still logs the
                // event and restarts the throttle window.
                switch (getData().get(position).getCostState()) {
                    case 1:
                        Intent intent = new Intent(context, TMGroupDetailActivity.class);
                        intent.putExtra("Para_Ka_Quan_Id", getData().get(position).getCouponId());
                        intent.putExtra("Para_Ka_Quan_Order_Id", getData().get(position).getCouponOrderId());
                        intent.putExtra("Para_Ka_Quan_Coupon_Order_Id", getData().get(position).getCouponGroupOrderId());
                        context.startActivity(intent);
                        // The animation helper needs the context to be an Activity; the same cast
                        // applies in the 2/3 branch.
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                        break;
                    case 2:
                    case 3:
                        Intent intent1 = new Intent(context, TMCouponDetailActivity.class);
                        intent1.putExtra("Para_Ka_Quan_Id", getData().get(position).getCouponId());
                        intent1.putExtra("Para_Ka_Quan_Order_Id", getData().get(position).getCouponOrderId());
                        intent1.putExtra("Para_Ka_Quan_Coupon_Order_Id", getData().get(position).getCouponGroupOrderId());
                        context.startActivity(intent1);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                        break;
                    default:
                        break;
                }
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_coupon_list.get("event_item_click"), "page_mine_coupon_list");
                mLastClickTime = System.currentTimeMillis();
            }
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // Row count always equals the size of getData().
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueCouponVO> getViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item view class, built with the recycler's own context.
        return new TMBaseViewHolderFromRecycler<>(new TMMineKaQuanItemView(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMVenueCouponVO> data, int viewType) {
        TMMineKaQuanItemView itemView = (TMMineKaQuanItemView) holder.baseItemView;
        // The list type is set before setData so the page type is in place when the item binds.
        itemView.setViewType(getListType());
        // A new wrapper is created on each bind; it adds the position captured at bind time to the
        // coupon the item passes up.
        itemView.setMineKaQuanFromUserPingJiaClickListener(item -> {
            if (clickListener != null) {
                clickListener.toPingJia(item, position);
            }
        });
        // The item receives the recycler's full getData() list, not the data parameter, along with
        // the position.
        holder.baseItemView.setData(data.get(position), getData(), position);
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    public TMMineKaQuanRecycler setMineKaQuanFromUserPingJiaClickListener(MineKaQuanFromUserPingJiaClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Receives the coupon and its bound row position when a row's evaluation button is clicked.
     */
    public interface MineKaQuanFromUserPingJiaClickListener {
        void toPingJia(TMVenueCouponVO info, int position);
    }

}
