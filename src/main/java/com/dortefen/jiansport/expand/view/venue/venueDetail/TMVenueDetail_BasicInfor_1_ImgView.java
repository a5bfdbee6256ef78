/*
 * Shows one image-text record as a single picture with the venue title and the record's text, and
 * opens a photo browser on that picture when it is tapped. onCreate derives pixel sizes from the
 * inherited screenWidth and dimension resources, bindView finds the three child views, and
 * initView fills them. setVenueTitle is a separate chained setter that the parent calls before
 * setData.
 */
package com.dortefen.jiansport.expand.view.venue.venueDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.venue.TMVenueDetailImgItemVo;

/**
 * 观众:场馆详情 介绍 一张图
 */
public class TMVenueDetail_BasicInfor_1_ImgView extends TMBaseItemView_FromRes<TMVenueDetailImgItemVo>{

//    场馆名字
    TextView venueTitleText2;
    //用于传递过来的图片
    ImageView oneImg;
    TextView desText1;

    /**
     * 大 单一图
     *         oneImg	    385
     * 中 两张图
     *         towImg	    392
     * 小 三张图
     *         threeImg	    189
     */

    int oneImgW;//一张图
    int oneImgH;

    int towImgW;//两张图
    int twoImgH;

    int threeImgW;//三张图
    int threeImgH;

    public TMVenueDetail_BasicInfor_1_ImgView(Context context) {
        super(context);
    }

    public TMVenueDetail_BasicInfor_1_ImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueDetail_BasicInfor_1_ImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Widths are the screen width minus a horizontal dimension. The two-column widths are cast
        // to int before halving, so with a 1080 px screen and a 162 px dimension the result is 918
        // / 2 = 459.
        oneImgW= (int) (screenWidth- getResources().getDimension(R.dimen.dimen_40_dip));
        oneImgH= (int) getResources().getDimension(R.dimen.dimen_385_dip);
        towImgW= (int) (screenWidth- getResources().getDimension(R.dimen.dimen_54_dip))/2;
        twoImgH= (int) getResources().getDimension(R.dimen.dimen_392_dip);
        threeImgW= (int) (screenWidth- getResources().getDimension(R.dimen.dimen_54_dip))/2;
        threeImgH= (int) getResources().getDimension(R.dimen.dimen_189_dip);
    }

    @Override
    protected void bindView(View view) {
        oneImg= (ImageView) bind(R.id.venue_detail_basic_infor_view_one_img);
        venueTitleText2= (TextView) bind(R.id.venue_detail_basic_infor_view_title_text2);
        desText1= (TextView) bind(R.id.venue_detail_basic_infor_view_des_text1);
    }

    /**
     * Needs venueTitleText2 to be bound already, so call it only after construction; it returns
     * this so the parent can chain setData.
     */
    public TMVenueDetail_BasicInfor_1_ImgView setVenueTitle(String name){
        venueTitleText2.setText(name);
        return this;
    }

    @Override
    protected void initView(final TMVenueDetailImgItemVo data) {
        desText1.setText(data.getTxt());
        //七牛链接(要点击图片,进行图片的展示用)
        final String imgUrl=TMImageUrlUtils.getImgUrl(data.getImg(),oneImgW,oneImgH);

        ImgUtils.imgLoadPic(context, imgUrl,oneImg,"net");

        //设置view后,点击查看图片
        oneImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // A fresh TMPhotoVo is built on each tap from the data and URL that the listener
                // captures as finals.
                TMPhotoVo tmPhotoVo1=new TMPhotoVo();
                tmPhotoVo1.setType("net");
                tmPhotoVo1.setPicQiNiuKey(data.getImg());
                tmPhotoVo1.setBrowserBeforeImgUrl(imgUrl);
                //sharedElement:图片查看,放大
                TMPhotoBrowserHelper.openPhoneBrowser(context,tmPhotoVo1,oneImg);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_venue_detail_basic_infor_1_img_view;
    }
}
