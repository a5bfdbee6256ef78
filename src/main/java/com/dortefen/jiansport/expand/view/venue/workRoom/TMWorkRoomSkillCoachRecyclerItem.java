/*
 * Fills one coach row with a head image and three lines of text. onCreate sets the requested image
 * size from two dimension resources. initView builds a URL for the head image at that size, loads
 * it from the network and writes the coach's title, type and credential text into the three text
 * views.
 */
package com.dortefen.jiansport.expand.view.venue.workRoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserVo;

/**
 * 约课教练选项卡
 */
public class TMWorkRoomSkillCoachRecyclerItem extends TMBaseItemView_FromRes<TMUserVo> {
    TextView nickText;
    TextView markText;
    TextView cetificateText1;
    ImageView headImg;

    int imgW;
    int imgH;

    public TMWorkRoomSkillCoachRecyclerItem(Context context) {
        super(context);
    }

    public TMWorkRoomSkillCoachRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWorkRoomSkillCoachRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View parentView) {
        nickText = (TextView) bind(R.id.work_room_skill_coach_recycler_item_nick_text);
        markText = (TextView) bind(R.id.work_room_skill_coach_recycler_item_mark_text);
        cetificateText1 = (TextView) bind(R.id.work_room_skill_coach_recycler_item_cetificate_text1);
        headImg = (ImageView) bind(R.id.work_room_skill_coach_recycler_item_img);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Both sizes are float pixel values truncated to int and are assigned only here. As a
        // result, every bind requests the head image at these dimensions, whatever the size of the
        // source image.
        imgW = (int) getResources().getDimension(R.dimen.dimen_280_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_300_dip);
    }

    @Override
    protected void initView(TMUserVo data) {
        String url = TMImageUrlUtils.getImgUrl(data.getHeadImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, url, headImg, "net");

        // The view named nickText shows the coach title, not a nickname. Each setText call
        // replaces the old text on every bind, so a reused row shows only the current coach.
        nickText.setText(data.getCoachTitle());
        markText.setText(data.getCoachType());
        cetificateText1.setText(data.getCoachCredentialTxt());

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_work_room_skill_coach_recycler_item;
    }
}
