/*
 * Renders one certificate as a network image whose width is the screen width minus a margin.
 * onCreate works out the pixel sizes. initView then writes the width into the image's layout
 * params, asks for an image URL sized to those same pixels and loads it.
 */
package com.dortefen.jiansport.expand.view.venue.workRoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

/**
 *
 * 教练资质
 *
 */

public class TMWorkRoomCoachCertificateRecyclerItem extends TMBaseItemView_FromRes<String> {

    TextView desText;
    ImageView img;

    int imgW;
    int imgH;

    public TMWorkRoomCoachCertificateRecyclerItem(Context context) {
        super(context);
    }

    public TMWorkRoomCoachCertificateRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWorkRoomCoachCertificateRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View parentView) {
        desText = (TextView) bind(R.id.tm_work_room_coach_certificate_recycler_item_text);
        img = (ImageView) bind(R.id.tm_work_room_coach_certificate_recycler_item_img);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns float pixels and the int cast drops any fraction. For example, a
        // 1080-px screen minus a margin that resolves to 120 px gives an imgW of 960.
        imgW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_40_dip));
        imgH = (int) getResources().getDimension(R.dimen.dimen_404_dip);
    }

    @Override
    protected void initView(String data) {
        // The cast requires the image's parent in the layout to be a LinearLayout; any other
        // parent type would throw ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img.getLayoutParams();
        params.width = imgW;
        img.setLayoutParams(params);

        String imgUrl = TMImageUrlUtils.getImgUrl(data, imgW, imgH);
        ImgUtils.imgLoadPic(context, imgUrl, img, "net");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_work_room_coach_certificate_recycler_item;
    }
}
