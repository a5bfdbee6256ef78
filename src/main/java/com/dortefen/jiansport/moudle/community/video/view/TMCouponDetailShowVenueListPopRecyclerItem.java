/*
 * Item view type for a single coupon venue entry, built on the resource-based item view base.
 * Every hook is empty and getLayoutResId returns 0, so it inflates, binds and shows nothing of its
 * own.
 */
package com.dortefen.jiansport.moudle.community.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

public class TMCouponDetailShowVenueListPopRecyclerItem extends TMBaseItemView_FromRes<TMVenueCouponVO> {
    public TMCouponDetailShowVenueListPopRecyclerItem(Context context) {
        super(context);
    }

    public TMCouponDetailShowVenueListPopRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCouponDetailShowVenueListPopRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No extra setup at creation.
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void bindView(View customView) {

    }

    /**
     * The entry is received here, but none of its fields are read.
     */
    @Override
    protected void initView(TMVenueCouponVO data) {

    }
}
