/*
 * Renders one class entry in the coach/student list from a TMCoachStudentMoudleVo. It shows the
 * class title, fee, time, address and distance, plus the coach's avatar, name, teaching age,
 * gender colour, star rating and comment count. bindView caches the child views from the layout,
 * and initView fills them from each item. Tapping the avatar opens the coach detail page.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.view.TMStarView;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.coach.TMCoachDetailActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

public class TMCoachStudentMoudleListClassItemView extends TMBaseItemView1<TMCoachStudentMoudleVo> {

    TextView classNameText;
    TextView singleFeeText;
    TextView timeText;
    TextView addressToTime;
    ImageView coachImg;
    TextView coachNameText;
    TMStarView starView;
    TextView commentNumText;
    TextView sexText;
    LinearLayout classLL;
    RelativeLayout coachRl;

    public TMCoachStudentMoudleListClassItemView(Context context) {
        super(context);
    }

    public TMCoachStudentMoudleListClassItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachStudentMoudleListClassItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coach_student_moudle_list_class_item;
    }

    @Override
    protected void bindView(View itemView) {
        classNameText = bind(R.id.coach_student_moudent_class_item_class_name_text);
        singleFeeText = bind(R.id.coach_student_moudent_class_item_single_fee_text);
        timeText = bind(R.id.coach_student_moudent_class_item_time_text);
        addressToTime = bind(R.id.coach_student_moudent_class_item_adress_goto_time_text);
        coachImg = bind(R.id.coach_student_moudent_class_item_img);
        coachNameText = bind(R.id.coach_student_moudent_class_item_name_text);
        starView = bind(R.id.coach_student_moudent_class_item_star_view);
        commentNumText = bind(R.id.coach_student_moudent_class_item_comment_num_text);
        classLL = bind(R.id.coach_student_moudent_class_item_class_big_ll);
        coachRl = bind(R.id.coach_student_moudent_class_item_coach_rl);
        sexText = bind(R.id.coach_student_moudent_class_item_sex_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(final TMCoachStudentMoudleVo data) {
        // The listener is created on each initView call and captures that call's data, so the tap
        // always opens the coach detail page for the item most recently bound.
        coachImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent coachDetailIntent = new Intent(context, TMCoachDetailActivity.class);
                coachDetailIntent.putExtra("Para_CoachId", data.getTeacherId());
                context.startActivity(coachDetailIntent);
                // The cast requires the view's context to be an Activity; any other Context makes
                // it throw ClassCastException.
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });

        // The title joins the sport title and the description with " · ", for example "T · D".
        classNameText.setText(data.getTeacherSportTypeTitle() + " · " + data.getDescription());

        // The formatted fee string gets the "元" suffix appended directly, with no space between
        // them.
        singleFeeText.setText(data.getSignupFeeFormat() + "元");
        timeText.setText(data.getLessonTimeFormat());
        String addressttimeStr;
        //距离
        if (!"".equals(data.getDistance())) {
            // A distance is shown only when it is non-empty, in parentheses after the address; for
            // example, address A with distance 1.2km gives "A(1.2km)".
            addressttimeStr = data.getAddress() + "(" + data.getDistance() + ")";
        } else {
            addressttimeStr = data.getAddress();
        }
        addressToTime.setText(addressttimeStr);
        // The avatar URL is requested at the 66dip dimension converted to pixels for both width
        // and height; the int cast drops any fractional pixel.
        String url = TMImageUrlUtils.getImgUrl2(data.getTeacherHeadImg(), (int) getResources().getDimension(R.dimen.dimen_66_dip), (int) getResources().getDimension(R.dimen.dimen_66_dip));
        Utils.imgLoadPic(context, url, coachImg, "net-z");
        String caochNameAndAgeStr;
        // A teaching age of "" or "0" hides the age part entirely; otherwise name N, title T and
        // age 3 give "N · T3年".
        if ("".equals(data.getTeachingAge()) || "0".equals(data.getTeachingAge())) {
            caochNameAndAgeStr = data.getTeacherRealName();
        } else {
            caochNameAndAgeStr = data.getTeacherRealName() + " · " + data.getTeachingAgeTitle() + data.getTeachingAge() + "年";
        }
        coachNameText.setText(caochNameAndAgeStr);

        // Only the exact strings "男" and "女" set a background; any other value leaves the sexText
        // background as it was.
        if ("男".equals(data.getTeacherGender())) {
            sexText.setBackgroundResource(R.drawable.tm_99ddff_sold_yuan_bk);
        } else if ("女".equals(data.getTeacherGender())) {
            sexText.setBackgroundResource(R.drawable.tm_ff99cc_sold_yuan_bk);
        }
        //星级
        int starCount = 0;
        // An empty star level means zero stars; a fractional value is truncated to whole
        // stars.
        if (!"".equals(data.getStarLevel())) {
            // For example, "4.7" parses to 4.7 and casts to 4 selected stars.
            starCount = (int) Double.parseDouble(data.getStarLevel());
        }
        // The class variant of the five-star rating uses the black unselected icon and the second
        // selected icon.
        starView.setMaxStarLengh(5)
                .setUnSelectRes(R.mipmap.star_unselect_black)
                .setSelectRes(R.mipmap.star_select_icon_2)
                .setData(starCount);
        // The teacher comment count is shown with "人评价" appended.
        commentNumText.setText(data.getTeacherCommentNum() + "人评价");
    }
}
