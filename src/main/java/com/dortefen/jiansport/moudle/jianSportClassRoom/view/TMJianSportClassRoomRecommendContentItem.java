/*
 * Shows one content card: an image loaded from the network at a fixed size, with one line of text
 * under it. onCreate reads the target pixel size from dimension resources. initView later turns
 * getImg into a URL for that size and picks which text field to show.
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

public class TMJianSportClassRoomRecommendContentItem extends TMBaseItemView_FromRes<TMUserContentVo>{
    public TMJianSportClassRoomRecommendContentItem(Context context) {
        super(context);
    }

    public TMJianSportClassRoomRecommendContentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMJianSportClassRoomRecommendContentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    ImageView img;
    TextView titleText;
    /**
     * Target image size in pixels, set in onCreate from dimen_540_dip and dimen_240_dip, with the
     * fraction dropped by the int cast. Both stay 0 until onCreate runs.
     */
    int imgW;
    int imgH;

    @Override
    protected void bindView(View contentView) {
        img = (ImageView) bind(R.id.jian_sport_class_room_type_content_item_img);
        titleText = (TextView) bind(R.id.jian_sport_class_room_type_content_item_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        imgW = (int) getResources().getDimension(R.dimen.dimen_540_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_240_dip);
    }

    @Override
    protected void initView(TMUserContentVo data) {
        // The size is built into the URL, so the image requested depends on onCreate having run
        // before initView.
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, imgUrl, img, "net");
        String titleStr = "";
        // Takes the first of title, description and topic that is not exactly the empty string.
        // For example, title "" and description "Stretching basics" shows the description. If all
        // three are "", the label is set to "". A null field is not equal to "", so a null is
        // taken as the choice.
        if (!"".equals(data.getTitle()))
            titleStr = data.getTitle();
        else if (!"".equals(data.getDescription()))
            titleStr = data.getDescription();
        else if (!"".equals(data.getTopic()))
            titleStr = data.getTopic();
        titleText.setText(titleStr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_jian_sport_class_room_type_content_item;
    }
}
