/*
 * Shows one coupon in the classified coupon list: title, a venue label, original and current
 * price, sold count, an optional subtitle and a cover image. The image size is computed once in
 * onCreate, and initView fills everything else for each coupon it receives. Tapping anywhere on
 * the row logs a Umeng count and opens the coupon detail screen for the coupon's id.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.venue.TMCouponDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.wy.umlibrary.TMUmengHelper;

import java.util.Arrays;
import java.util.List;

/**
 * 卡券分类列表  itemView
 * 
 * 
 */

public class TMKaQuanListClassifyRecyclerItem extends TMBaseItemView_FromRes<TMVenueCouponVO> {

	
	/** 馆券名称 */
	TextView nameText ;
	
	/** 现价 */
	TextView currentFeeText;

	/** 之前的价格 */
	TextView beforeText;
	
	/** 销售数量  */
	TextView numText;
	
	/** 场馆名称   */
	TextView venueNameText;
	
	/** 馆券图片  */
	ImageView img;
	
	/** 整体布局 */
	RelativeLayout itemBigRl;
	
	
	/**
	 * Width requested for the cover URL, set in onCreate.
	 */
	int imgw;
	
	/**
	 * Height requested for the cover URL, taken from the 247dip dimension and truncated to int.
	 */
	int imgH;

	/** 为你优惠   文本 */
	TextView youhuiText;
	
	public TMKaQuanListClassifyRecyclerItem(Context context) {
		super(context);
	}

	public TMKaQuanListClassifyRecyclerItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TMKaQuanListClassifyRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void bindView(View view) {
		nameText = (TextView)bind(R.id.kaquan_list_classify_recycler_item_name_text);
		currentFeeText = (TextView)bind(R.id.kaquan_list_classify_recycler_item_current_fee_text);
		beforeText = (TextView)bind(R.id.kaquan_list_classify_recycler_item_before_fee_text);
		numText = (TextView)bind(R.id.kaquan_list_classify_recycler_item_num_text);
		venueNameText = (TextView)bind(R.id.kaquan_list_classify_recycler_item_venue_name_text);
		img = (ImageView)bind(R.id.kaquan_list_classify_recycler_item_img);
		itemBigRl = (RelativeLayout)bind(R.id.kaquan_list_classify_recycler_item_big_rl);
		
		youhuiText = (TextView)bind(R.id.kaquan_list_classify_recycler_item_youhui_text);
		
	}

	@Override
	protected void onCreate(Context context,AttributeSet attrs, int defStyleAttr) {
		
		// Only the 40dip dimension is truncated before subtracting. For example, screenWidth 1080
		// and a dimension of 120.0 give 960.
		imgw = screenWidth - (int)getResources().getDimension(R.dimen.dimen_40_dip);
		
		imgH = (int)getResources().getDimension(R.dimen.dimen_247_dip);
		
	}

	@Override
	protected void initView(final TMVenueCouponVO data) {
		nameText.setText(data.getTitle());
		
		String venueTitle = data.getVenueTitle();
		// A comma in the venue title is treated as a list of venues and shown as a count followed
		// by "店通用". For example, "A,B,C" gives 3. String.split drops trailing empty parts, so
		// "A,B," counts 2, while ",A" also counts 2 because a leading empty part is kept.
		if(venueTitle.contains(",")){
		    String[] conpon = venueTitle.split(",");
            // The list is used only for its size, which equals the array length.
            List<String> couponList = Arrays.asList(conpon);
            venueTitle = couponList.size() + "店通用";
        }
		venueNameText.setText(venueTitle);
		
		// Prices and sold count come preformatted from the coupon. Only the "￥" and "已售" prefixes
		// are added here.
		beforeText.setText("￥" +data.getOriginalFeeFormat());
		currentFeeText.setText("￥" +data.getFeeFormat());
		numText.setText("已售" +data.getBuyNumFormat());
		
		// The subtitle is shown only when it is not exactly empty. Both branches set visibility,
		// so a rebound row resets correctly.
		if(!"".equals(data.getSubTitle())){
			youhuiText.setVisibility(View.VISIBLE);
			youhuiText.setText(data.getSubTitle());
		}else{
			youhuiText.setVisibility(View.GONE);
		}
		
		
		/*************************************       	 图片加载              *******************************************/
		
		String venuePicUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg(), imgw, imgH);
		// Loads the cover with the "net" mode into the slot sized in onCreate.
		ImgUtils.imgLoadPic(context, venuePicUrl, img,"net");

		/**
		 * 前往卡券详情
		 */
		itemBigRl.setOnClickListener(new CustomClickListener() {
			// Counts the Umeng event, then opens the coupon detail screen with the coupon id. The
			// cast requires an Activity context.
			@Override
			public void click(View view) {
				TMUmengHelper.countIncident(context, "coupon_classify_list_goto_coupon_detail");
				Intent intent = new Intent(context,TMCouponDetailActivity.class);
				intent.putExtra("Para_Ka_Quan_Id", data.getCouponId());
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
		return R.layout.tm_kaquan_list_classify_recycler_item;
	}

}
