/*
 * Builds the header of a single coach or student page: a large cover image with a title and
 * description, where tapping the image opens it in the photo browser. onCreate sets the target
 * image size and bindView finds the four child views. initView then fills those views from a
 * TMCoachStudentMoudleVo and attaches the tap handler.
 */
package com.dortefen.jiansport.expand.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

public class TMVideoSinglePersonalHeadView extends TMBaseItemView1<TMCoachStudentMoudleVo> {

    ImageView img;
    TextView titleText;
    TextView desText;
    RelativeLayout bigRl;

    int itemWidth;
    int itemHeight;

    public TMVideoSinglePersonalHeadView(Context context) {
        super(context);
    }

    public TMVideoSinglePersonalHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVideoSinglePersonalHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        itemWidth = Utils.screenWidth(context);
        // The height is the sum of the dimen_400 and dimen_350 dimensions. The first is cut to
        // whole pixels before adding, and the total is truncated again. For example, 600.5 and
        // 525.0 give 600 + 525.0 = 1125.
        itemHeight = (int) ((int) getResources().getDimension(R.dimen.dimen_400_dip) + getResources().getDimension(R.dimen.dimen_350_dip));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_video_single_personal_head_view;
    }

    @Override
    protected void bindView(View itemView) {
        img = bind(R.id.video_single_presonal_head_img);
        titleText = bind(R.id.video_single_presonal_head_title_text);
        desText = bind(R.id.video_single_presonal_head_des_text);
        bigRl = bind(R.id.video_single_presonal_head_big_rl);
    }

    @Override
    protected void initView(TMCoachStudentMoudleVo data) {
        // Asks for a cover sized to the whole screen width and that combined height, relying on
        // onCreate having already set both values.
        String url = TMImageUrlUtils.getImgUrl2(data.getCoverImg(), itemWidth, itemHeight);
        Utils.imgLoadPic(context, url, img, "net");
        desText.setText(data.getDescription());
        titleText.setText(data.getTitle());

        img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The browser gets the data's original cover path, tagged as a net image, not the
                // resized URL used for the header.
                TMPhotoVo photoVo = new TMPhotoVo();
                photoVo.setType("net");
                photoVo.setPicName(data.getCoverImg());
                TMPhotoBrowserHelper.openPhoneBrowser(context, photoVo);
            }
        });
    }
}
