/*
 * Renders one of the coach's demand applications and lets the coach read a rejection reason or
 * cancel a pending application. After bindView finds the child views, initView fills sport, title,
 * fee, time and venue from a TMDemandVo. It then uses pageType to show either the rejection group
 * or the cancel button. A cancel tap opens a confirmation dialog, and only its confirm action
 * reaches the TMCoachApplyDemandCancleListener, which the owning list sets on each bind.
 */
package com.dortefen.jiansport.moudle.coach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.TMTextShowPop;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.coach.TMDemandVo;

public class TMMineApplyDemandFragmentRecyclerItem extends TMBaseItemView_FromRes<TMDemandVo> {

    TextView                            feeText;
    TextView                            sportText;
    TextView                            titleText;
    TextView                            timeText;
    TextView                            venueText;
    TextView                            stateText;
    TextView                            againText;
    RelativeLayout                      rejectGroupRl;
    TextView                            cancleText;

    /**
     * Set by the owning list before the first bind. A value other than the two constants leaves
     * both groups at their current visibility.
     */
    String                              pageType = PAGE_TYPE_DEAL;
    public static final String          PAGE_TYPE_DEAL = "待处理";
    public static final String          PAGE_TYPE_CANCLE = "已取消";

    /**
     * Null until the list sets it; while it is null, confirmed cancels are dropped.
     */
    TMCoachApplyDemandCancleListener    tmCoachApplyDemandCancleListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_apply_demand_fragment_recycler_item;
    }

    @Override protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    public TMMineApplyDemandFragmentRecyclerItem(Context context) {
        super(context);
    }

    public TMMineApplyDemandFragmentRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineApplyDemandFragmentRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns this so the list can chain it onto construction.
     */
    public TMMineApplyDemandFragmentRecyclerItem setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    @Override
    protected void bindView(View view) {

        feeText         =       (TextView)bind(R.id.mine_apply_demand_recycler_item_fee_text);
        sportText       =       (TextView)bind(R.id.mine_apply_demand_recycler_item_sport_text);
        titleText       =       (TextView)bind(R.id.mine_apply_demand_recycler_item_title_text);
        timeText        =       (TextView)bind(R.id.mine_apply_demand_recycler_item_time_text);
        venueText       =       (TextView)bind(R.id.mine_apply_demand_recycler_item_locate_text);
        stateText       =       (TextView)bind(R.id.mine_apply_demand_recycler_item_state_text);
        againText       =       (TextView)bind(R.id.mine_apply_demand_recycler_item_again_text);
        rejectGroupRl   =       (RelativeLayout)bind(R.id.mine_apply_demand_recycler_item_reject_group_rl);
        cancleText      =       (TextView)bind(R.id.mine_apply_demand_recycler_item_cancle_text);
    }

    @Override
    protected void initView(TMDemandVo data) {

        // Order type "1" hides the again text. Every other value, including empty, shows it.
        if ("1".equals(data.getOrderType())) {
            againText.setVisibility(View.GONE);
        } else {
            againText.setVisibility(View.VISIBLE);
        }

        sportText.setText(data.getSportTypeTitle());
        titleText.setText(data.getTitle());

        // Uses the same hundredths rule as the other rows. "0" or empty shows the free label, and
        // "1000" becomes 10.0 before feeFromate formats it and 元 is appended.
        if ("0".equals(data.getFee()) || "".equals(data.getFee())) {
            feeText.setText("免费");
        } else {
            feeText.setText(Utils.feeFromate(Utils.getDouble(data.getFee()) / 100D) + "元");
        }

        // Skipped when either time is empty. A non-numeric value would make Long.parseLong throw
        // NumberFormatException.
        if (!"".equals(data.getBeginTime()) && !"".equals(data.getEndTime())) {

            timeText.setText(
                    Utils.getTime7(Long.parseLong(data.getBeginTime())) +
                            "  " +
                            Utils.getTime4(Long.parseLong(data.getBeginTime())) +
                            " - " +
                            Utils.getTime4(Long.parseLong(data.getEndTime()))
            );
        }

        if ("".equals(data.getDistance())) {
            venueText.setText(data.getVenueTitle());
        } else {
            venueText.setText(data.getVenueTitle() + "（距您" + data.getDistance() + "）");
        }

        // The label is the rejection-reason prefix followed by the remark. Tapping it opens a
        // TMTextShowPop anchored to this row, showing the same text.
        stateText.setText("驳回原因：" + data.getRemark());
        stateText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                new TMTextShowPop(context).setData("驳回原因：" + data.getRemark()).showPop(TMMineApplyDemandFragmentRecyclerItem.this);
            }
        });

        cancleText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Cancelling goes through a confirmation dialog. The listener fires only from the
                // affirm click, with the demand's need id.
                new TMSystemDialog(context, "温馨提示", "确认取消吗？", "确认").setAffirmClickListener(() -> {
                    if (tmCoachApplyDemandCancleListener != null) {
                        tmCoachApplyDemandCancleListener.cancle(data.getNeedId());
                    }
                }).show();
            }
        });

        // Pending rows hide the rejection group and offer cancel. Cancelled rows show the
        // rejection group and hide cancel.
        if (pageType.equals(PAGE_TYPE_DEAL)) {
            rejectGroupRl.setVisibility(View.GONE);
            cancleText.setVisibility(View.VISIBLE);
        } else if (pageType.equals(PAGE_TYPE_CANCLE)) {
            rejectGroupRl.setVisibility(View.VISIBLE);
            cancleText.setVisibility(View.GONE);
        }
    }

    public void setTmCoachApplyDemandCancleListener(TMCoachApplyDemandCancleListener tmCoachApplyDemandCancleListener) {
        this.tmCoachApplyDemandCancleListener = tmCoachApplyDemandCancleListener;
    }

    /**
     * Item-level callback carrying only the need id; the list wraps it to add its own argument.
     */
    public interface TMCoachApplyDemandCancleListener {
        void cancle(String needId);
    }
}
