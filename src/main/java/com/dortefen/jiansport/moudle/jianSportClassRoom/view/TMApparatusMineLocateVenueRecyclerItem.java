/*
 * One row of the venue picker, showing a venue's title and address. The layout is inflated from a
 * resource, and bindView looks up both text views. initView then copies the two venue fields into
 * them each time the row is given data.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

public class TMApparatusMineLocateVenueRecyclerItem extends TMBaseItemView_FromRes<TMVenueVo> {

    TextView titleText, locateText;

    public TMApparatusMineLocateVenueRecyclerItem(Context context) {
        super(context);
    }

    public TMApparatusMineLocateVenueRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMApparatusMineLocateVenueRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_apparatus_mine_locate_venue_recycler_item;
    }

    /**
     * No setup is needed before the views are bound.
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        titleText = bind(R.id.apparatus_mine_locate_venue_recycler_item_venue_title_text);
        locateText = bind(R.id.apparatus_mine_locate_venue_recycler_item_locate_text);
    }

    @Override
    protected void initView(TMVenueVo data) {
        // Both texts are set on every bind, so a recycled row never keeps the previous venue's
        // text.
        titleText.setText(data.getTitle());
        locateText.setText(data.getAddress());
    }
}
