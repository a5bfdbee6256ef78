/*
 * Shows a header for a TMCoachStudentMoudleVo: a cover image loaded at screen width and a fixed
 * dimension height, a title and a description text. Tapping the cover opens the photo browser on
 * the cover's stored name rather than on the sized URL. bindView fills the three view fields, and
 * initView reads them, so bindView must have run before initView.
 */
package com.dortefen.jiansport.expand.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.view.TMDetailTextView;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

public class TMVideoTeamPersonalHeadView extends TMBaseItemView1<TMCoachStudentMoudleVo> {

    /**
     * These are null until bindView assigns them, and initView dereferences all three of them.
     */
    ImageView coverImg;
    TextView titleText;
    TMDetailTextView desView;


    public TMVideoTeamPersonalHeadView(Context context) {
        super(context);
    }

    public TMVideoTeamPersonalHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVideoTeamPersonalHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_video_team_personal_head_view;
    }

    /**
     * Nothing is prepared at creation, because the image size is worked out again on every bind in
     * initView.
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View itemView) {
        coverImg = bind(R.id.study_video_personal_cover_img);
        titleText = bind(R.id.study_video_personal_title_text);
        desView = bind(R.id.study_video_personal_des_text);
    }

    @Override
    protected void initView(TMCoachStudentMoudleVo data) {

        // The request asks for an image the size of the displayed box. getDimension returns pixels
        // as a float, and the cast truncates it, so 420.75 becomes 420.
        int imgW = Utils.screenWidth(context);
        int imgH = (int)getResources().getDimension(R.dimen.dimen_420_dip);
        String imgUrl = TMImageUrlUtils.getImgUrl2(data.getCoverImg(),imgW,imgH);
        Utils.imgLoadPic(context, imgUrl, coverImg, "net");


        titleText.setText(data.getTitle());
        desView.setData(data.getDescription());


        // The lambda captures this call's data, so each bind replaces the listener with one for
        // the current item.
        coverImg.setOnClickListener(v->{
            TMPhotoVo photoVo = new TMPhotoVo();
            photoVo.setType("net");
            photoVo.setPicName(data.getCoverImg());

            TMPhotoBrowserHelper.openPhoneBrowser(context, photoVo);
        });

    }



}
