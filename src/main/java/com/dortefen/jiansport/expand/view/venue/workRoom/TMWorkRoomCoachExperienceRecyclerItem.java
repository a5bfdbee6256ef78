/*
 * Shows one experience entry as a cover image above a description line. onCreate sets the
 * requested image size, with the width taken from the inherited screenWidth minus a margin.
 * initView builds a sized URL from the cover image, loads it from the network and writes the
 * description.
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
import com.dortefen.jiansport.vo.TMUserContentVo;

/**
 * 教练经历选项卡
 */

public class TMWorkRoomCoachExperienceRecyclerItem extends TMBaseItemView_FromRes<TMUserContentVo> {
    ImageView img;
    TextView desText;
    int imgW;
    int imgH;

    public TMWorkRoomCoachExperienceRecyclerItem(Context context) {
        super(context);
    }

    public TMWorkRoomCoachExperienceRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWorkRoomCoachExperienceRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View parentView) {
        img = (ImageView) bind(R.id.tm_work_room_coach_experience_recycler_item_img);
        desText = (TextView) bind(R.id.tm_work_room_coach_experience_recycler_item_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Both values are float pixel dimensions truncated to int. In this item they only size the
        // requested image URL, because no layout params are changed here.
        imgW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_40_dip));
        imgH = (int) getResources().getDimension(R.dimen.dimen_404_dip);
    }

    @Override
    protected void initView(TMUserContentVo data) {
        // The data object's getters are called without a null check, so a null entry in the list
        // cannot be bound. The same imgW and imgH go to the URL builder so that the loaded picture
        // matches the computed size.
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, imgUrl, img, "net");
        desText.setText(data.getDescription());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_work_room_coach_experience_recycler_item;
    }
}
