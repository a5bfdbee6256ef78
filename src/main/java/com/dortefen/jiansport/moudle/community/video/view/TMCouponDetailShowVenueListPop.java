/*
 * Shows a full-height pop-up that lists the venues where a coupon can be used, with a count line
 * above the list. initView binds the outer group, the list and the count text from the layout this
 * class supplies. setData writes straight into those views, so it can only run once they are
 * bound. The view set through setActivityBigView is passed down to the list before the data, so it
 * has to be set before setData. A tap on the outer group hides the pop.
 */
package com.dortefen.jiansport.moudle.community.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMCouponDetailShowVenueListPop extends TMBasePopWindow {

    RelativeLayout groupRl;

    TMCouponDetailShowVenueListPopRecycler recycler;

    TextView numText;

    View activityBigView;

    /**
     * Only stores the view. setData forwards it to the list, which hands it to each row as that
     * row is created, so chain this call before setData.
     */
    public TMCouponDetailShowVenueListPop setActivityBigView(View activityBigView) {
        this.activityBigView = activityBigView;
        return this;
    }

    public TMCouponDetailShowVenueListPop(Context context, boolean isMP) {
        super(context, isMP);
    }

    public TMCouponDetailShowVenueListPop(Context context) {
        super(context);
    }

    public TMCouponDetailShowVenueListPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coupon_detail_show_venue_list_pop;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected View getAnimBigView() {
        // This is null until initView has bound the group layout.
        return groupRl;
    }

    @Override
    protected void initView() {
        groupRl = (RelativeLayout) bind(R.id.coupon_detail_show_venue_list_pop_group_rl);
        recycler = (TMCouponDetailShowVenueListPopRecycler) bind(R.id.coupon_detail_show_venue_list_pop_recycler);
        numText = (TextView) bind(R.id.coupon_detail_show_venue_list_pop_num_text);
    }

    /**
     * list must not be null, because its size feeds the count text. For example, three venues put
     * 3 into the text.
     */
    public TMCouponDetailShowVenueListPop setData(List<TMVenueCouponVO> list) {
        recycler.setActivityBigView(activityBigView).setData(list);
        numText.setText("共" + list.size() + "家场馆可使用");
        return this;
    }

    @Override
    protected void setClickListener() {
        // The listener sits on the outer group layout, so tapping it closes the pop.
        groupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });
    }
}
