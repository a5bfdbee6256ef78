/*
 * One apparatus row with an image, a title and a description. The image request size is worked out
 * once in onCreate and reused for every bind. initView builds a sized image URL from the entry,
 * loads it over the network, then fills the two texts.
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
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;

public class TMApparatusRecyclerItem extends TMBaseItemView_FromRes<TMAppConfigItemVo>{

    ImageView img;
    TextView titleText, desText;
    int imgW, imgH;

    public TMApparatusRecyclerItem(Context context) {
        super(context);
    }

    public TMApparatusRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMApparatusRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_apparatus_recycler_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns pixels as a float, and the int cast drops any fraction. Width and
        // height read the same resource, so the requested image is square.
        imgW = (int) getResources().getDimension(R.dimen.dimen_240_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_240_dip);
    }

    @Override
    protected void bindView(View view) {
        img = bind(R.id.apparatus_recycler_item_img);
        titleText = bind(R.id.apparatus_recycler_item_title_text);
        desText = bind(R.id.apparatus_recycler_item_des_text);
    }

    @Override
    protected void initView(TMAppConfigItemVo data) {
        // Whatever getK returns is the source handed to the URL helper together with the stored
        // width and height.
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getK(), imgW, imgH);
        ImgUtils.imgLoadPic(context, imgUrl, img, "net");
        titleText.setText(data.getTitle());
        // The description text comes from the entry's param field.
        desText.setText(data.getParam());
    }
}
