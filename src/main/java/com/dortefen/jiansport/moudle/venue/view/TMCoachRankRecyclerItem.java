/*
 * Row view for the coach ranking list, created by TMCoachRankRecycler for each entry. The base
 * TMBaseItemView_FromRes inflates the layout named by getLayoutResId, while the onCreate, bindView
 * and initView overrides here take no action, so no TMUserVo field is written to the row.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMCoachRankRecyclerItem extends TMBaseItemView_FromRes<TMUserVo> {


    public TMCoachRankRecyclerItem(Context context) {
        super(context);
    }

    public TMCoachRankRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachRankRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coach_rank_recycler_item;
    }

    @Override
    protected void bindView(View view) {

    }

    @Override
    protected void initView(TMUserVo venueVo) {

    }



}
