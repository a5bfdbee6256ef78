/*
 * Shows one image-text record as four pictures with its text, and any picture can open a photo
 * browser positioned at that picture. onCreate computes pixel sizes from the screen width and
 * dimension resources, and bindView finds the text and four image views. initView splits the
 * comma-separated image string and loads up to four entries into the slots in order. It also
 * builds one shared photo list that the listener of each slot indexes into.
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
 * 观众:场馆详情 介绍 四张图
 */
public class TMVenueDetail_BasicInfor_4_ImgView extends TMBaseItemView_FromRes<TMVenueDetailImgItemVo>{

    TextView desText3;

    //用于传递过来的四张图片
    ImageView threeImg1;
    ImageView threeImg2;
    ImageView threeImg3;
    ImageView threeImg4;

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

    public TMVenueDetail_BasicInfor_4_ImgView(Context context) {
        super(context);
    }

    public TMVenueDetail_BasicInfor_4_ImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueDetail_BasicInfor_4_ImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Four-image slots use the threeImg pair: half of the screen width minus a margin
        // dimension, truncated, by a fixed height dimension.
        oneImgW= (int) (screenWidth- getResources().getDimension(R.dimen.dimen_40_dip));
        oneImgH= (int) getResources().getDimension(R.dimen.dimen_385_dip);
        towImgW= (int) (screenWidth- getResources().getDimension(R.dimen.dimen_54_dip))/2;
        twoImgH= (int) getResources().getDimension(R.dimen.dimen_392_dip);
        threeImgW= (int) (screenWidth- getResources().getDimension(R.dimen.dimen_54_dip))/2;
        threeImgH= (int) getResources().getDimension(R.dimen.dimen_189_dip);
    }

    @Override
    protected void bindView(View view) {
        // These fields are written in initView, so bindView has to have run first.
        desText3= (TextView) bind(R.id.venue_detail_basic_infor_view_des_text3);

        threeImg1= (ImageView) bind(R.id.venue_detail_basic_infor_view_three_img1);
        threeImg2= (ImageView) bind(R.id.venue_detail_basic_infor_view_three_img2);
        threeImg3= (ImageView) bind(R.id.venue_detail_basic_infor_view_three_img3);
        threeImg4= (ImageView) bind(R.id.venue_detail_basic_infor_view_three_img4);
    }

    @Override
    protected void initView(TMVenueDetailImgItemVo data) {
        desText3.setText(data.getTxt());
        // getImg must be non-null; split drops trailing empty parts, so "a,b,c,d," still gives
        // four entries.
        List<String> picCutList = Arrays.asList(data.getImg().split(","));

        // Entry k fills slot k+1 only when that entry exists; with three entries the fourth slot
        // gets no load, and any entry past the fourth is not shown in a slot.
        if (picCutList.size()>0){
            ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(picCutList.get(0),threeImgW ,threeImgH),threeImg1,"net");
        }
        if (picCutList.size()>1){
            ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(picCutList.get(1),threeImgW ,threeImgH),threeImg2,"net");
        }
        if (picCutList.size()>2){
            ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(picCutList.get(2),threeImgW ,threeImgH),threeImg3,"net");
        }
        if (picCutList.size()>3){
            ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(picCutList.get(3),threeImgW ,threeImgH),threeImg4,"net");
        }

        // The photo list keeps every split entry, the fifth and later included, and each entry's
        // before-open URL is the same sized URL used for its slot.
        final List<TMPhotoVo> tmPhotoVoList = new ArrayList<>();
        for (int i=0;i<picCutList.size();i++){
            TMPhotoVo tmPhotoVo1=new TMPhotoVo();
            tmPhotoVo1.setType("net");
            tmPhotoVo1.setPicQiNiuKey(picCutList.get(i));
            tmPhotoVo1.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(picCutList.get(i),threeImgW ,threeImgH));
            tmPhotoVoList.add(tmPhotoVo1);
        }

        // Each slot passes its zero-based position as a string, so slot one opens at "0" and slot
        // four at "3", and the tapped ImageView goes with it.
        threeImg1.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                TMPhotoBrowserHelper.openPhoneBrowser(context,tmPhotoVoList,"0",threeImg1);
            }
        });

        threeImg2.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                TMPhotoBrowserHelper.openPhoneBrowser(context,tmPhotoVoList,"1",threeImg2);
            }
        });

        threeImg3.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                TMPhotoBrowserHelper.openPhoneBrowser(context,tmPhotoVoList,"2",threeImg3);
            }
        });

        threeImg4.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                TMPhotoBrowserHelper.openPhoneBrowser(context,tmPhotoVoList,"3",threeImg4);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_venue_detail_basic_infor_4_img_view;
    }
}
