/*
 * Renders one row in a list of coaches who applied to a demand. bindView looks up the child
 * widgets once, and initView fills them from a TMCoachStudentMoudleVo each time data is set. It
 * loads a square portrait and shows the name, comment count, hourly fee, a gender-coloured badge,
 * the star rating and the teaching age. The affirm button appears only when the base view's
 * getUserId() matches the id given through setUserId, so setUserId has to run before data is
 * bound. A tap on that button hands the row's data to the listener set with
 * setTMDemandApplyForCoachListener.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.view.TMStarView;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

public class TMDemandApplyFroCoachListItemView extends TMBaseItemView1<TMCoachStudentMoudleVo> {

    /**
     * Widget references filled by bindView; initView dereferences them all, so bindView must have
     * run before any data is bound.
     */
    ImageView protraitImg;
    TextView nameText;
    TextView singleFeeText;
    TextView coachCommentNumText;
    TextView affirmText;
    TMStarView starView;
    TextView ageText;
    TextView sportTypeTeachingAge;
    TextView sexStokeText;

    /**
     * Receives the affirm tap; it may stay null, and then taps do nothing.
     */
    TMDemandApplyForCoachListener listener;

    /**
     * Compared with getUserId() in initView to decide whether the affirm button appears; it starts
     * out empty and is set through setUserId.
     */
    String userId = "";

    public TMDemandApplyFroCoachListItemView(Context context) {
        super(context);
    }

    public TMDemandApplyFroCoachListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDemandApplyFroCoachListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_demand_apply_for_coach_list_item_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View itemView) {
        protraitImg = bind(R.id.demand_apply_for_coach_list_item_img);
        nameText = bind(R.id.demand_apply_for_coach_list_item_name_text);
        singleFeeText = bind(R.id.demand_apply_for_coach_list_item_single_fee_text);
        coachCommentNumText = bind(R.id.mine_class_list_signup_class_comment_num_text);
        affirmText = bind(R.id.demand_apply_for_coach_list_item_affirm_text);
        ageText = bind(R.id.demand_apply_for_coach_list_item_coach_age_text);
        sportTypeTeachingAge = bind(R.id.demand_apply_for_coach_list_item_coach_teaching_age_text);
        starView = bind(R.id.demand_coach_list_item_star_view);
        sexStokeText = bind(R.id.demand_apply_for_coach_list_item_sex_stoke_text);
    }

    /**
     * Returns this so it can be chained onto the constructor, as the recycler does when it creates
     * each item; a later call only takes effect at the next initView.
     */
    public TMDemandApplyFroCoachListItemView setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    protected void initView(final TMCoachStudentMoudleVo data) {
        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set after binding still gets the data bound here.
        affirmText.setOnClickListener(view -> {
            if (listener != null) {
                listener.applyFor(data);
            }
        });

        // Asks for the image at 112dip square, converted to pixels by getDimension and truncated
        // to int by the cast.
        String url = TMImageUrlUtils.getImgUrl2(data.getTeacherHeadImg(),
                (int) getResources().getDimension(R.dimen.dimen_112_dip), (int) getResources()
                        .getDimension(R.dimen.dimen_112_dip));
        Utils.imgLoadPic(context, url, protraitImg, "net-z");

        nameText.setText(data.getTeacherRealName());
        coachCommentNumText.setText(data.getTeacherCommentNum() + "人评论");
        singleFeeText.setText(data.getSignupFeeFormat() + "元/小时");

        // Visibility is set on both branches so a reused view never keeps the state from an
        // earlier row.
        if (getUserId().equals(userId)) {
            affirmText.setVisibility(View.VISIBLE);
        } else {
            affirmText.setVisibility(View.GONE);
        }
        // Only the two exact gender strings change the badge; any other value, including null,
        // leaves whatever background the view already had.
        if ("男".equals(data.getTeacherGender())) {
            sexStokeText.setBackgroundResource(R.drawable.tm_99ddff_sold_yuan_bk);
        } else if ("女".equals(data.getTeacherGender())) {
            sexStokeText.setBackgroundResource(R.drawable.tm_ff99cc_sold_yuan_bk);
        }

        int star = 0;
        // An empty star level means zero stars; a fractional value is truncated to whole
        // stars.
        if (!"".equals(data.getStarLevel())) {
            // For example "3.8" gives 3 stars; a string that is not a number makes parseDouble
            // throw NumberFormatException.
            star = (int) Double.parseDouble(data.getStarLevel());
        }
        // The star view is reconfigured on every bind with five slots and both icons before
        // setData receives the whole-star count.
        starView.setMaxStarLengh(5).setUnSelectRes(R.mipmap.star_unselect_black).setSelectRes(R.mipmap.star_select_icon_1)
                .setData(star);
        ageText.setText(data.getTeacherAge());
        // Teaching age "" or "0" hides the line; any other value shows it.
        if ("".equals(data.getTeachingAge()) || "0".equals(data.getTeachingAge())) {
            sportTypeTeachingAge.setVisibility(View.GONE);
        } else {
            sportTypeTeachingAge.setVisibility(View.VISIBLE);
            // Joins title, value and year unit, so a teaching age of "5" shows the title followed
            // by "5年".
            sportTypeTeachingAge.setText(data.getTeachingAgeTitle() + data.getTeachingAge() + "年");
        }
    }

    public void setTMDemandApplyForCoachListener(TMDemandApplyForCoachListener listener) {
        this.listener = listener;
    }

    public interface TMDemandApplyForCoachListener {
        void applyFor(TMCoachStudentMoudleVo data);
    }
}
