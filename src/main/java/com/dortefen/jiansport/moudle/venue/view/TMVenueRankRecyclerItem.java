/*
 * Row view for TMVenueRankRecycler. It supplies the tm_venue_rank_recycler_item layout for the
 * base item view to inflate and takes a TMVenueVo as its data type. It binds no child views and
 * writes nothing from the data into the layout.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

/* 最新排名 - item */
public class TMVenueRankRecyclerItem extends TMBaseItemView_FromRes<TMVenueVo> {

    @Override
    protected void bindView(View view) {

    }

    public TMVenueRankRecyclerItem(Context context) {
        super(context);
    }

    public TMVenueRankRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueRankRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected int getLayoutResId() {
        // The base class inflates this layout resource for every row that the rank recycler
        // creates.
        return R.layout.tm_venue_rank_recycler_item;
    }

    @Override
    protected void initView(TMVenueVo obj) {

    }
}
