/*
 * Renders one coach entry in the coach/student list. It shows the avatar, real name, a
 * slash-separated list of taught sports with teaching ages, a gender colour, a star rating and a
 * comment count. onCreate computes the avatar pixel size once, bindView caches the child views,
 * and initView fills them from each TMCoachStudentMoudleVo.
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
import com.dortefen.jiansport.vo.video.TMCoachDemandSportVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMCoachStudentMoudleListCoachItemView extends TMBaseItemView1<TMCoachStudentMoudleVo> {

    ImageView img;
    TextView nameText;
    TextView sportText;
    TextView sexText;
    TextView commentNumText;
    TMStarView starView;
    /**
     * Avatar request width in pixels, set in onCreate and passed to the image URL builder in
     * initView.
     */
    int imgW;
    int imgH;

    public TMCoachStudentMoudleListCoachItemView(Context context) {
        super(context);
    }

    public TMCoachStudentMoudleListCoachItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachStudentMoudleListCoachItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coach_demand_list_coach_item_view;
    }

    @Override
    protected void bindView(View itemView) {
        img = bind(R.id.coach_demand_list_coach_item_img);
        nameText = bind(R.id.coach_demand_list_coach_item_name_text);
        sportText = bind(R.id.coach_demand_list_coach_item_sport_text);
        sexText = bind(R.id.coach_demand_list_coach_item_sex_text);
        commentNumText = bind(R.id.coach_demand_list_coach_item_comment_num_text);
        starView = bind(R.id.coach_student_moudent_coach_item_star_view);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Both sides come from dimen_100_dip, so the requested avatar is square.
        imgW = (int) getResources().getDimension(R.dimen.dimen_100_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_100_dip);
    }

    @Override
    protected void initView(TMCoachStudentMoudleVo data) {
        String url = TMImageUrlUtils.getImgUrl2(data.getHeadImg(),imgW,imgH);
        Utils.imgLoadPic(context,url,img,"net-z");
        nameText.setText(data.getRealName());
        // The sport line is built from the coach's sport entries rather than from a single sport
        // field.
        List<TMCoachDemandSportVo> sportVos = data.getTmResTeacherSportsVOList();
        String sportTextStr="";
        // A null or empty list hides sportText with GONE, so it takes no space in the layout.
        if(sportVos!=null&&sportVos.size()>0) {
            sportText.setVisibility(View.VISIBLE);
            for (int i = 0; i < sportVos.size(); i++) {
                sportTextStr = sportTextStr + sportVos.get(i).getSportTypeTitle();
                // An age of "0" or "" is left out; otherwise title S, age title T and age 5 give
                // "S·T5年".
                if (!"0".equals(sportVos.get(i).getTeachingAge()) && !"".equals(sportVos.get(i).getTeachingAge())) {
                    sportTextStr = sportTextStr + "·" + sportVos.get(i).getTeachingAgeTitle() + sportVos.get(i).getTeachingAge() + "年";
                }
                // separator between entries, none after the last one
                if (i == 0 && sportVos.size() == 1) {

                } else {
                    // A slash is added after every entry except the last; for example, entries A,
                    // B and C give "A/B/C", and a single entry A gives "A".
                    if (i != sportVos.size() - 1) {
                        sportTextStr = sportTextStr + "/";
                    }
                }
            }
            sportText.setText(sportTextStr);
        }else{
            sportText.setVisibility(View.GONE);
        }

        // Gender maps to the same two round backgrounds as the class item; any other value leaves
        // the background unchanged.
        if("男".equals(data.getGender())){
            sexText.setBackgroundResource(R.drawable.tm_99ddff_sold_yuan_bk);
        }else if("女".equals(data.getGender())){
            sexText.setBackgroundResource(R.drawable.tm_ff99cc_sold_yuan_bk);
        }
        int starCount=0;
        // Empty star level counts as zero; a fractional value is truncated to whole stars.
        if (!"".equals(data.getStarLevel())) {
            // For example, "3.9" becomes 3 selected stars.
            starCount = (int) Double.parseDouble(data.getStarLevel());
        }
        // The coach variant uses the white unselected icon and the first selected icon, unlike the
        // class item's black icon set.
        starView.setMaxStarLengh(5)
                .setUnSelectRes(R.mipmap.star_unselect_icon_write)
                .setSelectRes(R.mipmap.star_select_icon_1)
                .setData(starCount);
        // This uses getCommentNum, not the getTeacherCommentNum field that the class item reads.
        commentNumText.setText(data.getCommentNum()+"人评价");
    }
}
