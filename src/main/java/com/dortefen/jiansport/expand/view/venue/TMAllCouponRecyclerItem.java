/*
 * Shows one coupon as a cover-image card in a list, with an optional subtitle and a group badge,
 * and opens the coupon detail screen when the image is tapped. onCreate works out the image size
 * once per item view. bindView looks up the three child views from the layout named by
 * getLayoutResId. initView fills those views from a TMVenueCouponVO each time a coupon is bound.
 * The stored size is passed to TMImageUrlUtils.getImgUrl, so the requested picture matches the
 * card's box on screen.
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
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.venue.TMCouponDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.wy.umlibrary.TMUmengHelper;

public class TMAllCouponRecyclerItem extends TMBaseItemView_FromRes<TMVenueCouponVO> {
    TextView txtAllKaquanPt;

    ImageView img;
    TextView youHuiText;
    /**
     * The cover image's pixel size is set once in onCreate and reused for every coupon this view
     * later shows.
     */
    int imgW;
    int imgH;

    public TMAllCouponRecyclerItem(Context context) {
        super(context);
    }

    public TMAllCouponRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMAllCouponRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        txtAllKaquanPt = (TextView) bind(R.id.txt_all_kaquan_pt);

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
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg(),imgW,imgH);
        ImgUtils.imgLoadPic(context, imgUrl, img,"net-noDefault-noError");

        // Only an exact empty string hides the subtitle. The view is set visible again explicitly,
        // because a recycled item may have hidden it for an earlier coupon.
        if(!"".equals(data.getSubTitle())){
            youHuiText.setVisibility(View.VISIBLE);
            youHuiText.setText(data.getSubTitle());
        }else{
            youHuiText.setVisibility(View.GONE);
        }

        // Only the string "1" shows the group badge, and every other value hides it, so a recycled
        // row never keeps a stale badge.
        if (data.getIsGroup().equals("1")) {
            txtAllKaquanPt.setVisibility(VISIBLE);
        } else {
            txtAllKaquanPt.setVisibility(GONE);
        }
        // 详情查看
        img.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The tap is counted as an analytics event before navigation starts.
                TMUmengHelper.countIncident(context,"more_coupon_goto_coupon_detail"); // ------------------友盟统计事件
                Intent intent = new Intent(context, TMCouponDetailActivity.class);
                // TMCouponDetailActivity receives the coupon id under this extra key.
                intent.putExtra("Para_Ka_Quan_Id", data.getCouponId());
                context.startActivity(intent);
                // The cast needs the item to have been created with an Activity context. The page
                // transition is applied after startActivity.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_kaquan_detail_tuijian_kaquan_recycler_item;
    }
}
