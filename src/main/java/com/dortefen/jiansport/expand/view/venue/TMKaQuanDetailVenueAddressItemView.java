/*
 * Shows the venue block on a coupon detail page: venue name, address, an optional distance row and
 * a phone entry. initView wires three taps, and each one logs a page statistics event. The
 * navigation row opens map navigation only when both coordinates are present. The phone text plays
 * an enlarge animation and starts a call, and the venue name opens the venue detail screen. A
 * page-level view supplied through setActivityBigView is handed to the map and animation helpers;
 * when none is supplied, the phone text is used instead.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

/**
 * 
 *          卡券详情   中  的场馆地址
 * 
 */
public class TMKaQuanDetailVenueAddressItemView extends TMBaseItemView_FromRes<TMVenueCouponVO> {

	
	/**
	 * Optional page-level view from the host. It is only read in initView, so it must be set
	 * before data is bound to take effect.
	 */
	View activityBigView ;
	
	/** 导航的整体布局 */
	LinearLayout toDaoHangLl;
	
	/** 场馆名称 */
	TextView venueTitleText ;
	
	/** 导航  地址 */
	TextView venueAdressText;
	
	/** 导航  距离 */
	TextView venueDistanceText;
	
	/** 距离整体布局   方便隐藏 */
	LinearLayout distanceLl;
	
	/** 导航   电话号码  */
	TextView phoneText;
	
	
	/**
	 * Returns this so the setter can be chained after construction.
	 */
	public TMKaQuanDetailVenueAddressItemView setActivityBigView(View activityBigView) {
		this.activityBigView = activityBigView;
		return this;
	}
	
	public TMKaQuanDetailVenueAddressItemView(Context context) {
		super(context);
	}

	public TMKaQuanDetailVenueAddressItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TMKaQuanDetailVenueAddressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void bindView(View view) {
		venueTitleText = (TextView)bind(R.id.kaquan_detail_venue_name_text);
		toDaoHangLl = (LinearLayout) bind(R.id.wrap_content_to_daohang_ll);
		venueAdressText = (TextView)bind(R.id.wrap_content_address_text);
		venueDistanceText = (TextView)bind(R.id.wrap_content_distance_text);
		phoneText = (TextView)bind(R.id.wrap_content_phone_text);
		distanceLl = (LinearLayout) bind(R.id.kaquan_detail_from_venue_item_distance_ll);
	}
	
	@Override
	protected void onCreate(Context context,AttributeSet attrs, int defStyleAttr) {
	}

	/**
	 * The view passed to the map and animation helpers. The click lambdas read this field when
	 * tapped, not when they are created.
	 */
	View tempView ;
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	protected void initView(final TMVenueCouponVO kaQuanVo) {
		// Falls back to phoneText when no page view was supplied, so the helpers receive a view
		// that belongs to this row.
		tempView = activityBigView;
		if(tempView == null){
			tempView = phoneText;
		}
		
		 //前往导航
		toDaoHangLl.setOnClickListener(v -> {
			TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_detail.get("event_venue_address_click"), "page_coupon_detail");
			// Navigation runs only when longitude and latitude are both non-null and not empty.
			// Otherwise the tap only records the event. The coordinates are passed on as strings
			// together with the address.
			if(kaQuanVo != null && kaQuanVo.getVenueLongitude() != null && !"".equals(kaQuanVo.getVenueLongitude())
			&& kaQuanVo.getVenueLatitude() != null && !"".equals(kaQuanVo.getVenueLatitude())){
				Utils.skipMapDaoHang(context,tempView, kaQuanVo.getVenueLongitude() ,kaQuanVo.getVenueLatitude(), kaQuanVo.getVenueAddress());
			}
		});
		
    	//拨打电话
		phoneText.setOnClickListener(v -> {
			TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_detail.get("event_venue_phone_click"), "page_coupon_detail");
			// The enlarge animation plays before the data check. The item view itself is the last
			// argument to tellPhone2.
			Utils.viewClickBigAnim(context, tempView);
			if(kaQuanVo != null){
				Utils.tellPhone2(context, kaQuanVo.getVenuePhoneNum() ,TMKaQuanDetailVenueAddressItemView.this);
			}
		});
		
		
		venueTitleText.setText(kaQuanVo.getVenueTitle());
		venueAdressText.setText(kaQuanVo.getVenueAddress());
		// Only an exactly empty distance hides the row. The whole distanceLl collapses, not just
		// the text.
		if(!"".equals(kaQuanVo.getVenueDistance())){
			venueDistanceText.setText(kaQuanVo.getVenueDistance());
			distanceLl.setVisibility(View.VISIBLE);
		}else{
			distanceLl.setVisibility(View.GONE);
		}
		
		//前往场馆详情
		venueTitleText.setOnClickListener(new CustomClickListener() {
			// Logs the title event and opens the venue detail screen with the venue id under
			// "Para_Venue_Id". The cast requires an Activity context.
			@Override
			public void click(View view) {
				TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_detail.get("event_venue_title_click"), "page_coupon_detail");
				Intent intent = new Intent(context,TMVenueDetailActivity.class);
		        intent.putExtra("Para_Venue_Id",kaQuanVo.getVenueId());
		        context.startActivity(intent);
		        WYPageAnimUtils.skipDefailAnim((Activity)context);
			}
		});
	}

	/**
	 * The layout must contain every id looked up in bindView.
	 */
	@Override
	protected int getLayoutResId() {
		return R.layout.tm_kaquan_detail_venue_address_item;
	}
}
