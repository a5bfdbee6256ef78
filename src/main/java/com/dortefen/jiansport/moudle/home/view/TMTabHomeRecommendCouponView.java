/*
 * Home-tab block that inflates its own layout resource and keeps a reference to the coupon
 * recycler placed inside it. The block is typed to receive a list of venue coupons, but its
 * initView body is empty, so whatever fills the recycler has to reach it through the recycler
 * field.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMTabHomeRecommendCouponView extends TMBaseItemView_FromRes<List<TMVenueCouponVO>> {
    TMTabHomeRecommendCouponViewRecycler recycler;

    public TMTabHomeRecommendCouponView(Context context) {
        super(context);
    }

    public TMTabHomeRecommendCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeRecommendCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_recommend_coupon_view;
    }

    @Override
    protected void bindView(View view) {
        // The cast requires the view with this id in the inflated layout to be a
        // TMTabHomeRecommendCouponViewRecycler; any other view type there throws
        // ClassCastException when the block is bound.
        recycler = (TMTabHomeRecommendCouponViewRecycler) bind(R.id.tab_home_recommend_coupon_recycler);
    }

    @Override
    protected void initView(List<TMVenueCouponVO> data) {

    }
}
