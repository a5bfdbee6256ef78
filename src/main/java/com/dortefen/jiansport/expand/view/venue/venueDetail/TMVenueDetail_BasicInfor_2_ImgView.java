/*
 * Shows one image-text record as two half-width pictures with its text, and lets either picture
 * open a photo browser over both. onCreate computes pixel sizes from the screen width and
 * dimension resources, and bindView finds the views. initView splits the comma-separated image
 * string, loads the first two entries and wires each picture to its index in a shared photo list.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 观众:场馆详情 介绍 两张图
 */
public class TMVenueDetail_BasicInfor_2_ImgView extends TMBaseItemView_FromRes<TMVenueDetailImgItemVo>{

    TextView desText2;

    //用于传递过来的两张图片
    ImageView twoImg1;
    ImageView twoImg2;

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

    public TMVenueDetail_BasicInfor_2_ImgView(Context context) {
        super(context);
    }

    public TMVenueDetail_BasicInfor_2_ImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueDetail_BasicInfor_2_ImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        oneImgW= (int) (screenWidth- getResources().getDimension(R.dimen.dimen_40_dip));
        oneImgH= (int) getResources().getDimension(R.dimen.dimen_385_dip);
        // Half of the screen width minus a margin dimension; the int cast happens before the
        // division by two, so the result is truncated.
        towImgW= (int) (screenWidth- getResources().getDimension(R.dimen.dimen_54_dip))/2;
        twoImgH= (int) getResources().getDimension(R.dimen.dimen_392_dip);
        threeImgW= (int) (screenWidth- getResources().getDimension(R.dimen.dimen_54_dip))/2;
        threeImgH= (int) getResources().getDimension(R.dimen.dimen_189_dip);
    }

    @Override
    protected void bindView(View view) {
        twoImg1=(ImageView) bind(R.id.venue_detail_basic_infor_view_two_img1);
        twoImg2=(ImageView)bind(R.id.venue_detail_basic_infor_view_two_img2);
        desText2= (TextView) bind(R.id.venue_detail_basic_infor_view_des_text2);
    }

    @Override
    protected void initView(TMVenueDetailImgItemVo data) {
        desText2.setText(data.getTxt());
        // getImg must be non-null; an input such as "," splits to an empty list, so neither
        // picture loads while both listeners are still set.
        List<String> picCutList = Arrays.asList(data.getImg().split(","));
        // Each load is guarded by the entry count, so a single entry loads only the first picture
        // and the second gets no load call.
        if (picCutList.size()>0){
            ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(picCutList.get(0),towImgW ,twoImgH),twoImg1,"net");
        }
        if (picCutList.size()>1){
            ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(picCutList.get(1),towImgW ,twoImgH),twoImg2,"net");
        }


        // One TMPhotoVo per split entry, in split order, so browser index i matches entry i;
        // entries beyond the second are still included.
        final List<TMPhotoVo> tmPhotoVoList = new ArrayList<>();
        for (int i=0;i<picCutList.size();i++){
            TMPhotoVo tmPhotoVo1=new TMPhotoVo();
            tmPhotoVo1.setType("net");
            tmPhotoVo1.setPicQiNiuKey(picCutList.get(i));
            tmPhotoVo1.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(picCutList.get(i),towImgW ,twoImgH));
            tmPhotoVoList.add(tmPhotoVo1);
        }

        twoImg1.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // The index is passed as a string, together with the tapped ImageView as the view
                // the browser opens from.
                TMPhotoBrowserHelper.openPhoneBrowser(context,tmPhotoVoList,"0",twoImg1);
            }
        });

        twoImg2.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // The second picture opens at index "1" of the same shared list.
                TMPhotoBrowserHelper.openPhoneBrowser(context,tmPhotoVoList,"1",twoImg2);
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_venue_detail_basic_infor_2_img_view;
    }
}
