/*
 * A home-screen card for one TMActivityVo showing a cover image, a title and a status label whose
 * color depends on the status code. TMBaseItemView1 inflates the layout and calls onCreate, where
 * the requested image size is computed once from the screen width and two dimension resources.
 * initView then fills the card and makes the whole card open the activity detail page.
 */
package com.dortefen.jiansport.expand.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.view.yuanJiao.TM15YuanJiaoImg;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.umeng.analytics.MobclickAgent;

public class TMTabHomeActivityVipItemView extends TMBaseItemView1<TMActivityVo> {

    @BindView(R.id.tab_home_activity_vip_item_bigrl)
    RelativeLayout bigRl;
    @BindView(R.id.tab_home_activity_vip_item_img)
    TM15YuanJiaoImg img;
    @BindView(R.id.tab_home_activity_vip_item_title_text)
    TextView titleText;
    @BindView(R.id.tab_home_activity_vip_item_activity_state_text)
    TextView stateText;

    /**
     * Pixel size of the requested cover image, set once in onCreate and reused on every initView.
     */
    private int imgw;
    private int imgh;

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
    protected void bindView(View itemView) {

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Width is screenWidth from the base class minus one dimension resource; for example, 1080
        // px minus a dimension of 180 px requests a 900 px wide image.
        imgw = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_60_dip));
        imgh=(int) getResources().getDimension(R.dimen.dimen_300_dip);
    }

    @Override
    protected void initView(final TMActivityVo data) {
            // data must not be null; its cover image name goes through getImgUrl2 with the size
            // from onCreate.
            String url= TMImageUrlUtils.getImgUrl2(data.getCoverImg(),imgw,imgh);
            img.loadImg(url);
            titleText.setText(data.getTitle());
            stateText.setText(data.getStatusStr(data.getStatus()));
            String state=data.getStatus();
            // Status "21" gets one color, "12" and "32" share a second, and every other value,
            // null included, falls back to grey.
            if("21".equals(state)){
                stateText.setTextColor(Color.parseColor("#5b99ee"));
            }else  if("12".equals(state)||"32".equals(state)){
                stateText.setTextColor(Color.parseColor("#35b87f"));
            }else {
                stateText.setTextColor(Color.parseColor("#999999"));
            }
            // The click listener captures this data object, so each initView call binds the card
            // to the newest item.
            bigRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "Home_GoTo_AcivityVip");
                    Intent intent = new Intent(context, TMActivityDetailActivity.class);
                    intent.putExtra("Para_ActivityId", data.getActivityId());
                    // Besides the activity id, the detail page gets the page type "1"; the cast
                    // below requires an Activity context.
                    intent.putExtra("Para_Page_Type","1");
                    context.startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                }
            });
    }

}
