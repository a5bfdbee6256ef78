/*
 * Shows one venue coupon as a tappable list row. onCreate reads the cover size, bindView looks up
 * the child views, and the three-argument initView fills them from the coupon and its place in the
 * list. Tapping the row opens the coupon detail page for that coupon's id. The bottom divider is
 * hidden only on the last row.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.venue.TMKaQuanDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMMineKaQuanFromVenueManagerItemView extends TMBaseItemView1<TMVenueCouponVO> {
    public TMMineKaQuanFromVenueManagerItemView(Context context) {
        super(context);
    }

    public TMMineKaQuanFromVenueManagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineKaQuanFromVenueManagerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_kaquan_from_venue_manager_item_view;
    }

    /**
     * Child views looked up once in bindView and reused on every bind; bigRl is the whole
     * clickable row.
     */
    ImageView picImg;
    TextView titleText, beforeFeeText, currentFeeText, buyNumText,exchangeNumText;
    LinearLayout bigRl;
    View bottomHorView;

    @Override
    protected void bindView(View itemView) {
        picImg = bind(R.id.venue_detail_activity_recycler_item_img);
        titleText = bind(R.id.venue_detail_activity_recycler_item_name_text);
        beforeFeeText = bind(R.id.venue_detail_ka_item_befroe_fee_text);
        currentFeeText = bind(R.id.venue_detial_ka_item_current_fee_text);
        bigRl = bind(R.id.venue_detail_activity_recycler_item_big_rl);
        bottomHorView = bind(R.id.venue_detail_ka_item_bottom_view);
        buyNumText = bind(R.id.venue_detail_activity_recycler_item_buy_num_text);
        exchangeNumText=bind(R.id.mine_kaquan_from_manager_exchange_num_text);
    }

    /**
     * Cover size in pixels, used to ask the image URL helper for a picture sized to the slot; they
     * must be set before a coupon is bound.
     */
    int itemWidth, itemHeight;

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns a float in pixels for the current density, so the cast drops any
        // fraction, e.g. 390.5 becomes 390.
        itemWidth = (int) getResources().getDimension(R.dimen.dimen_260_dip);
        itemHeight = (int) getResources().getDimension(R.dimen.dimen_160_dip);
    }

    @Override
    protected void initView(TMVenueCouponVO data) {

    }

    @Override
    protected void initView(TMVenueCouponVO data, List<TMVenueCouponVO> datas, int position) {
        String url = TMImageUrlUtils.getImgUrl2(data.getCoverImg(), itemWidth, itemHeight);
        Utils.imgLoadPic(context, url, picImg, "net");
        // The lambda captures this row's data, so a fresh listener is set on each bind and a tap
        // always opens the coupon last shown.
        bigRl.setOnClickListener(v -> {
            Intent intent = new Intent(context, TMKaQuanDetailActivity.class);
            intent.putExtra("Para_Ka_Quan_Id", data.getCouponId());
            context.startActivity(intent);
            // The cast requires the view's context to be an Activity; a ClassCastException is
            // thrown otherwise.
            TMPageAnimUtils.skipDefailAnim((Activity) context);
        });
        titleText.setText(data.getTitle());
        beforeFeeText.setText("原价:" + data.getOriginalFeeFormat() + "元");
        currentFeeText.setText(data.getFeeFormat() + "元");
        // With 5 coupons, position 4 hides the divider and positions 0 to 3 show it. Both branches
        // set visibility, so the result never depends on how this view was bound before.
        if (position == datas.size() - 1) {
            bottomHorView.setVisibility(View.GONE);
        } else {
            bottomHorView.setVisibility(View.VISIBLE);
        }
        // Shows the count sold as "已售" (sold) followed by the raw buy number, with no unit.
        buyNumText.setText("已售"+data.getBuyNum());
        //已兑换数量
        exchangeNumText.setText("已兑换"+data.getGetNum());
    }

}
