/*
 * Renders one coach skill as a cover image with its title in a list row. onCreate stores target
 * pixel sizes from dimension resources, bindView looks up the two child views, and initView uses
 * both to request a cover URL sized for the slot and load it into the image view.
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

public class TMWorkRoomSkillRecyclerItem extends TMBaseItemView_FromRes<TMCoachSkillVo> {

    ImageView img;
    TextView titleText;

    public TMWorkRoomSkillRecyclerItem(Context context) {
        super(context);
    }

    public TMWorkRoomSkillRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWorkRoomSkillRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_work_room_drill_recycler_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Dimension resources come back as pixels for the current screen, and the cast drops any
        // fraction.
        imgW = (int) getResources().getDimension(R.dimen.dimen_330_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_180_dip);
    }

    @Override
    protected void bindView(View view) {
        img = (ImageView) bind(R.id.work_room_drill_recycler_item_img);
        titleText = (TextView) bind(R.id.work_room_drill_recycler_item_type_text);
    }

    int imgW;
    int imgH;

    protected void initView(TMCoachSkillVo bean) {
        // The cover path is combined with imgW and imgH, so the requested image matches the slot
        // sized in onCreate.
        String url = TMImageUrlUtils.getImgUrl(bean.getCoverImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, url, img, "net");
        titleText.setText(bean.getTitle());
    }
}
