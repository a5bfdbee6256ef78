/*
 * Home-tab block that shows a list of activities in a nested recycler beneath a clickable title
 * bar. The base class inflates the layout named by getLayoutResId, bindView looks up the three
 * child views, and initView hands the list to the recycler and wires the title bar to open the
 * activity list screen. setTitle writes straight into the bound title view, so it depends on
 * bindView having run.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.activity.TMActivityActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMTabHomeActivityVipView extends TMBaseItemView_FromRes<List<TMActivityVo>> {

    RelativeLayout topRl;
    TextView topTitleText;
    TMTabHomeActivityVipRecycler vipRecycler;

    public TMTabHomeActivityVipView(Context context) {
        super(context);
    }

    public TMTabHomeActivityVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeActivityVipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this so calls can be chained; topTitleText is assigned only in bindView, so calling
     * this earlier hits a null field.
     */
    public TMTabHomeActivityVipView setTitle(String title){
        topTitleText.setText(title);
        return this;
    }

    @Override
    protected void bindView(View v) {
        topRl = (RelativeLayout) bind(R.id.tm_tab_home_activity_top_rl);
        vipRecycler = (TMTabHomeActivityVipRecycler) bind(R.id.tab_home_activity_vip_recycler);
        topTitleText = (TextView) bind(R.id.tm_tab_home_activity_title_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(final List<TMActivityVo> list) {
        // Each initView call passes the new list on and sets a fresh click listener on the title
        // bar, replacing the one from any earlier call.
        vipRecycler.setData(list);


        //活动
        topRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                //点击标题，进入活动列表
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_activity_more_click"), "page_tab_home");

                TMUmengHelper.countIncident(context, "home_recommend_activity_classify_list");

                Intent intent = new Intent(context, TMActivityActivity.class);
                context.startActivity(intent);
                // The cast requires this view's context to be an Activity; any other Context type
                // throws ClassCastException here.
                WYPageAnimUtils.skipDefailAnim((Activity)context);
            }
        });

        // Logs the wall-clock time at which binding finished, used as a timing mark for the home
        // screen.
        TMLogUtils.d("时间统计","首页 活动赋值完毕：" + System.currentTimeMillis() + "");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_activity_vip_view;
    }
}
