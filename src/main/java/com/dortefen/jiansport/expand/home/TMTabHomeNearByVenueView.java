/*
 * Shows a home-page section of up to two nearby venues, with a header row that opens the full
 * nearby-venue list. Its fields are bound by annotation; initView wires the header, then shows and
 * fills an item view for each of the first two venues. bindView and onCreate are left empty, so
 * all work happens in initView.
 */
package com.dortefen.jiansport.expand.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.venue.TMVenueListActivity;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Description 附近场馆
 */

public class TMTabHomeNearByVenueView extends TMBaseItemView1<List<TMVenueVo>> {

    @BindView(R.id.tab_home_near_by_item1)
    TMTabHomeNearByVenueItemView nearByVenueItemView1;

    @BindView(R.id.tab_home_near_by_item2)
    TMTabHomeNearByVenueItemView nearByVenueItemView2;

    @BindView(R.id.tm_tab_home_top_rl)
    RelativeLayout topRl;

    public TMTabHomeNearByVenueView(Context context) {
        super(context);
    }

    public TMTabHomeNearByVenueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeNearByVenueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_near_by_venue_view;
    }

    @Override
    protected void bindView(View itemView) {

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    @Override
    protected void initView(List<TMVenueVo> data) {
        // The header tap logs an event, then opens TMVenueListActivity with page type "NearBy" and
        // the section title; context must be an Activity for the cast.
        topRl.setOnClickListener(v -> {

            MobclickAgent.onEvent(context, "Home_GoTo_NearByVenueList");

            Intent intent = new Intent(context, TMVenueListActivity.class);
            intent.putExtra("Para_Page_Type", "NearBy");
            intent.putExtra("Para_Page_Title", "附近场馆");
            context.startActivity(intent);
            TMPageAnimUtils.skipDefailAnim((Activity) context);
        });

        // An item is made visible only when it gets a venue. With one venue, the second item keeps
        // whatever visibility it already had, and venues after index 1 are not shown.
        if (data.size() > 0) {
            nearByVenueItemView1.setVisibility(VISIBLE);
            nearByVenueItemView1.setData(data.get(0));
        }
        if (data.size() > 1) {
            nearByVenueItemView2.setVisibility(VISIBLE);
            nearByVenueItemView2.setData(data.get(1));
        }
    }
}
