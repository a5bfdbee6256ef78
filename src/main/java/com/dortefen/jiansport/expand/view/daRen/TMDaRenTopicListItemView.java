/*
 * Renders one person card from a TMDaRenVo: a sized head image, a title with fallback text, the
 * fan count, the nickname and a level badge. Views are attached to the fields by
 * TMDaRenTopicListItemView_ViewBinding. onCreate fixes the image size once per view. initView then
 * fills the views and sets a click handler that logs an analytics event and opens
 * TMUserDetailActivity for the user's id.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.view.yuanJiao.TM15YuanJiaoImg;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能描述：人气话题的item
 */

public class TMDaRenTopicListItemView extends TMBaseItemView1<TMDaRenVo> {

    public TMDaRenTopicListItemView(Context context) {
        super(context);
    }

    public TMDaRenTopicListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDaRenTopicListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindView(R.id.daren_topic_list_item_bigll)
    LinearLayout bigLl;
    @BindView(R.id.daren_topic_list_item_img)
    TM15YuanJiaoImg img;
    @BindView(R.id.daren_topic_list_item_title_text)
    TextView titleText;
    @BindView(R.id.daren_topic_list_item_grade_icon_text)
    TextView gradeIconText;
    @BindView(R.id.daren_topic_list_item_fans_num_text)
    TextView fansNumText;
    @BindView(R.id.daren_topic_list_item_user_nick_text)
    TextView nickText;


    @Override
    protected int getLayoutResId() {
        return R.layout.tm_daren_topic_list_tiem_view;
    }

    @Override
    protected void bindView(View rootView) {
    }

    private int imgw;
    private int imgh;

    /**
     * Width is half of the screen width minus a 90dip margin, truncated to int. For example, a
     * screenWidth of 1080 px and a 90dip value of 270 px give (1080 - 270) / 2 = 405. Height is a
     * fixed 330dip in pixels. Both values feed the image URL built in initView.
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // 计算图片的尺寸
        imgw = (int) ((screenWidth
                - getResources().getDimension(R.dimen.dimen_90_dip)) / 2f);
        imgh = (int) (getResources().getDimension(R.dimen.dimen_330_dip));
    }

    @Override
    protected void initView(TMDaRenVo data) {
        String imgUrl = TMImageUrlUtils.getImgUrl2(data.getHeadImg(), imgw, imgh);
        img.loadImg(imgUrl);
        String title = data.getDynamicTitle();
        // Only an exact empty string gets the fallback text; a null title is passed to setText as
        // it is.
        if ("".equals(title)) {
            title = "这个人很懒什么都没有发~";
        }
        titleText.setText(title);
        fansNumText.setText("粉丝：" + data.getFansNum());
        nickText.setText(data.getNickName());
        // The lambda captures this call's data, so after a rebind the card opens the user of its
        // latest data, sent under the "Para_User_Id" extra.
        bigLl.setOnClickListener((v) -> {
            MobclickAgent.onEvent(context, "DaRen_List_GoTo_DaRenDetail");
            Intent userDetailIntent = new Intent(context, TMUserDetailActivity.class);
            userDetailIntent.putExtra("Para_User_Id", data.getUserId());
            context.startActivity(userDetailIntent);
            // The cast requires the view's context to be an Activity.
            TMPageAnimUtils.skipDefailAnim((Activity) context);
        });
        // A null level makes the String switch throw NullPointerException. Values other than "0"
        // to "3" leave the badge's visibility and background as they were, which on a reused view
        // means the previous card's badge.
        String masterLevel = data.getMasterLevel();
        //用户等级
        switch (masterLevel) {
            case "0":
                gradeIconText.setVisibility(GONE);
                break;
            case "1":
                gradeIconText.setVisibility(VISIBLE);
                gradeIconText.setBackgroundResource(R.mipmap.tm_user_v1_icon);
                break;
            case "2":
                gradeIconText.setVisibility(VISIBLE);
                gradeIconText.setBackgroundResource(R.mipmap.tm_user_v2_icon);
                break;
            case "3":
                gradeIconText.setVisibility(VISIBLE);
                gradeIconText.setBackgroundResource(R.mipmap.tm_user_v3_icon);
                break;
        }
    }

}
