/*
 * Shows one signed-up user in a class's sign-up list: a square avatar, the nickname, and a gender
 * icon with a matching coloured ring. The base item view inflates the layout from getLayoutResId,
 * bindView looks up the child views, and initView fills them from a TMClassSignupUserVo each time
 * data is set. Tapping the row opens that user's detail page. Each bind also writes the user's
 * phone number into a static field on TMClassDetailActivity, which that screen and this list
 * share.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.coach.TMClassDetailActivity;
import com.dortefen.jiansport.vo.TMClassSignupUserVo;

public class TMClassBaomingUserListItem extends TMBaseItemView1<TMClassSignupUserVo> {

    ImageView protraitImg;  // 头像
    TextView nameSexText; // 昵称
    TextView toPhoneText;
    TextView sexIconText; //性别Icon
    TextView sexStokeText; //性别背景色
    RelativeLayout bigRl;

    public TMClassBaomingUserListItem (Context context) {
        super(context);
    }

    public TMClassBaomingUserListItem (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassBaomingUserListItem (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId () {
        return R.layout.tm_class_baoming_user_list_item;
    }

    @Override
    protected void bindView (View view) {
        // These lookups fill the fields that initView reads, so bindView has to run before any
        // data is bound.
        protraitImg = (ImageView) bind(R.id.class_baoming_user_list_item_img);
        nameSexText = (TextView) bind(R.id.class_baoming_user_list_item_name_sex_text);
        toPhoneText = (TextView) bind(R.id.class_baoming_user_list_item_phone_text);
        sexIconText = (TextView) bind(R.id.class_baoming_user_list_item_sex_icon_text);
        sexStokeText = (TextView) bind(R.id.class_signup_student_item_sex_stoke_text);
        bigRl = (RelativeLayout) bind(R.id.class_signup_student_item_big_rl);
    }

    @Override
    protected void onCreate (Context context, AttributeSet attrs, int defStyle) {}

    @Override
    protected void initView (final TMClassSignupUserVo data) {
        // getDimension returns pixels as a float, and the int cast drops the fraction. The same
        // 112dip size is used for both width and height, so the requested image is square.
        String imgUrl = TMImageUrlUtils.getImgUrl2(data.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_112_dip), (int) getResources().getDimension(R.dimen.dimen_112_dip));
        Utils.imgLoadPic(context, imgUrl, protraitImg, "net-z");
        nameSexText.setText(data.getNickName());
        // This is a static field, so every row that binds overwrites it. It ends up holding the
        // phone number of whichever row was bound last.
        TMClassDetailActivity.studentPhone  = data.getPhoneNum();
        // The listener captures this row's data, so a recycled view opens the user from its latest
        // bind.
        bigRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick (View arg0) {
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id",data.getUserId());
                context.startActivity(intent);
                // The cast requires that the item was built with an Activity context. Any other
                // Context throws ClassCastException here.
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
        // Only the two exact gender strings change the backgrounds. For any other value, or null,
        // both views keep the backgrounds they already had.
        if("男".equals(data.getGender())){
            sexIconText.setBackgroundResource(R.mipmap.sex_man_icon);
            sexStokeText.setBackgroundResource(R.drawable.tm_99ddff_sold_yuan_bk);
        }else if("女".equals(data.getGender())){
            sexIconText.setBackgroundResource(R.mipmap.sex_woman_icon);
            sexStokeText.setBackgroundResource(R.drawable.tm_ff99cc_sold_yuan_bk);
        }
    }
}
