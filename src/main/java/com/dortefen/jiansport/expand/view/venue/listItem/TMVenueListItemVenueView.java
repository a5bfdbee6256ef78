/*
 * Renders one venue row in a list: a cover image, name, distance, address, opening hours, sports,
 * a view count and an optional line of coupons, with a tap on the row opening the venue detail
 * page. bindView looks up each child view by id in the row layout, and initView then fills those
 * views from a TMVenueVo, so every field it writes must already be bound. The click handler keeps
 * that same TMVenueVo and passes only its venue id on to skipVenueDetail.
 */
package com.dortefen.jiansport.expand.view.venue.listItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.view.venue.TMVenueListItemPicRecycler;
import com.dortefen.jiansport.expand.view.yuanJiao.TM15YuanJiaoImg;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TMVenueListItemVenueView extends TMBaseItemView1<TMVenueVo> {

    TextView renQiNumText;
    private RelativeLayout addressRl;

    private TM15YuanJiaoImg img;

    private TextView titleText;

    private TextView juLiText;

    private TextView timeText;

    private TextView xiangMuText;

    private TextView AdressText;

    private LinearLayout bigLl;

    private TMVenueListItemPicRecycler picRecycler;

    private View bottomView;

    private LinearLayout kaQuanLl;
    private TextView kaQuanText;

    public TMVenueListItemVenueView(Context context) {
        super(context);
    }

    public TMVenueListItemVenueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueListItemVenueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Nothing is prepared here because every value this row shows comes from the data given to
     * initView.
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_venue_near_by_recycler_item_view;
    }

    @Override
    protected void bindView(View itemView) {
        img = bind(R.id.venue_near_by_recycler_item_img);
        titleText = bind(R.id.venue_near_by_recycler_item_name_text);
        juLiText = bind(R.id.venue_near_by_recycler_item_juli_text);
        timeText = bind(R.id.venue_near_by_recycler_item_time_text);
        xiangMuText = bind(R.id.venue_near_by_recycler_item_xiangmu_text);
        AdressText = bind(R.id.venue_near_by_recycler_item_address_text);
        addressRl = bind(R.id.venue_near_by_recycler_item_address_rl);
        bigLl = bind(R.id.venue_near_by_recycler_item_big_ll);
        picRecycler = bind(R.id.venue_near_by_recycler_item_pic_recycler);
        bottomView = bind(R.id.venue_list_item_bottom_view);
        kaQuanLl = bind(R.id.venue_list_item_kaquan_ll);
        kaQuanText = bind(R.id.venue_list_item_kaquan_text);
        renQiNumText = bind(R.id.venue_near_by_recycler_item_renqi_num_text);
    }

    @Override
    protected void initView(TMVenueVo data) {
        // Builds the cover URL with the full screen width and the dimen_360 height as the target
        // size for the row's image.
        String url = TMImageUrlUtils.getImgUrl2(data.getCoverImg(), Utils.screenWidth(context), (int) getResources().getDimension(R.dimen.dimen_360_dip));
        img.loadImg(url);
        titleText.setText(data.getTitle());
        Utils.textOverStriking(titleText);
        juLiText.setText(data.getDistance());
        AdressText.setText(data.getAddress());
        // The labels are added in code, so an empty business-hours or sport-types value still
        // shows its label alone.
        timeText.setText("营业时间：" + data.getBusinessHours());
        xiangMuText.setText("主营项目：" + data.getSportTypeTitles());
        // An empty browse count is shown as 0. For example, "" gives 当前人气0 and "12" gives 当前人气12.
        String browseNum = "0";
        if (!"".equals(data.getBrowseNum())) {
            browseNum = data.getBrowseNum();
        }
        renQiNumText.setText("当前人气" + browseNum);
        // The address row is hidden only when distance and address are both empty. If either one
        // has text, the row keeps whatever visibility it already had.
        if ("".equals(data.getDistance()) && "".equals(data.getAddress())) {
            addressRl.setVisibility(GONE);
        }
        // The listener captures this call's data, so a tap opens the venue passed to the latest
        // initView.
        bigLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                skipVenueDetail(data.getVenueId());
            }
        });

        List<TMVenueCouponVO> tmRespVenueCouponVOList=data.getTmResCouponVOList();
        // A null or empty coupon list hides the coupon strip. Otherwise all coupons are joined
        // into one line.
        if(tmRespVenueCouponVOList!=null && tmRespVenueCouponVOList.size()!=0 ){
            kaQuanLl.setVisibility(VISIBLE);
            String des="";
            // Every coupon except the last is written as fee, 元, title and a trailing comma, and
            // the last is added after the loop without a comma. Coupons (50, A) and (30, B) give
            // 50元A,30元B. A single coupon skips the loop and gives just 50元A.
            for (int i=0;i<tmRespVenueCouponVOList.size()-1;i++){
                des+=tmRespVenueCouponVOList.get(i).getFeeFormat()+"元"+tmRespVenueCouponVOList.get(i).getTitle()+",";
            }
            des+=tmRespVenueCouponVOList.get(tmRespVenueCouponVOList.size()-1).getFeeFormat()+"元"+tmRespVenueCouponVOList.get(tmRespVenueCouponVOList.size()-1).getTitle();
            kaQuanText.setText(des);
        }else{
            kaQuanLl.setVisibility(GONE);
        }
    }

    /**
     * Records the analytics event, starts TMVenueDetailActivity with the id under Para_Venue_Id,
     * and then applies the page transition. The cast needs this view's context to be an Activity;
     * any other context throws ClassCastException.
     */
    private void skipVenueDetail(String venueId) {
        MobclickAgent.onEvent(context, "Venue_FromTo_Nearby");
        Intent intent = new Intent(context, TMVenueDetailActivity.class);
        intent.putExtra("Para_Venue_Id", venueId);
        context.startActivity(intent);
        TMPageAnimUtils.skipDefailAnim((Activity) context);
    }

}
