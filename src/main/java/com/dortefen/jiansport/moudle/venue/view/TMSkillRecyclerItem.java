/*
 * One row of the skill list: a cover image, the skill title and its description. onCreate converts
 * the 130dip by 110dip dimensions to pixels once. initView then uses that size to request a
 * resized cover URL each time the row is bound to another entry.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.venue.TMCoachSkillVo;

public class TMSkillRecyclerItem extends TMBaseItemView_FromRes<TMCoachSkillVo> {

    ImageView img;
    TextView typeText;
    TextView desText;

    /**
     * Pixel size used in the image URL request, so the downloaded cover roughly fits the row's
     * image view.
     */
    int imgW;
    int imgH;

    public TMSkillRecyclerItem(Context context) {
        super(context);
    }

    public TMSkillRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSkillRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        img = bind(R.id.work_room_drill_recycler_item_img);
        typeText = bind(R.id.work_room_drill_recycler_item_type_text);
        desText = bind(R.id.work_room_drill_recycler_item_des_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        imgW = (int) getResources().getDimension(R.dimen.dimen_130_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_110_dip);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_skill_recycler_item;
    }

    @Override
    protected void initView(TMCoachSkillVo data) {
        // The title goes into typeText and the description into desText; both are overwritten on
        // every bind, so recycled rows show no stale text.
        String imgStr = TMImageUrlUtils.getImgUrl(data.getCoverImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context,imgStr,img,"net");

        typeText.setText(data.getTitle());
        desText.setText(data.getDescription());
    }
}
