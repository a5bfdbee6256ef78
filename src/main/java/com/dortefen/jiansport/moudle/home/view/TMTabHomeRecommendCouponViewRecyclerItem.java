/*
 * Single coupon row shown by the home coupon recycler, which builds it with only a context. The
 * row inflates its layout resource; bindView and initView have empty bodies, so no widget is
 * looked up and the coupon passed to setData changes nothing on screen.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

public class TMTabHomeRecommendCouponViewRecyclerItem extends TMBaseItemView_FromRes<TMVenueCouponVO> {
    public TMTabHomeRecommendCouponViewRecyclerItem(Context context) {
        super(context);
    }

    public TMTabHomeRecommendCouponViewRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeRecommendCouponViewRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected int getLayoutResId() {
        // The row's layout resource, inflated for each holder the recycler creates.
        return R.layout.tm_tab_home_recommend_coupon_view_recycler_item;
    }

    @Override
    protected void bindView(View view) {

    }

    @Override
    protected void initView(TMVenueCouponVO data) {

    }
}
