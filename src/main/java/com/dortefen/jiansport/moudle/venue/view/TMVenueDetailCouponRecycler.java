/*
 * A horizontal strip of coupon cards, each a TMVenueDetailCouponRecyclerItem. On tap, the card
 * logs a statistics event chosen by the list type: list type "0" logs against the venue detail
 * page and "1" against the work room detail page. It then records a umeng count and opens the
 * coupon detail page with the coupon's id. The list type is set by TMVenueDetailCouponView from
 * its own view type before data is bound.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.view.activity.venue.TMCouponDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMVenueDetailCouponRecycler extends TMNormalRecycler<TMVenueCouponVO> {
    /**
     * These values match the constants in TMVenueDetailCouponView, because that parent passes its
     * view type straight through as this list's type.
     */
    public static final String TYPE_FROM_VENUE = "0";
    public static final String TYPE_FROM_WORK_ROOM = "1";

    public TMVenueDetailCouponRecycler(Context c) {
        super(c);
    }

    public TMVenueDetailCouponRecycler(Context c, AttributeSet set) {
        super(c, set);
    }

    public TMVenueDetailCouponRecycler(Context c, AttributeSet set, int i) {
        super(c, set, i);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    @Override
    public void onCreate() {
        setItemClickListener((view, data, pos) -> {
            // A list type other than "0" or "1" skips the statistics event but still records the
            // umeng count and navigates.
            switch (getListType()) {
                case TYPE_FROM_VENUE://来自场馆详情
                    // TMStatisticsHelper 埋点
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_coupon_item_click"), "page_venue_detail");
                    break;
                case TYPE_FROM_WORK_ROOM://来自工作室详情
                    // TMStatisticsHelper 埋点
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_coupon_item_click"), "page_work_room_detail");
                    break;
            }
            TMUmengHelper.countIncident(context, "venue_detail_goto_coupon_detail");//点击卡券列表详情
            Intent intent = new Intent(context, TMCouponDetailActivity.class);
            // Only the coupon id travels to the detail page, not the whole coupon object.
            intent.putExtra("Para_Ka_Quan_Id", data.get(pos).getCouponId());
            context.startActivity(intent);
            // The context is cast to Activity for the transition, so this list must live inside an
            // Activity.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int pos) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueCouponVO> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMVenueDetailCouponRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewHolder, int pos, List<TMVenueCouponVO> data, int viewType) {
        viewHolder.baseItemView.setData(data.get(pos));
    }
}
