/*
 * Fills one coach summary card from a TMCoachStudentMoudleVo: head image, name, a combined sport
 * line, a gender-dependent badge background, a five-star rating, comment count, up to two lesson
 * descriptions and a finished-lesson count. bindView caches the child views and onCreate caches
 * the square image size. initView reads both, so it relies on those two having run first. Sections
 * with no data are set to GONE rather than left blank.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.view.TMStarView;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.video.TMCoachDemandSportVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

/**
 * Item view whose layout comes from getLayoutResId; every field below is a child of that layout,
 * looked up once in bindView.
 */
public class TMCoachItemView extends TMBaseItemView1<TMCoachStudentMoudleVo> {
    TMStarView starView;
    ImageView img;
    TextView nameText;
    TextView commentNumText;
    TextView sportText;
    TextView sexText;
    RelativeLayout bigRl;
    LinearLayout classLl1;
    LinearLayout classLl2;
    TextView classText1;
    TextView classText2;
    View horView;
    TextView classNumText;

    public TMCoachItemView(Context context) {
        super(context);
    }

    public TMCoachItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_kaquan_pay_success_about_coach_item;
    }

    @Override
    protected void bindView(View itemView) {
        img = (ImageView) bind(R.id.coach_demand_list_coach_item_img);
        nameText = (TextView) bind(R.id.coach_demand_list_coach_item_name_text);
        sportText = (TextView) bind(R.id.coach_demand_list_coach_item_sport_text);
        sexText = (TextView) bind(R.id.coach_demand_list_coach_item_sex_text);
        commentNumText = (TextView) bind(R.id.coach_demand_list_coach_item_comment_num_text);
        starView = (TMStarView) bind(R.id.coach_student_moudent_coach_item_star_view);
        bigRl = (RelativeLayout) bind(R.id.kaquan_pay_success_about_coach_item_rl);
        classLl1 = (LinearLayout) bind(R.id.kaquan_pay_success_about_coach_item_class_ll1);
        classLl2 = (LinearLayout) bind(R.id.kaquan_pay_success_about_coach_item_class_ll2);
        classText1 = (TextView) bind(R.id.kaquan_pay_success_about_coach_item_class_text1);
        classText2 = (TextView) bind(R.id.kaquan_pay_success_about_coach_item_class_text2);
        horView = bind(R.id.kaquan_pay_success_about_coach_item_hor_view);
        classNumText = (TextView) bind(R.id.kaquan_pay_success_about_coach_item_class_num_text);
    }

    /**
     * Requested image size in pixels, read from a dimension resource in onCreate and passed to
     * TMImageUrlUtils.getImgUrl2 for every bind.
     */
    int imgW;
    int imgH;

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
        // Width and height come from the same dimension, so the requested head image is square.
        imgW = (int) getResources().getDimension(R.dimen.dimen_100_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_100_dip);
    }

    @Override
    protected void initView(TMCoachStudentMoudleVo data) {
        // Builds the image URL at the cached size, then hands it to Utils.imgLoadPic with the
        // "net-z" tag.
        String url = TMImageUrlUtils.getImgUrl2(data.getHeadImg(), imgW, imgH);
        Utils.imgLoadPic(context, url, img, "net-z");
        nameText.setText(data.getRealName());
        List<TMCoachDemandSportVo> list = data.getTmResTeacherSportsVOList();
        // Sport line example: entries with title A, age title T, age "3", then title B, age "0",
        // produce "A·T3年/B".
        String sportStr = "";
        if (list != null && list.size() > 0) {
            sportText.setVisibility(VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                sportStr = sportStr + list.get(i).getSportTypeTitle();
                // A teaching age of "0" or the empty string drops the whole "·" suffix for that
                // entry, leaving only the sport title.
                if (!"0".equals(list.get(i).getTeachingAge()) && !"".equals(list.get(i).getTeachingAge())) {
                    sportStr = sportStr + "·" + list.get(i).getTeachingAgeTitle() + list.get(i).getTeachingAge() + "年";
                }
                // Puts "/" only between entries, never after the last one, so a single entry gets
                // no separator.
                if (i == 0 && list.size() == 1) {
                } else if (i != list.size() - 1) {
                    sportStr = sportStr + "/";
                }
            }
            sportText.setText(sportStr);
        } else {
            sportText.setVisibility(GONE);
        }

        // Only these two exact gender strings change the badge background; any other value,
        // including null, leaves the background untouched.
        if ("男".equals(data.getGender())) {
            sexText.setBackgroundResource(R.drawable.tm_99ddff_sold_yuan_bk);
        } else if ("女".equals(data.getGender())) {
            sexText.setBackgroundResource(R.drawable.tm_ff99cc_sold_yuan_bk);
        }

        int star = 0;
        // Null or the empty string falls back to 0 stars; a fractional value is truncated to whole
        // stars.
        if (data.getStarLevel() != null && !"".equals(data.getStarLevel())) {
            star = (int) Double.parseDouble(data.getStarLevel());
        }
        // The rating is always drawn out of 5, with the truncated star count selected.
        starView.setMaxStarLengh(5)
                .setUnSelectRes(R.mipmap.star_unselect_black)
                .setSelectRes(R.mipmap.star_select_icon_2)
                .setData(star);
        // The comment count is concatenated as-is with a fixed suffix.
        commentNumText.setText(data.getCommentNum() + "人评价");

        // At most the first two lessons are shown; any further entries in the list are ignored.
        List<TMCoachStudentMoudleVo> classVos = data.getTmResTeacherLessonVOList();
        if (classVos == null || classVos.size() == 0) {
            classLl1.setVisibility(GONE);
            classLl2.setVisibility(GONE);
            horView.setVisibility(GONE);
        } else {
            // The divider is shown whenever at least one lesson row is visible and hidden together
            // with both rows otherwise.
            classLl1.setVisibility(VISIBLE);
            horView.setVisibility(VISIBLE);
            classText1.setText(classVos.get(0).getDescription());
            if (classVos.size() > 1) {
                classLl2.setVisibility(VISIBLE);
                classText2.setText(classVos.get(1).getDescription());
            } else {
                classLl2.setVisibility(GONE);
            }
        }

        String classNuMStr = data.getLessonFinishNum();
        // Null or empty becomes "0". The empty-string test calls equals on the literal, so a null
        // value reaches the null check without throwing.
        if ("".equals(classNuMStr) || classNuMStr == null) {
            classNuMStr = "0";
        }
        classNumText.setText("已授课" + classNuMStr);
    }
}
