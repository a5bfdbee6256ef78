/*
 * Fills one course card in the user's own course list from a TMCoachStudentMoudleVo: class title,
 * time, address and distance, coach portrait, name, teaching age, comment count, gender badge,
 * star rating and total fee. Tapping the portrait opens the coach detail page, and tapping the
 * phone text dials the coach. The view type, which holds a page type of
 * TMMineClass_FromUserActivity, decides which action button shows and what it does. While waiting
 * for class it offers the course code or finish confirmation, while waiting for review it opens a
 * review web page, and once finished it shows a status label instead. Code and finish actions go
 * to the listener set through setMineSignupClassAffirmOkListener.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.view.TMStarView;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.coach.TMCoachDetailActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineClass_FromUserActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

/**
 * @描述：我的课程界面，运动课程ItemView
 */
public class TMMineClass_FromUserClassItem extends TMBaseItemView1<TMCoachStudentMoudleVo> {

    public TMMineClass_FromUserClassItem(Context context) {
        super(context);
    }

    public TMMineClass_FromUserClassItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineClass_FromUserClassItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Bound once in bindView and reused each time initView runs for new data.
     */
    TextView classNameText, timeText, addressText, coachNameText, commentNumText, phoneText, payTotalFeeText, affirmOkClassText,classStateText,sexStokeText;
    ImageView coachImg;
    TMStarView starView;

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_class_demand_list_signup_class_item;
    }

    @Override
    protected void bindView(View view) {
        classNameText = (TextView) bind(R.id.mine_class_list_signup_class_name_text);
        timeText = (TextView) bind(R.id.mine_class_list_signup_class_time_text);
        addressText = (TextView) bind(R.id.mine_class_list_signup_class_address_text);
        coachNameText = (TextView) bind(R.id.mine_class_demand_list_signup_class_name_text);
        commentNumText = (TextView) bind(R.id.mine_class_list_signup_class_comment_num_text);
        phoneText = (TextView) bind(R.id.mine_class_list_signup_class_phone_text);
        affirmOkClassText = (TextView) bind(R.id.mine_class_demand_list_signup_class_ok_class_text);
        payTotalFeeText = (TextView) bind(R.id.mine_class_demand_list_signup_class_pay_fee_text);
        coachImg = (ImageView) bind(R.id.mine_class_list_signup_class_protrait_img);
        starView=(TMStarView)bind(R.id.mine_signup_class_item_star_view);
        sexStokeText=(TextView)bind(R.id.mine_class_list_signup_class_sex_stoke_text);
        classStateText=(TextView)bind(R.id.mine_class_demand_list_signup_class_state_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * All click listeners are set again on every call, so a reused view acts on the record it
     * currently shows.
     */
    @Override
    protected void initView(final TMCoachStudentMoudleVo data) {
        classNameText.setText(data.getSportTypeTitle() + " · " + data.getDescription());
        timeText.setText(data.getLessonTimeFormat());
        addressText.setText(data.getAddress()+"("+data.getDistance()+")");

        // The portrait is requested at 120dip in both dimensions, converted to pixels from the
        // dimension resource.
        String url = TMImageUrlUtils.getImgUrl2(data.getTeacherHeadImg(), (int) getResources().getDimension(R.dimen.dimen_120_dip), (int) getResources().getDimension(R.dimen.dimen_120_dip));
        Utils.imgLoadPic(context, url, coachImg, "net-z");
        // Example: real name "A", age title "T" and teaching age "3" give "A · T3年".
        coachNameText.setText(data.getTeacherRealName() + " · " + data.getTeachingAgeTitle() + data.getTeachingAge() + "年");
        commentNumText.setText(data.getTeacherCommentNum() + "人评论");

        phoneText.setOnClickListener(view -> {
            Utils.tellPhone(context, data.getTeacherPhoneNum());
        });

        payTotalFeeText.setText("总花费：" + data.getSignupFeeFormat() + "元");

        coachImg.setOnClickListener(view -> {
            Intent intent = new Intent(context, TMCoachDetailActivity.class);
            intent.putExtra("Para_CoachId", data.getTeacherId());
            context.startActivity(intent);
            TMPageAnimUtils.skipDefailAnim((Activity) context);
        });

        // Only the two listed gender values change the badge background; any other value leaves
        // whatever background the view already had.
        if("男".equals(data.getTeacherGender())){
            sexStokeText.setBackgroundResource(R.drawable.tm_99ddff_sold_yuan_bk);
        }else if("女".equals(data.getTeacherGender())){
            sexStokeText.setBackgroundResource(R.drawable.tm_ff99cc_sold_yuan_bk);
        }

        // An empty star level shows 0 stars; a fractional value is truncated to whole stars.
        int level=0;
        if(!"".equals(data.getTeacherStarLevel())){
            level=(int) Double.parseDouble(data.getTeacherStarLevel());
        }
        starView
                .setMaxStarLengh(5)
                .setUnSelectRes(R.mipmap.star_unselect_black)
                .setSelectRes(R.mipmap.star_select_icon_1)
                .setData(level);

        // Replaces the address text set above. With distance "1.2km" the text is "Street(1.2km)",
        // while an empty distance gives just "Street" instead of "Street()".
        String locationAd="";
        if(!"".equals(data.getDistance())){
            locationAd=data.getAddress()+"("+data.getDistance()+")";
        }else{
            locationAd=data.getAddress();
        }
        addressText.setText(locationAd);

        // Each known page type sets the phone text, action button and state label visibility
        // together; for any other view type they keep their current state.
        switch (getViewType()) {
            case TMMineClass_FromUserActivity.pageType_待上课:
                // Any isLesson value other than "1", including an empty one, shows the course code
                // button; "1" switches it to finish confirmation.
                if(!"1".equals(data.getIsLesson())) {
                    phoneText.setVisibility(View.VISIBLE);
                    affirmOkClassText.setVisibility(View.VISIBLE);
                    classStateText.setVisibility(View.GONE);
                    affirmOkClassText.setText("课程码");
                    affirmOkClassText.setOnClickListener(view -> {
                        // The course code popup is requested only when the record has a non-empty
                        // auth code and a listener is set; otherwise the tap does nothing.
                        if (!"".equals(data.getAuthCode())) if (listener != null) listener.codePop(data);
                    });
                }else{
                    phoneText.setVisibility(View.VISIBLE);
                    affirmOkClassText.setVisibility(View.VISIBLE);
                    classStateText.setVisibility(View.GONE);
                    affirmOkClassText.setText("确认完课");
                    affirmOkClassText.setOnClickListener(view -> {
                        if (listener != null) {
                            listener.affirmOk(data);
                        }
                    });
                }
                break;
            case TMMineClass_FromUserActivity.pageType_待评价:
                phoneText.setVisibility(View.GONE);
                affirmOkClassText.setVisibility(View.VISIBLE);
                classStateText.setVisibility(View.GONE);
                affirmOkClassText.setText("评价");
                affirmOkClassText.setOnClickListener(view -> {
                    // The review page is a web page whose URL TMAppConfig builds from the lesson
                    // id and the current user id, opened with page type "0" and the same title as
                    // the button.
                    Intent intent=new Intent(context, TMOtherX5WebActivity.class);
                    intent.putExtra("Para_Page_Type","0");
                    intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getLessonDiscussUrl(data.getLessonId(),getUserId()));
                    intent.putExtra("Para_Page_Title","评价");
                    context.startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim((Activity)context);
                });
                break;
            // Finished courses show only the state label; no action listener is set here, and the
            // button stays hidden.
            case TMMineClass_FromUserActivity.pageType_已完成:
                phoneText.setVisibility(View.GONE);
                affirmOkClassText.setVisibility(View.GONE);
                classStateText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Read when a button is tapped, not when bound, so it may be set after initView runs; null
     * disables both callbacks.
     */
    MineSignupClassAffirmOkListener listener;

    public TMMineClass_FromUserClassItem setMineSignupClassAffirmOkListener(MineSignupClassAffirmOkListener listener) {
        this.listener = listener;
        return this;
    }

    public interface MineSignupClassAffirmOkListener {
        void affirmOk(TMCoachStudentMoudleVo data);
        void codePop(TMCoachStudentMoudleVo data);
    }
}
