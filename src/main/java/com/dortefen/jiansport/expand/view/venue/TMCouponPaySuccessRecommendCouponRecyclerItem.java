/*
 * Shows one recommended coupon as a cover-image card on the coupon payment success page, with an
 * optional subtitle, and opens the coupon detail screen when the image is tapped. onCreate stores
 * the image size once. bindView looks up the image and subtitle views. initView loads the cover
 * and sets up the tap handler for each coupon it receives. It uses the same layout as
 * TMAllCouponRecyclerItem but has no group badge, and it records two analytics events per tap.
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
 * 优惠券支付成功_推荐优惠券列表_Item
 */
public class TMCouponPaySuccessRecommendCouponRecyclerItem extends TMBaseItemView_FromRes<TMVenueCouponVO> {
    ImageView img;
    TextView youHuiText;
    /**
     * The cover size in pixels is fixed for the life of the view and used to build every image
     * URL.
     */
    int imgW;
    int imgH;

    public TMCouponPaySuccessRecommendCouponRecyclerItem(Context context) {
        super(context);
    }

    public TMCouponPaySuccessRecommendCouponRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCouponPaySuccessRecommendCouponRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        img = (ImageView) bind(R.id.kaquan_detail_tuijian_kaquan_recycler_item_img);
        youHuiText = (TextView) bind(R.id.kaquan_detail_tuijian_kaquan_recycler_item_youhui_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // The width is the screen width less the 40dip dimension, truncated to int. For example, a
        // 1080 px screen with that dimension at 120 px gives 960.
        imgW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_40_dip));
        imgH = (int) getResources().getDimension(R.dimen.dimen_247_dip);
    }

    @Override
    protected void initView(final TMVenueCouponVO data) {
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, imgUrl, img, "net-noDefault-noError");

        // Only an exact empty string hides the subtitle. Any other value makes the view visible
        // again, since a recycled row may have hidden it.
        if(!"".equals(data.getSubTitle())){
            youHuiText.setVisibility(View.VISIBLE);
            youHuiText.setText(data.getSubTitle());
        }else{
            youHuiText.setVisibility(View.GONE);
        }

        // 详情查看
        img.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The in-app event name is looked up under "event_recommend_item_click" in the
                // payment success page's dictionary and tagged with that page name. A separate
                // Umeng count follows.
                TMStatisticsHelper.getInstance()//统计
                        .event(
                                TMEventStatisticsDic.page_coupon_pay_success.get("event_recommend_item_click"),
                                "page_coupon_pay_success");
                TMUmengHelper.countIncident(context,"coupon_detail_recommend_goto_coupon_detail");
                Intent intent = new Intent(context, TMCouponDetailActivity.class);
                // TMCouponDetailActivity receives the coupon id under this extra key.
                intent.putExtra("Para_Ka_Quan_Id", data.getCouponId());
                context.startActivity(intent);
                // The cast needs the item to have been created with an Activity context.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_kaquan_detail_tuijian_kaquan_recycler_item;
    }
}
