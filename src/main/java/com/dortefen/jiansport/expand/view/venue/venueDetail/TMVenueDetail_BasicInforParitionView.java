/*
 * Separator row placed between image blocks of the venue introduction; it inflates its layout
 * resource, binds one TextView and shows the venue title with a space after every character.
 */
package com.dortefen.jiansport.expand.view.venue.venueDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

/**
 *观众:场馆介绍
 * 分割线-(内容一致)
 */
public class TMVenueDetail_BasicInforParitionView extends TMBaseItemView_FromRes<TMVenueVo>{

    //横向排列
    TextView venueTitleText4;

    public TMVenueDetail_BasicInforParitionView(Context context) {
        super(context);
    }

    public TMVenueDetail_BasicInforParitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueDetail_BasicInforParitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        venueTitleText4= (TextView) bind(R.id.venue_detail_basic_infor_view_title_text4);
    }

    @Override
    protected void initView(TMVenueVo data) {
        // The title must be non-null, because its length is read directly with no check.
        String data2 = data.getTitle();
        // Starts with one space and appends each char followed by a space, so a title "AB" becomes
        // " A B "; an empty title leaves a single space.
        String data3 = " ";
        for (int j=0;j<data2.length();j++){
            data3 +=data2.charAt(j)+" ";
        }
        venueTitleText4.setText(data3);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_venue_detail_basic_infor_parition_view;
    }
}
