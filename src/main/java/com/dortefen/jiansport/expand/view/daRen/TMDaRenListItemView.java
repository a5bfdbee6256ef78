/*
 * Card for one TMDaRenVo showing a head image, a title, a fan count and a nick name. It is
 * inflated through TMBaseItemView_FromRes and created per row by TMDaRenRecycler. onCreate fixes
 * the requested image size once and bindView looks up the child views. initView fills the views
 * and makes the whole card open TMUserDetailActivity for the item's user id.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TM15YuanJiaoImg;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;

public class TMDaRenListItemView extends TMBaseItemView_FromRes<TMDaRenVo> {

    TM15YuanJiaoImg img;
    TextView titleText;
    TextView gradeIconText;
    TextView fansNumText;
    TextView nickText;
    LinearLayout bigLl;

    private int imgw;
    private int imgh;

    public TMDaRenListItemView(Context context) {
        super(context);
    }

    public TMDaRenListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDaRenListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_daren_list_tiem_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Width is half of screenWidth after removing dimen_90_dip. For example, 1080 px minus 90
        // px gives (1080 - 90) / 2 = 495 px. Height comes straight from dimen_330_dip. Both sizes
        // go into the image URL request.
        imgw = (int) ((screenWidth - getResources().getDimension(R.dimen.dimen_90_dip)) / 2f);
        imgh = (int) getResources().getDimension(R.dimen.dimen_330_dip);
    }

    @Override
    protected void initView(TMDaRenVo vo) {

        String url = TMImageUrlUtils.getImgUrl(vo.getHeadImg(), imgw, imgh);
        img.loadImg(url);

        String title = vo.getDynamicTitle();
        // Only an exact empty string gets the fixed placeholder text; a null title is passed to
        // setText as is.
        if ("".equals(title)) {
            title = "这个人很懒什么都没有发~";
        }
        titleText.setText(title);
        fansNumText.setText("粉丝：" + vo.getFansNum());
        nickText.setText(vo.getNickName());
        bigLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card's context both starts the activity and, cast to Activity, runs the page
                // transition. The view must therefore be created with an Activity context, or the
                // cast throws.
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", vo.getUserId());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    @Override
    protected void bindView(View contentView) {
        bigLl = (LinearLayout) bind(R.id.daren_topic_list_item_bigll);
        img = (TM15YuanJiaoImg) bind(R.id.daren_topic_list_item_img);
        titleText = (TextView) bind(R.id.daren_topic_list_item_title_text);
        gradeIconText = (TextView) bind(R.id.daren_topic_list_item_grade_icon_text);
        fansNumText = (TextView) bind(R.id.daren_topic_list_item_fans_num_text);
        nickText = (TextView) bind(R.id.daren_topic_list_item_user_nick_text);
    }
}
