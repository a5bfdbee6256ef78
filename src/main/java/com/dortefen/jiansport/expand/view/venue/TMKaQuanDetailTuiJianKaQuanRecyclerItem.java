/*
 * Shows one recommended coupon as a list row: a cover image sized from the screen width, an
 * optional subtitle banner and a group-buy label. The base item view calls bindView to find the
 * child views and onCreate to work out the image size once. It then calls initView for each
 * coupon. Tapping the image logs two analytics events and opens the coupon detail screen for that
 * coupon's id.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.venue.TMCouponDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 底部的 卡券列表  itemView
 * 
 * 
 */
public class TMKaQuanDetailTuiJianKaQuanRecyclerItem extends TMBaseItemView_FromRes<TMVenueCouponVO>{

	
	/**
	 * Cover image, which is also the tap target that opens the coupon detail.
	 */
	ImageView img;
	TextView youHuiText;
	
	/**
	 * 多人拼团text
	 */
	TextView txtMoreKaquanPt;
	
	/**
	 * Pixel size requested for the cover image. It is computed once in onCreate and reused for
	 * every coupon bound to this row.
	 */
	int imgW;
	int imgH;
	
	public TMKaQuanDetailTuiJianKaQuanRecyclerItem(Context context) {
		super(context);
	}

	public TMKaQuanDetailTuiJianKaQuanRecyclerItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TMKaQuanDetailTuiJianKaQuanRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void bindView(View view) {
		img = (ImageView)bind(R.id.kaquan_detail_tuijian_kaquan_recycler_item_img);
		youHuiText = (TextView)bind(R.id.kaquan_detail_tuijian_kaquan_recycler_item_youhui_text);
		txtMoreKaquanPt = (TextView) bind(R.id.txt_all_kaquan_pt);
	}
	/**
	 * The width is the screen width minus the 40dip margin, truncated to int after subtracting: a
	 * 1080 px screen at density 3 gives 1080 - 120 = 960. The height is the 247dip dimension
	 * truncated to int.
	 */
	@Override
	protected void onCreate(Context context,AttributeSet attrs, int defStyleAttr) {
		//根据设备宽度   和 图片高宽比 设置 该图片应有的宽高   避免图片加载闪出来
		//宽度
		imgW = (int)(screenWidth - getResources().getDimension(R.dimen.dimen_40_dip));
		//高度
		imgH = (int)getResources().getDimension(R.dimen.dimen_247_dip);
	}

	@Override
	protected void initView(final TMVenueCouponVO data) {
		
		// Builds the cover URL from the coupon's cover path and the precomputed size. The result
		// is loaded with the "net-noDefault-noError" mode string passed through unchanged.
		String imgUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg() ,imgW ,imgH);
		ImgUtils.imgLoadPic(context, imgUrl, img,"net-noDefault-noError");
		// Only an exactly empty subtitle hides the banner. Both branches set visibility, so a row
		// rebound with another coupon does not keep the previous state. GONE also collapses the
		// banner's space.
		if(!"".equals(data.getSubTitle())){
			youHuiText.setVisibility(View.VISIBLE);
			youHuiText.setText(data.getSubTitle());
		}else{
			youHuiText.setVisibility(View.GONE);
		}

		// The group flag is compared as the string "1". Any other value hides the group-buy label.
		if (data.getIsGroup().equals("1")){
			txtMoreKaquanPt.setVisibility(View.VISIBLE);
		} else {
			txtMoreKaquanPt.setVisibility(View.GONE);
		}
		
		//前往卡券详情
		img.setOnClickListener(new CustomClickListener() {
			// Records a page statistics event and a Umeng count, then starts the coupon detail
			// screen with the coupon id under "Para_Ka_Quan_Id".
			@Override
			public void click(View view) {
				//友盟统计
				TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_detail.get("event_recommend_item_click") , "page_coupon_detail");
				TMUmengHelper.countIncident(context, "coupon_pay_success_recommend_coupon_detail");
				
				Intent intent = new Intent(context,TMCouponDetailActivity.class);
		        intent.putExtra("Para_Ka_Quan_Id", data.getCouponId());
		        context.startActivity(intent);
		        // The cast requires this view to have been created with an Activity context.
		        WYPageAnimUtils.skipDefailAnim((Activity)context);
			}
		});
	}

	/**
	 * The layout must contain all three ids looked up in bindView.
	 */
	@Override
	protected int getLayoutResId() {
		return R.layout.tm_kaquan_detail_tuijian_kaquan_recycler_item;
	}
	

}
