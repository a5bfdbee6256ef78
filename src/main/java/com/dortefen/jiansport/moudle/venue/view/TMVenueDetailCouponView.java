/*
 * A coupon section on a venue or work room detail page. Given a list of coupons, it either fills
 * the horizontal coupon strip or shows an empty-state view. Its header row opens the full coupon
 * list. The view type chosen by the parent is forwarded to the strip, so card taps and header taps
 * log statistics against the same page.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseReccylerNoDataView;
import com.dortefen.jiansport.view.activity.venue.TMKaQuanListActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMVenueDetailCouponView extends TMBaseItemView_FromRes<List<TMVenueCouponVO>> {
    public static final String TYPE_FROM_VENUE = "0";
    public static final String TYPE_FROM_WORK_ROOM = "1";

    RelativeLayout topRl;
    TMVenueDetailCouponRecycler recycler;

    TMBaseReccylerNoDataView noDataView;

    //场馆Id
    private String venueId = "";

    /**
     * Returns this so the venue id can be set in a chain. The value is read only when the header
     * is tapped.
     */
    public TMVenueDetailCouponView setVenueId(String venueId) {
        this.venueId = venueId;
        return this;
    }

    public TMVenueDetailCouponView(Context context) {
        super(context);
    }

    public TMVenueDetailCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueDetailCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        topRl = bind(R.id.venue_detail_coupon_view_top_rl);
        recycler = bind(R.id.venue_detail_coupon_view_recycler);
        noDataView = bind(R.id.venue_detail_coupon_nodata_view);
    }

    /**
     * Nothing to prepare up front; all work happens when data is bound in initView.
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_venue_detail_coupon_view;
    }

    @Override
    protected void initView(List<TMVenueCouponVO> data) {
        // Set before the data so that card taps log against the same page as this section.
        recycler.setListType(getViewType());

        // A null or empty list hides the strip and shows the empty-state message and icon instead.
        if (data == null || data.size() == 0) {
            recycler.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            noDataView
                    .setNoDataStr("咦? 没有发现卡券哦 ~", "")
                    .setNoDataIconRel(R.mipmap.tm_no_data_icon3)
                    .dataJudgeNoDataViewShowState();
        } else {
            // Both views get their visibility set, because a section first bound empty may be
            // rebound with coupons.
            recycler.setData(data);
            recycler.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }

        // Rebinding replaces this listener with a new one. The venue id is read at click time, so
        // a later setVenueId still takes effect.
        topRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                switch (getViewType()) {
                    case TYPE_FROM_VENUE://来自场馆详情
                        // TMStatisticsHelper 埋点
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_coupon_more_click"), "page_venue_detail");
                        break;
                    case TYPE_FROM_WORK_ROOM://来自工作室详情
                        // TMStatisticsHelper 埋点
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_coupon_more_click"), "page_work_room_detail");
                        break;
                }
                TMUmengHelper.countIncident(context, "venue_detail_goto_more_coupon_list");//点击卡券列表更多
                Intent intent = new Intent(context, TMKaQuanListActivity.class);
                // Opens the list page in the venue-and-coupon-type mode, with a fixed title, this
                // venue's id and coupon type "0".
                intent.putExtra("Para_Page_Type", TMKaQuanListActivity.PAGE_TYPE_VENUE_AND_COUPON_TYPE);
                intent.putExtra("Para_Page_Title", "卡券列表");
                intent.putExtra("Para_Venue_Id", venueId);
                intent.putExtra("Para_CouponType", "0");
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }
}
