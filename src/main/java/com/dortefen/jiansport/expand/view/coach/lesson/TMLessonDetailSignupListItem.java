/*
 * Shows one sign-up user's avatar in a lesson detail. onCreate reads a size dimension once, and
 * initView builds a thumbnail URL sized to that square and loads it into the bound ImageView. The
 * list-aware initView ignores its list and position and reuses the single-item path.
 */
package com.dortefen.jiansport.expand.view.coach.lesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.coach.TMLessonSignupListVo;

import java.util.List;

/**
 * 课程详情里报名用户的一个圆形头像（几个头像叠着排，位置由页面设置）
 */
public class TMLessonDetailSignupListItem extends TMBaseItemView_FromRes<TMLessonSignupListVo> {

    ImageView headImg;
    int imgSize;

    public TMLessonDetailSignupListItem(Context context) {
        super(context);
    }

    public TMLessonDetailSignupListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMLessonDetailSignupListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_lesson_detail_signup_list_item;
    }

    @Override
    protected void bindView(View view) {
        headImg = bind(R.id.lesson_detail_signup_list_item_img);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
        // The requested thumbnail uses this one dimension for both width and height, so the image
        // URL always asks for a square. The float dimension is truncated to whole pixels.
        imgSize = (int) getResources().getDimension(R.dimen.dimen_100_dip);
    }

    @Override
    protected void initView(TMLessonSignupListVo vo) {
        // A null item returns early, so the view keeps whatever avatar it last showed.
        if (vo == null) return;
        Utils.imgLoadPic(context, TMImageUrlUtils.getImgUrl2(vo.getHeadImg(), imgSize, imgSize), headImg, "net-z");
    }

    @Override
    protected void initView(TMLessonSignupListVo vo, List<TMLessonSignupListVo> list, int position) {
        initView(vo);
    }
}
