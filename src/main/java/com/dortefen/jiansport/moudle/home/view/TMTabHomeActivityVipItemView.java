/*
 * Shows one activity card with a rounded cover image, the title, a status label and the signup
 * count. The cover URL is built from the two dimensions read in onCreate. A tap on the card logs
 * two analytics events and opens TMActivityDetailActivity for that activity's id.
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
import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TM10YuanJiaoImg;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.wy.umlibrary.TMUmengHelper;

public class TMTabHomeActivityVipItemView extends TMBaseItemView_FromRes<TMActivityVo> {
    public TMTabHomeActivityVipItemView(Context context) {
        super(context);
    }

    public TMTabHomeActivityVipItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeActivityVipItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_activity_vip_item;
    }

    @Override
    protected void bindView(View view) {
        img = (TM10YuanJiaoImg) bind(R.id.tab_home_activity_vip_item_img);
        titleText = (TextView) bind(R.id.tab_home_activity_vip_item_title_text);
        stateText = (TextView) bind(R.id.tab_home_activity_vip_item_activity_state_text);
        bigRl = (RelativeLayout) bind(R.id.tab_home_activity_vip_item_bigrl);
        signupNumText = (TextView) bind(R.id.tab_home_activity_vip_item_signup_num_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns pixels as a float, and the int cast drops any fraction, so 1980.6
        // becomes 1980 in the requested cover size.
        imgw= (int) getResources().getDimension(R.dimen.dimen_660_dip);
        imgh= (int) getResources().getDimension(R.dimen.dimen_300_dip);
    }

    @Override
    protected void initView(TMActivityVo data) {
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg(), imgw, imgh);
        img.loadImg(imgUrl);
        titleText.setText(data.getTitle());
        // The label comes from getStatusStr applied to this activity's own status value.
        stateText.setText(data.getStatusStr(data.getStatus()));
        // String concatenation turns the count into text, so 12 becomes "12人报名".
        signupNumText.setText(data.getCurrentSignupNum()+"人报名");
        // The listener is reset on every bind so that a tap opens the activity the card currently
        // shows.
        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_activity_item_click"), "page_tab_home");//统计  首页Tab活动条目点击
                TMUmengHelper.countIncident(context,"home_recommend_activity_detail");
                Intent intent = new Intent(context, TMActivityDetailActivity.class);
                intent.putExtra("Para_ActivityId", data.getActivityId());
                // This card always sends Para_Page_Type as "1", together with the activity id
                // under Para_ActivityId.
                intent.putExtra("Para_Page_Type", "1");
                context.startActivity(intent);
                // The card's context must be an Activity, or this cast throws ClassCastException.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }


    TM10YuanJiaoImg img;
    TextView titleText;
    TextView stateText;
    RelativeLayout bigRl;
    TextView signupNumText;
    private int imgw;
    private int imgh;
}
