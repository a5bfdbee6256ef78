/*
 * Shows one recommendation card: a network image at a fixed size, with one line of text under it.
 * onCreate reads the target pixel size from dimension resources. initView then builds a URL for
 * that size from the entry's head image (getHeadImg, not getImg) and picks which text to show.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.view;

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

public class TMJianSportClassRoomRecommendItem extends TMBaseItemView_FromRes<TMUserContentVo>{
    public TMJianSportClassRoomRecommendItem(Context context) {
        super(context);
    }

    public TMJianSportClassRoomRecommendItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMJianSportClassRoomRecommendItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    ImageView img;
    TextView textView;
    /**
     * Requested image size in pixels, filled in onCreate from dimen_540_dip and dimen_240_dip,
     * with the fraction dropped by the int cast. Both default to 0 until then.
     */
    int imgW;
    int imgH;
    @Override
    protected void bindView(View contentView) {
        img = (ImageView) bind(R.id.jian_sport_class_room_recommend_recycler_item_img);
        textView = (TextView)bind(R.id.jian_sport_class_room_recommend_recycler_item_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        imgW = (int) getResources().getDimension(R.dimen.dimen_540_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_240_dip);
    }

    @Override
    protected void initView(TMUserContentVo data) {
        // Uses the head image field. imgW and imgH have to be set by onCreate first, or the URL
        // asks for a size of 0 by 0.
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getHeadImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, imgUrl, img, "net");
        String titleStr = "";
        // The first of title, description and topic that is not exactly "" is shown. For example,
        // title "" and topic "Swimming" with an empty description gives "Swimming". When all three
        // are "", the text is cleared. Null does not equal "", so a null field is taken as it
        // stands.
        if (!"".equals(data.getTitle()))
            titleStr = data.getTitle();
        else if (!"".equals(data.getDescription()))
            titleStr = data.getDescription();
        else if (!"".equals(data.getTopic()))
            titleStr = data.getTopic();
        textView.setText(titleStr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_jian_sport_class_room_recommend_item;
    }
}
