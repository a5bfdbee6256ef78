/*
 * Shows a home-page section of up to two featured activities. It inflates its own layout, and
 * TMTabHomeActivityVipView_ViewBinding fills the annotated fields. initView receives the activity
 * list and wires the header row to the full activity list. It then hands the first two entries to
 * the two item views.
 */
package com.dortefen.jiansport.expand.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.activity.TMActivityListActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Description 活动精选
 */

public class TMTabHomeActivityVipView extends TMBaseItemView1<List<TMActivityVo>> {

    /**
     * Filled by TMTabHomeActivityVipView_ViewBinding, not by bindView, which is left empty here.
     */
    @BindView(R.id.tab_home_activity_vip_item1)
    TMTabHomeActivityVipItemView vipItemView1;

    @BindView(R.id.tab_home_activity_vip_item2)
    TMTabHomeActivityVipItemView vipItemView2;

    @BindView(R.id.tm_tab_home_activity_top_rl)
    RelativeLayout topRl;

    public TMTabHomeActivityVipView(Context context) {
        super(context);
    }

    public TMTabHomeActivityVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeActivityVipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_activity_vip_view;
    }

    @Override
    protected void bindView(View itemView) {

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(List<TMActivityVo> data) {
        // The header tap logs an analytics event, then opens TMActivityListActivity with page type
        // "1" and the section title as extras.
        topRl.setOnClickListener(v -> {

            MobclickAgent.onEvent(context, "Home_GoTo_AcivityVipList");

            Intent intent = new Intent(context, TMActivityListActivity.class);
            intent.putExtra("Para_Page_Type","1");
            intent.putExtra("Para_Page_Title","活动精选");
            context.startActivity(intent);
            // Casts context to Activity, so this view must be created with an Activity context or
            // the tap throws ClassCastException.
            TMPageAnimUtils.skipDefailAnim((Activity)context);
        });

        // Size checks keep get() in range: an empty list fills neither item, one entry fills only
        // the first, and entries past index 1 are ignored; data itself must not be null.
        if(data.size()>0)vipItemView1.setData(data.get(0));
        if(data.size()>1)vipItemView2.setData(data.get(1));
    }
}
