/*
 * One coach tile with an image and the coach's nickname. initView picks the image source from the
 * coach data and turns it into a sized URL through TMImageUrlUtils. It then loads that URL over
 * the network with ImgUtils.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMJianSportClassRoomCoachItem extends TMBaseItemView_FromRes<TMUserVo> {

    ImageView img;
    TextView textView;
    int imgW, imgH;

    public TMJianSportClassRoomCoachItem(Context context) {
        super(context);
    }

    public TMJianSportClassRoomCoachItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMJianSportClassRoomCoachItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_jian_sport_class_room_coach_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        img = bind(R.id.jian_sport_class_room_coach_item_img);
        textView = bind(R.id.jian_sport_class_room_coach_item_text);
    }

    @Override
    protected void initView(TMUserVo data) {
        // prefer the first coach cover image, fall back to the avatar
        String url = "";
        // Only the exact empty string selects the avatar; a null cover value passes this test and
        // is handed to Utils.getStrList. When the cover holds several images, only index 0 is
        // shown.
        if(!"".equals(data.getCoachCoverImg())){
            url = Utils.getStrList(data.getCoachCoverImg()).get(0);
        }else{
            url = data.getHeadImg();
        }
        String imgUrl = TMImageUrlUtils.getImgUrl(url, imgW, imgH);
        ImgUtils.imgLoadPic(context, imgUrl, img, "net");
        // The nickname is set on every bind, so a recycled tile does not keep the old text.
        textView.setText(data.getNickName());
    }
}
