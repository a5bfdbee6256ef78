/*
 * Three-bar GPS signal indicator inflated from a layout through TMBaseItemView_FromRes. initView
 * takes a signal level and turns one, two or three bars green, or gives the first bar a fixed
 * color for low levels. Bars not colored keep the color set by setBkAndContentDefaultColor.
 */
package com.dortefen.jiansport.expand.sport;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

/**
 * 运动 中的   gps 的意思
 */
public class TMGPSView extends TMBaseItemView_FromRes<Integer> {

    RelativeLayout bkLl;
    TextView gpsText;
    View xinHaoView1;
    View xinHaoView2;
    View xinHaoView3;


    int bkRes;
    int textColorRes;

    public TMGPSView(Context context) {
        super(context);
    }

    public TMGPSView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMGPSView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * 设置 背景和文字颜色
     */
    public void setBkAndContentDefaultColor(int bkRes,int textColorRes){
        // textColorRes is kept so initView can reset the bars to it. It is used as a color int,
        // not a resource ID, for both the text and the bars. The views must already be bound by
        // bindView.
        this.bkRes = bkRes;
        this.textColorRes = textColorRes;
        bkLl.setBackgroundResource(bkRes);
        gpsText.setTextColor(textColorRes);
        xinHaoView1.setBackgroundColor(textColorRes);
        xinHaoView2.setBackgroundColor(textColorRes);
        xinHaoView3.setBackgroundColor(textColorRes);
    }

   @Override
    protected void bindView(View view) {
        bkLl = (RelativeLayout)this.bind(R.id.tm_gps_view_bk_ll);
        gpsText = (TextView)this.bind(R.id.tm_gps_view_gps_text);
        xinHaoView1 = this.bind(R.id.tm_gps_view_xinhao1);
        xinHaoView2 = this.bind(R.id.tm_gps_view_xinhao2);
        xinHaoView3 = this.bind(R.id.tm_gps_view_xinhao3);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_gps_view;
    }

    @Override
    protected void initView(Integer data) {
        xinHaoView1.setBackgroundColor(textColorRes);
        xinHaoView2.setBackgroundColor(textColorRes);
        xinHaoView3.setBackgroundColor(textColorRes);
        // Each call first resets all three bars and then colors them by level. A level below 2 (0,
        // 1 or negative) colors only the first bar with the fixed color, 2 turns two bars green,
        // and 3 or more turns all three green. A null level fails when it is unboxed.
        if(data < 2){
            xinHaoView1.setBackgroundColor(Color.parseColor("#de242f"));
        }else{
            if(data == 2){
                xinHaoView1.setBackgroundColor(Color.GREEN);
                xinHaoView2.setBackgroundColor(Color.GREEN);
            }else{ // 大于2
                xinHaoView1.setBackgroundColor(Color.GREEN);
                xinHaoView2.setBackgroundColor(Color.GREEN);
                xinHaoView3.setBackgroundColor(Color.GREEN);
            }
        }

    }

}
